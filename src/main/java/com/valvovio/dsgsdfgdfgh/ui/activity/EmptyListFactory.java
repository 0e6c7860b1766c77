/*
 * Shared no-argument factory that yields a fresh empty ArrayList per call, just as
 * EmptyCityListFactory does. It seeds the swipe cities list in CityManagerActivity.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class EmptyListFactory extends Lambda implements Function0 {
    public static final EmptyListFactory INSTANCE = new EmptyListFactory();

    public EmptyListFactory() {
        super(0);
    }

    @NotNull
    @Override
    public final ArrayList invoke() {
        return new ArrayList();
    }
}
