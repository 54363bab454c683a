// Replacement for VAP's mix Resource, written for this project (VAP is served by no registry): a
// slot of a video that the app fills with an image or a text, named by its tag.
package com.tencent.qgame.animplayer.mix;

public class Resource {
    private final String mTag;

    public Resource(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }
}
