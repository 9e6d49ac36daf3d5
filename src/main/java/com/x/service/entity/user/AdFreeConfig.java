/*
 * Answer of getAdFreeConfig, holding one adFree flag next to Base's status fields.
 */
package com.x.service.entity.user;

import com.x.service.entity.Base;

public class AdFreeConfig extends Base {
    public boolean adFree;
}
