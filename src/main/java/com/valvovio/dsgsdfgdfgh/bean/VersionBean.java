/*
 * The latest release the app server reports, read by CheckVersionTask.
 */
package com.valvovio.dsgsdfgdfgh.bean;

import java.io.Serializable;

/**
 * 应用服务器给出的最新版本(GET api/version):版本号、版本名、更新说明、是否强制更新、安装包地址。
 */
public class VersionBean implements Serializable {
    /**
     * CheckVersionTask offers the upgrade only when this is greater than the installed version
     * code; 0 when absent.
     */
    private int versionCode;
    private String versionName = "";
    private String describe = "";
    /**
     * Stays false when the server does not send it.
     */
    private boolean force;
    private String downloadUrl = "";

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescribe() {
        return describe;
    }

    public boolean isForce() {
        return force;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
