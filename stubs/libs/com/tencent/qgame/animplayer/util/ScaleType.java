// Replacement for VAP's ScaleType, written for this project (VAP is served by no registry).
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_CENTER
}
