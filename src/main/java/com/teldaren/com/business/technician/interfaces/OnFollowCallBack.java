/*
 * Callback through which follow() reports the requested follow state, and only after the server
 * reports success.
 */
package com.teldaren.com.business.technician.interfaces;

public interface OnFollowCallBack {
    void onFollow(boolean isFollow);
}
