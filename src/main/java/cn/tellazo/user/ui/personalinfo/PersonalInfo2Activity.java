/*
 * Shows the signed-in user's avatar, nickname and phone number, and sends taps to the editing
 * screens. Each onResume fetches the user from UserServiceFactory. A successful reply goes through
 * saveDataAndResetUi, which settles the token, stores the user in DKApplication and refreshes the
 * three views. A failed reply is reported through the base error handler, and if its message holds
 * the re-login phrase the cached user is reset. Nickname editing and password change share
 * ModifyInfoActivity, which tells them apart by modify_type.
 */
package cn.tellazo.user.ui.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.CustomTitleUtils;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.tellazo.user.R2;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.TokenResult;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import crossoverone.statuslib.StatusUtil;

@Route(path = "/user/PersonalInfoActivity")
public class PersonalInfo2Activity extends BaseActivity implements Contract.View {
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R2.id.iv_head)
    ImageView mIvHead;

    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.ll_nickname)
    LinearLayout mLlNickname;

    @Override
    public int getLayoutId() {
        return cn.tellazo.user.R.layout.activity_preson_info_2;
    }

    @Override
    public void addTitleType() {
        // Title setup tints the status bar with the main colour and fills the custom title view
        // instead of calling addTextTitle.
        CustomTitleUtils.compat(this, getResources().getColor(cn.tellazo.user.R.color.mainColor));

        rightTitle.setText("个人信息");
    }

    @Override
    public void initData() {

    }
    @Override
    public void initComponents() {
        StatusUtil.setSystemStatus(this,false,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R2.id.iv_head, R2.id.ll_nickname, R2.id.ll_phone, R2.id.ll_changepassword, R2.id.iv_onback})
    @onSingleClick
    public void onViewClicked(View view) {
        // Ids are compared in an if-chain against cn.tellazo.user.R. The annotations use R2 because
        // library-module R ids are not constants.
        int id = view.getId();
        if (id == cn.tellazo.user.R.id.iv_head) {
            ARouter.getInstance().build("/user/PersonalAvatarActivity").navigation();
        } else if (id == cn.tellazo.user.R.id.ll_nickname) {
            // The nickname currently on screen is passed as nick_name with modify_type 0, so the
            // edit starts from the last loaded value.
            ARouter.getInstance()
                    .build("/user/ModifyInfoActivity")
                    .withString("nick_name", tvNickname.getText().toString())
                    .withInt("modify_type", 0)
                    .navigation();
        } else if (id == cn.tellazo.user.R.id.ll_phone) {

        } else if (id == cn.tellazo.user.R.id.ll_changepassword) {
            // Goes to the same screen as the nickname row, but with modify_type 1 and no nick_name
            // extra.
            ARouter.getInstance()
                    .build("/user/ModifyInfoActivity")
                    .withInt("modify_type", 1)
                    .navigation();
        } else if (id == cn.tellazo.user.R.id.iv_onback) {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is fetched again on every resume, so the views show the server's copy each time the
        // screen comes back to the front.
        UserServiceFactory.getUserInfo(this)
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<TokenResult>() {
                    @Override
                    public void _next(TokenResult tokenResult) {
                        saveDataAndResetUi(tokenResult);
                    }

                    @Override
                    public void _error(Throwable e) {
                        PersonalInfo2Activity.this.error(e);
                        // The message is checked for null first. Only a message containing the
                        // given phrase clears the stored user; any other error keeps it.
                        if (e.getMessage() != null && e.getMessage().contains("重新登录")) {
                            DKApplication.resetUserInfo();
                        }
                    }
                });
    }

    private void saveDataAndResetUi(TokenResult data) {
        User userInfo = data.user_info;
        // A reply without user_info is ignored: nothing is saved and the views keep their old
        // text.
        if (userInfo != null) {
            // A user that arrives with a valid token gets the top-level data.token instead when
            // that is valid. Otherwise the token already stored by DKApplication is kept.
            if (StringUtil.isValid(userInfo.getToken())) {
                // Example: a user token "u1" with data.token "t2" stores "t2". A user token "u1"
                // with an invalid data.token keeps "u1". An invalid user token is replaced with
                // DKApplication.getToken(), whatever data.token holds.
                if (StringUtil.isValid(data.token)) {
                    userInfo.setToken(data.token);
                }
            } else {
                userInfo.setToken(DKApplication.getToken());
            }
            // The token is settled on userInfo before this call, so the copy saved here carries
            // the chosen token.
            DKApplication.saveUserInfo(userInfo, false);
            PicUtil.setHeadPhoto(mIvHead, userInfo.getAvatar());
            tvNickname.setText(userInfo.getUsername());
            tvPhoneNumber.setText(userInfo.getMobile());
        }
    }

}
