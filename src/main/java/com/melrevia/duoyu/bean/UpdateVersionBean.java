/*
 * Version check response: the version code and name, the download link, the release-note lines,
 * and a flag that forces the update. version_code arrives as a String, so comparing it with an int
 * version code needs parsing first.
 */
package com.melrevia.duoyu.bean;

import java.util.List;

/**
 * 版本更新
 */
public class UpdateVersionBean {

    private String version_code;
    private String version_name;
    private String apk_url;
    private List<String> apk_desc; //更新内容
    private boolean version_need_update; //是否强制更新

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getApk_url() {
        return apk_url;
    }

    public List<String> getApk_desc() {
        return apk_desc;
    }

    public boolean isVersion_need_update() {
        return version_need_update;
    }
}
