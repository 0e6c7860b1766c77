/*
 * Single shared one-argument callback that checks that its argument is a non-null List and returns
 * Unit, doing nothing else. CityManagerActivity passes it to the footer list's adapter.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CityListConsumer extends Lambda implements Function1 {
    public static final CityListConsumer INSTANCE = new CityListConsumer();

    public CityListConsumer() {
        super(1);
    }

    @Override
    public Object invoke(final Object it) {
        Intrinsics.checkNotNullParameter((List) it, "it");
        return Unit.INSTANCE;
    }
}
