/*
 * Banner page that plays a HomeData.Video entry in a NiceVideoPlayer with a cover image.
 * createView inflates the page, sizes the player to the screen width minus 19dp at 16:9, and
 * attaches a new controller. onBind builds the video and cover addresses from the entry's fields
 * and loads them into the player and controller that createView stored. createView must therefore
 * run before onBind on the same instance.
 */
package com.symemex.design.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.dklibrary.widget.banner.VH;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.symemex.design.R;
import com.symemex.design.bean.HomeData;

public class VideoBannerItemView implements VH<HomeData.Video> {

    //播放器
    public NiceVideoPlayer mVideoPlayer;
    //播放器控制器
    public TxVideoPlayerController mController;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_video, container, false);
        mVideoPlayer = view.findViewById(R.id.nice_video_player);

        // 给视频播放器设置宽高：宽度为屏幕宽度减去19dp，高度按16:9计算
        ViewGroup.LayoutParams params = mVideoPlayer.getLayoutParams();
        params.width = view.getResources().getDisplayMetrics().widthPixels - QMUIDisplayHelper.dp2px(container.getContext(), 19);
        // E.g. a 1080px screen at 3x density, where 19dp is 57px: 1080 - 57 = 1023 wide, and 1023
        // * 9 / 16 = 575.4, cast down to 575 high.
        params.height = (int) (params.width * 9f / 16f);
        mVideoPlayer.setLayoutParams(params);


        mController = new TxVideoPlayerController(container.getContext());
        mVideoPlayer.setController(mController);
        return view;

    }

    @Override
    public void onBind(View view, HomeData.Video data) {
        String videoUrl = "https://cdn.design-app.example/" + data.getResource();
        // The player is handed the address the application's proxy returns for the CDN address,
        // not the CDN address itself.
        String proxyUrl = DKApplication.getProxy(view.getContext()).getProxyUrl(videoUrl);

        // The cover goes into the controller's image view, with one drawable shown while loading
        // and another if the load fails.
        Glide.with(view.getContext()).load("https://cdn.design-app.example/" + data.getResource_cover())
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_placeholder_case)
                        .placeholder(R.mipmap.ic_good_holder))
                .into(mController.imageView());

        //设置视频类型
        mVideoPlayer.setPlayerType(222);
        //设置展示URL
        mVideoPlayer.setUp(proxyUrl, null);
    }
}
