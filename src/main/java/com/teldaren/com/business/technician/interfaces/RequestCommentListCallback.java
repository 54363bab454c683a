/*
 * Receives a comment-list response, and getAlbum invokes it only when the server's error code is
 * zero.
 */
package com.teldaren.com.business.technician.interfaces;

import pblobby.HttpLobby;

public interface RequestCommentListCallback {
    void callback(HttpLobby.GetCommentListRsp commentListRsp);
}
