/*
 * Models what a screen shows: Loading carries a tip text, Empty is a shared stateless instance,
 * and Error carries a message. Every subclass goes through the marker constructor with null.
 */
package app.net;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiState {
    public UiState() {
    }

    public UiState(DefaultConstructorMarker f2) {
    }

    public static final class Loading extends UiState {
        /**
         * Mutable, unlike Error's message, so the tip of an existing Loading can be replaced.
         */
        public String message;

        public Loading() {
            super(null);
            Intrinsics.checkNotNullParameter("正在加载中...", "tip");
            this.message = "正在加载中...";
        }

        public Loading(String tip) {
            super(null);
            Intrinsics.checkNotNullParameter(tip, "tip");
            this.message = tip;
        }

        // Default-argument constructor: bit 0 of the mask selects the default tip
        public Loading(String tip, int mask) {
            // E.g. mask 1 ignores tip and uses the default text; mask 0 keeps tip, which then must
            // be non-null.
            this((mask & 1) != 0 ? "正在加载中..." : tip);
        }
    }

    public static final class Empty extends UiState {
        /**
         * Empty holds no state, so one object can serve every use, although the public constructor
         * still allows more.
         */
        public static final Empty INSTANCE = new Empty();
        public Empty() {
            super(null);
        }
    }

    public static final class Error extends UiState {
        public final String message;

        public Error(String message) {
            super(null);
            Intrinsics.checkNotNullParameter(message, "msg");
            this.message = message;
        }
    }
}
