/*
 * Base fragment that inflates the subclass layout and binds it with ButterKnife. Once the view
 * exists, it optionally wraps a view in LoadStateManager and then calls init(). Its show methods
 * switch between loading, content, retry and empty states, and all of them do nothing without a
 * manager. The error overloads end in error(Throwable), which chooses between retry and empty. A
 * retry click calls onRefresh, not a data-loading hook.
 */
package cn.tellazo.dklibrary.dkbase.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkui.DKWebView;
import cn.tellazo.dklibrary.dkui.OnLoadStateListener;
import cn.tellazo.dklibrary.dkui.loadState.LoadStateManager;
import cn.tellazo.dklibrary.dkui.loading.NormalDialog;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.throwable.LocalException;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseFragment extends RxBaseFragment implements SupportBaseView, CustomAdapt {

    /**
     * Set to the host activity in onCreateView; null before that.
     */
    protected Context mContext;
    /**
     * The inflated layout; findViewById, goneViews and visibleViews all search inside it.
     */
    protected View mContentView;
    protected SwipeToLoadLayout baseSwipeToLoadLayout;
    protected NormalDialog normalDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the returned view is attached by the fragment
        // framework.
        mContentView = inflater.inflate(getLayoutId(), container, false);
        // Always assigned here, which onDestroyView relies on when it unbinds without a null
        // check.
        unbinder = ButterKnife.bind(this, mContentView);
        mContext = getActivity();
        return mContentView;
    }


    /**
     * 设置layoutId
     */
    @LayoutRes
    protected abstract int getLayoutId();

    protected void onEmptyClick(View emptyView) {
    }

    protected void onLoadingClick(View loadingView) {
    }

    protected void onRefresh() {

    }

    /**
     * 初始化 控件等
     */
    protected abstract void init();

    Unbinder unbinder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The manager is created before init(), so init can already call showLoading and the other
        // state methods.
        if (generateView() != null) {
            mLoadingAndRetryManager = LoadStateManager.generate(generateView(), listener);
        }
        init();
    }

    protected Object generateView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public View findViewById(int id) {
        // Requires onCreateView to have run; before that mContentView is null.
        return mContentView.findViewById(id);
    }

    public void showProgressDialog() {
        try {
            if (normalDialog == null) {
                normalDialog = new NormalDialog(getActivity());
                normalDialog.show();
            } else {
                normalDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
    }

    @Override
    public void error(Throwable throwable) {
        DkToastUtil.throwableToast(throwable);
        closeSwipeLoayout();
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
        // Retry is shown for a LocalException whose code is not -1. Everything else, including a
        // code of -1 and other throwable types, shows the empty view.
        if (throwable instanceof LocalException && ((LocalException) throwable).getCode() != -1) {
            showRetry();
        } else {
            showEmpty();
        }
    }

    @Override
    public void error(String msg) {
        error(new LocalException(msg));
    }

    @Override
    public void error(@StringRes int errorResource) {
        error(new LocalException(getString(errorResource)));
    }

    public void closeSwipeLoayout() {
        if (baseSwipeToLoadLayout != null) {
            baseSwipeToLoadLayout.setLoadingMore(false);
            baseSwipeToLoadLayout.setRefreshing(false);
        }
    }

    protected void destoryWebview(DKWebView dkWebView) {
        if (dkWebView != null) {
            ViewParent parent = dkWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(dkWebView);
            }
            dkWebView.removeAllViews();
            dkWebView.destroy();
        }
    }

    public void showLoading() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showLoading();
        }
    }

    public void showContent() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showContent();
        }
    }

    public void showRetry() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showRetry();
        }
    }

    public void showEmpty() {
        if (mLoadingAndRetryManager != null) {
            mLoadingAndRetryManager.showEmpty();
        }
    }

    /**
     * texts holds string resource ids. texts[0] is always read and the second id is optional;
     * without it, tv_title2 is set to "".
     */
    public void showEmpty(int resId, int... texts) {
        if (mLoadingAndRetryManager != null) {
            View emptyView = mLoadingAndRetryManager.mLoadingAndRetryLayout.getEmptyView();
            ((ImageView) emptyView.findViewById(R.id.iv_holder)).setImageResource(resId);
            ((TextView) emptyView.findViewById(R.id.tv_title)).setText(getText(texts[0]));
            ((TextView) emptyView.findViewById(R.id.tv_title2)).setText(texts.length > 1 ? getText(texts[1]) : "");
            mLoadingAndRetryManager.showEmpty();
        }
    }

    /**
     * 加载和重试管理器
     */
    protected LoadStateManager mLoadingAndRetryManager;


    protected OnLoadStateListener listener = new OnLoadStateListener() {
        @Override
        public void setRetryEvent(View retryView) {
            onRetryClick(retryView);
        }

        @Override
        public void setEmptyEvent(View emptyView) {
            onEmptyClick(emptyView);
        }

        @Override
        public void setLoadingEvent(View loadingView) {
            onLoadingClick(loadingView);
        }
    };


    protected void onRetryClick(View retryView) {
        // Only the tv_retry child is made clickable. It calls onRefresh, which does nothing unless
        // a subclass overrides it.
        retryView.findViewById(R.id.tv_retry).setOnClickListener(v -> onRefresh());
    }

    protected void goneViews(int... viewIDs) {
        // With no content view yet, logs and returns; ids not found in the layout are skipped.
        if (mContentView == null) {
            Logger.e("mContentView == null");
            return;
        }
        for (int id : viewIDs) {
            View view = mContentView.findViewById(id);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

    }

    protected void visibleViews(int... viewIDs) {
        if (mContentView == null) {
            Logger.e("mContentView == null");
            return;
        }
        for (int id : viewIDs) {
            View view = mContentView.findViewById(id);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * AndroidAutoSize scales by screen width against a design width of 375 dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
