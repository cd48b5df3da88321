/*
 * Shows one commission message. The msg_id route extra drives it: initData shows the loading
 * state, requests the commission info for that id, and on success switches to content and fills
 * the title, body and background. Any network or result error goes to BaseActivity's error
 * handling. Tapping anywhere on the page opens the promotion screen.
 */
package com.symemex.design.mvp.ui.message;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;
import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.promote.CommissionInfoData;

@Route(path = "/app/MessageDetailsActivity")
public class MessageDetailsActivity extends BaseActivity {
    /**
     * Filled from the msg_id route extra, which MessageCenterActivity takes from the message's
     * commission_id.
     */
    @Autowired(name = "msg_id")
    long msgId;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void addTitleType() {
        addTextTitle("消息详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void initComponents() {
        findViewById(R.id.root_view).setOnClickListener(v -> ARouter.getInstance().build("/app/PromotionActivity").navigation());
    }

    /**
     * Returns the same root view that the click handler in initComponents uses.
     */
    @Override
    protected Object generateView() {
        return findViewById(R.id.root_view);
    }

    @Override
    public void initData() {
        showLoading();
        getCommissionInfo(msgId);
    }


    /**
     * HttpResultFunc unwraps the response body into CommissionInfoData before _next runs. A
     * failure reaches _error instead and is handed to the activity's error handling.
     */
    public void getCommissionInfo(long id) {
        SymeMexServiceFactory.getCommissionInfo(id)
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<CommissionInfoData>() {
                    @Override
                    public void _next(CommissionInfoData commissionInfoData) {
                        showDetail(commissionInfoData.getCommission_info());
                    }

                    @Override
                    public void _error(Throwable e) {
                        MessageDetailsActivity.this.error(e);
                    }
                });
    }

    private void showDetail(CommissionInfoData.CommissionInfo data) {
        showContent();
        // The title is rendered as HTML markup, while the content is set as plain text.
        tvTitle.setText(Html.fromHtml(data.getTitle()));
        tvContent.setText(data.getContent());
        // A null or empty background URL falls back to the bundled commission image.
        if (!TextUtils.isEmpty(data.getBackground())) {
            PicUtil.setNormalPhoto(ivBg, data.getBackground());
        } else {
            ivBg.setImageResource(R.mipmap.commission_bg);
        }
    }
}
