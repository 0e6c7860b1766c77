/*
 * Room row for the "city" table, made of a string cityId primary key, a display name and an
 * isLocal flag. Room uses the no-arg constructor and the setters. App code can use the
 * three-argument constructor, or the masked variant, which can fall back to false for isLocal.
 */
package com.valvovio.dsgsdfgdfgh.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "city")
public final class CityEntity {

    public CityEntity() {
    }

    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String cityId = "";

    /**
     * Both strings start as empty strings, so they are non-null before any setter runs.
     */
    private String cityName = "";
    private boolean isLocal;

    public final String getCityId() {
        return this.cityId;
    }

    public final void setCityId(final String cityId) {
        Intrinsics.checkNotNullParameter(cityId, "<set-?>");
        this.cityId = cityId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final void setCityName(final String cityName) {
        Intrinsics.checkNotNullParameter(cityName, "<set-?>");
        this.cityName = cityName;
    }

    public final boolean isLocal() {
        return this.isLocal;
    }

    public final void setLocal(final boolean isLocal) {
        this.isLocal = isLocal;
    }

    /**
     * Room 忽略此构造方法，创建实体时使用无参构造方法
     */
    @Ignore
    public CityEntity(final String id, final String name, final boolean isLocal) {
        this();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        cityId = id;
        cityName = name;
        this.isLocal = isLocal;
    }

    /**
     * 默认参数构造方法：mask 第 3 位置位时 isLocal 取默认值 false
     */
    public CityEntity(final String id, final String name, final boolean isLocal, int mask,
            final DefaultConstructorMarker marker) {
        // Only the bit value 4 is tested. Mask 4 with isLocal true gives a city with isLocal
        // false, while mask 0 keeps the true that was passed. The marker argument is never read
        // and only sets this signature apart.
        this(id, name, (mask & 4) != 0 ? false : isLocal);
    }
}
