// Stand-in for the QQ sign-in SDK (com.tencent.open.utils.ApkExternalInfoTool; g.f.c.d.e_2 in the first
// commit). No build here carries an OEM channel id, so there is none to read.
package com.tencent.open.utils;

import java.io.File;
import java.io.IOException;

public final class ApkExternalInfoTool {
    private ApkExternalInfoTool() {}

    public static String readChannelId(File apk) throws IOException {
        return null;
    }
}
