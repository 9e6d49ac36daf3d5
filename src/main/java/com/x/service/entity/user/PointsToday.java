/*
 * Answer of getPointsToday: a single points count sent by the server.
 */
package com.x.service.entity.user;

import com.x.service.entity.Base;

public class PointsToday extends Base {
    public int points;
}
