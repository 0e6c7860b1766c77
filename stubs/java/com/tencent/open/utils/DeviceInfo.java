// Stand-in for the QQ sign-in SDK's device-info cache (g.f.c.d.g_2 in the first commit, holder g_2.b.a):
// the build model the SDK reports.
package com.tencent.open.utils;

public final class DeviceInfo {
    public String buildModel;

    public static final class Holder {
        public static final DeviceInfo INSTANCE = new DeviceInfo();
    }
}
