/*
 * Shared no-argument factory that returns a new empty ArrayList on each call. CityManagerActivity
 * uses it to create its cities list lazily.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class EmptyCityListFactory extends Lambda implements Function0 {
    public static final EmptyCityListFactory INSTANCE = new EmptyCityListFactory();

    public EmptyCityListFactory() {
        super(0);
    }

    @NotNull
    @Override
    public final ArrayList invoke() {
        return new ArrayList();
    }
}
