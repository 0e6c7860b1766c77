/*
 * Models a temperature unit as a small class family with two singletons, SHE tagged "she" and HUA
 * tagged "hua". The tag can be changed through setTag. Each unit is one shared INSTANCE, so a
 * change is seen by every holder of it.
 */
package com.valvovio.dsgsdfgdfgh.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @desc 温度单位
 */
public abstract class TempUnit {
    private String tag;

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String str) {
        // Null tags are rejected here.
        Intrinsics.checkNotNullParameter(str , "<set-?>");
        this.tag = str;
    }

    private TempUnit(String str) {
        this.tag = str;
    }

    public TempUnit(String str , DefaultConstructorMarker marker) {
        this(str);
    }

    /**
     * 摄氏度
     */
    public static final class SHE extends TempUnit {
        public static final SHE INSTANCE = new SHE();
        private SHE() {
            super("she" , null);
        }
    }

    /**
     * 华氏度
     */
    public static final class HUA extends TempUnit {
        public static final HUA INSTANCE = new HUA();
        private HUA() {
            super("hua" , null);
        }
    }
}
