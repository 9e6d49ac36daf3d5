/*
 * Base answer with no fields of its own beyond status and msg.
 */
package com.x.service.entity;

public class TrackBean extends Base {
}
