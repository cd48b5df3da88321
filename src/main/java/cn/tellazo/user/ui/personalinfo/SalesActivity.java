/*
 * Shows a static text page titled for customer service, with the sales text resource in its
 * content view; it loads no data.
 */
package cn.tellazo.user.ui.personalinfo;

import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Contact customer service to get or renew an account.
 */
@Route(path = "/user/SalesActivity")
public class SalesActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_text_page;
    }

    @Override
    public void addTitleType() {
        // The title text is added through the base activity's text-title helper.
        addTextTitle("联系客服");
    }

    @Override
    public void initComponents() {
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_text_sales);
    }

    /**
     * Nothing to load, because the page's content comes from a resource.
     */
    @Override
    public void initData() {
    }
}
