package com.symemex.design.mvp.ui.main;

import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.TokenResult;

/**
 * Loads the signed-in user for the personal centre; without a token the view shows the
 * signed-out state.
 */
public class MinePresenter implements MineContract.Presenter {

    private MineContract.View view;

    @Override
    public void attachView(@NonNull MineContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * The fresh user is saved as MainActivity saves it (keeping the stored token) and shown; when
     * the request fails the stored user is shown.
     */
    @Override
    public void loadUserInfo() {
        if (!DKApplication.isLogin()) {
            view.showUserInfo(null);
            return;
        }
        UserServiceFactory.getUserInfo(view)
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<TokenResult>() {
                    @Override
                    public void _next(TokenResult tokenResult) {
                        User user = tokenResult.user_info;
                        if (user != null) {
                            user.setToken(DKApplication.getToken());
                            DKApplication.saveUserInfo(user, false);
                        }
                        if (view != null) {
                            view.showUserInfo(DKApplication.getUserInfo());
                        }
                    }

                    @Override
                    public void _error(Throwable throwable) {
                        if (view != null) {
                            view.showUserInfo(DKApplication.getUserInfo());
                        }
                    }
                });
    }
}
