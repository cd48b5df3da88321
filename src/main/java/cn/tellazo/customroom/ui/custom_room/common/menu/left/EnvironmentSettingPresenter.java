/*
 * Loads the lists for the environment settings screen from remote services and hands them to the
 * attached view. attachView must run before loadData, because every request composes with the
 * view's lifecycle binding; detachView clears the reference. Colour mode sends two independent
 * requests, wall colours for the top list and floor colours for the bottom. The other mode sends
 * one decorations request that fills both lists.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.left;

import android.support.annotation.NonNull;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DecorationList;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 环境设置数据加载
 */
public class EnvironmentSettingPresenter implements EnvironmentSettingContract.Presenter {
    private EnvironmentSettingContract.View view;

    @Override
    public void attachView(@NonNull EnvironmentSettingContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }


    /**
     * Any type other than ENVIRONMENT_OTHER is treated as colour mode.
     */
    public void loadData(int type) {
        if (type == EnvironmentSettingFragment.ENVIRONMENT_OTHER) {
            getAllDecorations();//地毯，壁画，窗户，植物选择
            return;
        }
        // The two colour requests run concurrently, so either list may fill first, and each one
        // hides only its own progress bar.
        loadWallColor();
        loadFloorColor();

    }

    private void loadWallColor() {
        // Subscribes on the io scheduler, unwraps the service response with HttpResultFunc and
        // ties the stream to the view's lifecycle.
        CustomServiceFactory
                .wallColor()
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList>() {
                    @Override
                    public void _next(ColorList colorList) {
                        view.showData(true, colorList.getList());
                        view.hideLoadProgress(true);
                    }

                    @Override
                    public void _error(Throwable e) {
                        // On failure the top list gets no data, but its progress bar is still
                        // hidden.
                        view.hideLoadProgress(true);
                    }
                });
    }

    private void loadFloorColor() {
        CustomServiceFactory
                .floorColor()
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList>() {
                    @Override
                    public void _next(ColorList colorList) {
                        view.showData(false, colorList.getList());
                        view.hideLoadProgress(false);
                    }

                    @Override
                    public void _error(Throwable e) {
                        // Same as the wall case, for the bottom list.
                        view.hideLoadProgress(false);
                    }
                });
    }


    /**
     * 地毯，壁画，窗户，植物加载
     */
    private void getAllDecorations() {

        // Unlike the colour loads, this chain applies no subscribeOn, so the request is subscribed
        // on the calling thread.
        CustomServiceFactory.getDecorationList()
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<DecorationList>() {
                    @Override
                    public void _next(DecorationList decorationList) {
                        // Both progress bars are hidden before either list is built.
                        view.hideLoadProgress(true);
                        view.hideLoadProgress(false);
                        // The top list holds the wall entries followed by the wall_other entries.
                        // A null group is skipped, so a missing group gives a shorter or empty
                        // list rather than an error.
                        List<PopBean> wallPaperList = new ArrayList<>();
                        if (decorationList.getWall() != null)
                            wallPaperList.addAll(decorationList.getWall());
                        if (decorationList.getWall_other() != null)
                            wallPaperList.addAll(decorationList.getWall_other());
                        view.showData(true, wallPaperList);

                        // The bottom list is built the same way, from plant entries followed by
                        // plant_other entries.
                        List<PopBean> plantList = new ArrayList<>();
                        if (decorationList.getPlant() != null)
                            plantList.addAll(decorationList.getPlant());
                        if (decorationList.getPlant_other() != null)
                            plantList.addAll(decorationList.getPlant_other());
                        view.showData(false, plantList);
                    }

                    @Override
                    public void _error(Throwable e) {
                        // A failed decorations load hides both bars and leaves both lists
                        // unfilled.
                        view.hideLoadProgress(true);
                        view.hideLoadProgress(false);
                    }
                });
    }


}
