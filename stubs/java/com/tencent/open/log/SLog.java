// Stand-in for the QQ sign-in SDK's logger (com.tencent.open.log.SLog; g.f.c.c.a in the first commit):
// writes to the Android log.
package com.tencent.open.log;

import android.util.Log;

public final class SLog {
    private SLog() {}

    public static void v(String tag, String msg) { Log.v(tag, msg); }

    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }

    public static void e(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
