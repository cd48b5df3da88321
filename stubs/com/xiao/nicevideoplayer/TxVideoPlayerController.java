/*
 * Stand-in for the unserved library com.xiao.nicevideoplayer: the layer over a NiceVideoPlayer
 * with the cover image and a play mark, shown while the video is not playing; a tap starts,
 * pauses or resumes playback.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final ImageView cover;
    private final TextView playMark;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playMark = new TextView(context);
        playMark.setText("\u25B6");
        playMark.setTextSize(40);
        playMark.setTextColor(Color.WHITE);
        playMark.setShadowLayer(4, 0, 0, Color.BLACK);
        addView(playMark, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> onTap());
    }

    /** The cover image view, for the caller to load the cover into. */
    public ImageView imageView() {
        return cover;
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    private void onTap() {
        if (player == null) {
            return;
        }
        int state = player.getState();
        if (state == NiceVideoPlayer.STATE_PLAYING) {
            player.pause();
        } else if (state == NiceVideoPlayer.STATE_PAUSED || state == NiceVideoPlayer.STATE_COMPLETED) {
            player.restart();
        } else if (state == NiceVideoPlayer.STATE_IDLE || state == NiceVideoPlayer.STATE_ERROR) {
            player.release();
            player.start();
        }
    }

    void onPlayStateChanged(int state) {
        boolean playing = state == NiceVideoPlayer.STATE_PLAYING;
        boolean started = playing || state == NiceVideoPlayer.STATE_PAUSED || state == NiceVideoPlayer.STATE_COMPLETED;
        // The cover stays until the first frame can show; the play mark shows whenever not playing.
        cover.setVisibility(started ? GONE : VISIBLE);
        playMark.setVisibility(playing || state == NiceVideoPlayer.STATE_PREPARING ? GONE : VISIBLE);
    }
}
