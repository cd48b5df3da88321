package com.symemex.design.widget.dialog;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.symemex.design.R;

/**
 * The footer of the home and inspiration lists, with its own end text.
 */
public class CustomLoadMoreView2 extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more2;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
