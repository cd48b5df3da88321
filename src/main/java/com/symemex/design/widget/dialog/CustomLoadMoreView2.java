package com.symemex.design.widget.dialog;

import com.symemex.design.R;
import com.symemex.design.widget.CustomLoadMoreView;

/**
 * The footer of the home and inspiration lists, with its own end text; the same views otherwise.
 */
public class CustomLoadMoreView2 extends CustomLoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more2;
    }
}
