/*
 * Feedback screen: the commit button reads the trimmed text, refuses an empty one with a toast,
 * and otherwise sends it with UserServiceFactory.feedback. The reply goes through HttpResultFunc2
 * and a progress dialog; on success a thank-you toast shows and the activity closes, and any
 * failure goes to the view's error handler.
 */
package cn.tellazo.user.ui.personalinfo.setting;

import android.widget.EditText;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.api.UserServiceFactory;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Sends the user's feedback; an empty text is refused on the screen.
 */
@Route(path = "/user/AdviceActivity")
public class AdviceActivity extends BaseActivity implements BaseView {

    private EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_advice;
    }

    @Override
    public void addTitleType() {
        addTextTitle("意见反馈");
    }

    @Override
    public void initComponents() {
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.bt_commit).setOnClickListener(v -> commit());
    }

    @Override
    public void initData() {
    }

    private void commit() {
        // Trimming means input made only of spaces counts as empty and is refused before any
        // request.
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            DkToastUtil.toToast("请输入反馈内容");
            return;
        }
        // The request is kept in the base activity's subscription field; a second tap replaces
        // that reference with the new request.
        subscription = UserServiceFactory.feedback(content, this)
                .map(new HttpResultFunc2<>())
                .compose(new DialogShowFunc<>(this))
                .subscribe(body -> {
                    DkToastUtil.toToast("感谢您的反馈");
                    finish();
                }, this::error);
    }
}
