// Replacement for VAP's AnimConfig, written for this project (VAP is served by no registry). The
// real one describes a decoded video; this player decodes none, so it holds nothing.
package com.tencent.qgame.animplayer;

public class AnimConfig {
}
