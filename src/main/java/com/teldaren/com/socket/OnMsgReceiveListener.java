package com.teldaren.com.socket;

/**
 * Receives each packet that comes in on the IM socket.
 */
public interface OnMsgReceiveListener {
    void onMsgReceive(IMMsgBean msgBean);
}
