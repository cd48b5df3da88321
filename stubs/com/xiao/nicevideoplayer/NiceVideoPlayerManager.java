/*
 * Stand-in for the unserved library com.xiao.nicevideoplayer: keeps the one NiceVideoPlayer that
 * is playing, so starting another or leaving the screen releases it.
 */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    private NiceVideoPlayer currentPlayer;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (currentPlayer != player) {
            releaseNiceVideoPlayer();
            currentPlayer = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    /**
     * Whether the player took the back press. The stand-in plays only inside its view (no
     * full-screen or small-window mode to leave), so it never does.
     */
    public boolean onBackPressd() {
        return false;
    }
}
