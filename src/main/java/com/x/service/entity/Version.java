package com.x.service.entity;

/**
 * Answer of getAppVersionInfo: an update flag plus a version's code, name, download url and text.
 */
public class Version extends Base {
    public boolean update;
    public int versionCode;
    public String versionName;
    public String downloadUrl;
    public String desc;
}
