/*
 * Plays a video in a NiceVideoPlayer that has a TxVideoPlayerController. initComponents finds the
 * player, attaches the controller and loads the cover into the controller's image with Glide.
 * initData then sets the url and starts playback, using the player that initComponents found.
 * onDestroy releases the player.
 */
package com.symemex.design.mvp.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.symemex.design.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;

/**
 * Plays the video at the extra "video_url", its cover (extra "video_cover") shown until it
 * starts.
 */
@Route(path = "/app/VideoActivity")
public class VideoActivity extends BaseActivity {

    private NiceVideoPlayer videoPlayer;

    @Override
    protected boolean canInnitARouter() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void addTitleType() {
        addTextTitle("");
    }

    @Override
    public void initComponents() {
        videoPlayer = findViewById(R.id.nice_video_player);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        // The controller is attached before the cover is loaded into its image view.
        videoPlayer.setController(controller);
        Glide.with(this).load(getIntent().getStringExtra("video_cover")).into(controller.imageView());
    }

    @Override
    public void initData() {
        videoPlayer.setUp(getIntent().getStringExtra("video_url"), null);
        videoPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here frees the player when the screen closes.
        videoPlayer.release();
    }
}
