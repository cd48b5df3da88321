/*
 * Loads one help post by the int extra "id" (0 when the extra is absent) and, once HttpResultFunc
 * has unwrapped the reply, puts its title in the bar and its content in tv_content. initComponents
 * does nothing, so the page stays empty until the reply arrives; errors go to the view's error
 * handler.
 */
package cn.tellazo.user.ui.personalinfo.setting;

import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.user.R;
import cn.tellazo.user.api.UserServiceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * One help-centre post; its id comes in the "id" extra.
 */
@Route(path = "/user/HelpDetailActivity")
public class HelpDetailActivity extends BaseActivity implements BaseView {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_text_page;
    }

    @Override
    public void addTitleType() {
        addTextTitle("帮助详情");
    }

    @Override
    public void initComponents() {
    }

    @Override
    public void initData() {
        int id = getIntent().getIntExtra("id", 0);
        subscription = UserServiceFactory.getHelpDetail(id, this)
                .map(new HttpResultFunc<>())
                .subscribe(detail -> {
                    // The fixed title set in addTitleType shows until this replaces it with the
                    // post's own title.
                    resetTitleText(detail.getTitle());
                    ((TextView) findViewById(R.id.tv_content)).setText(detail.getContent());
                }, this::error);
    }
}
