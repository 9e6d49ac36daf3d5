/*
 * Answer of getAdConfig, filled by Gson, with a single showAd flag.
 */
package com.x.service.entity;

public class ADConfig extends Base {
    public boolean showAd;
}
