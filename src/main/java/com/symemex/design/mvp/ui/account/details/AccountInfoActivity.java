/*
 * Form for adding or editing one account: phone, name, remark, and an expiration date picked from
 * a dialog. An optional Parcelable user under KEY_USER_INFO selects edit mode. Without it, the
 * authorization date shows today and the id sent is 0. Save hands the field contents to
 * AccountInfoPresenter, which validates them and calls saveInfoFinish on success to close the
 * screen. For a deletable user, the title bar gets a delete button that confirms first and then
 * calls the presenter's delete, which also ends in saveInfoFinish.
 */
package com.symemex.design.mvp.ui.account.details;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkui.DKDateTimePickerDialog;
import cn.tellazo.dklibrary.dkutil.TimeUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.dklibrary.widget.SystemBuildDialog;

import com.symemex.design.R;
import com.symemex.design.bean.UserList;

import java.util.Calendar;

public class AccountInfoActivity extends BaseActivity implements AccountInfoContract.View {

    @BindView(R.id.edit_mobile_phone)
    EditText editMobilePhone;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_authorization_date)
    TextView tvAuthorizationDate;
    @BindView(R.id.tv_expiration_date)
    TextView tvExpirationDate;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    /**
     * Intent extra key; BossAccountManagerActivity puts the tapped row's UserBean under it.
     */
    public static final String KEY_USER_INFO =  "key_user_info";
    private DKDateTimePickerDialog pickerDialog;//时间选择对话框
    /**
     * Stays 0 until a date is picked here; saveInfo then sends it as null through the presenter.
     */
    private long expirationDate = 0;//到期时间
    private AccountInfoPresenter presenter;
    private UserList.UserBean userInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    public void addTitleType() {
        // The title depends on the extra: a deletable user gets the edit title plus a delete
        // button, another user gets the plain edit title, and no extra gives the add title.
        if (getIntent().hasExtra(KEY_USER_INFO)) {
            userInfo = getIntent().getParcelableExtra(KEY_USER_INFO);
            if (userInfo != null && userInfo.canDel()){
                addIconTitle("修改", createDelBtn(), v -> {
                    if (userInfo == null) {
                        return;
                    }
                    SystemBuildDialog systemBuildDialog = new SystemBuildDialog(mContext, i ->
                            {
                                if (i == 1) {
                                    // Uses the presenter created in initData. On success,
                                    // saveInfoFinish closes this screen.
                                    presenter.userDelete(userInfo.getId());
                                }
                            }
                    );
                    systemBuildDialog.setDataView("提示", "是否删除该账号?", "取消", "确定");
                    systemBuildDialog.show();
                });
            }else{
                addTextTitle("修改");
            }
        }else{
            addTextTitle("添加");
        }
    }

    private TextView createDelBtn() {
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setText("删除");
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.shape_corner_del_text_bg);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(QMUIDisplayHelper.dpToPx(62), QMUIDisplayHelper.dpToPx(24));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.rightMargin = QMUIDisplayHelper.dpToPx(15);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    @Override
    public void initComponents() {
    }

    @Override
    public void initData() {
        // The extra is read again here to fill the form. When adding, the current time is
        // converted from milliseconds to seconds before formatting, as TimeUtil.getTime expects
        // here.
        if (getIntent().hasExtra(KEY_USER_INFO)) {
            userInfo = getIntent().getParcelableExtra(KEY_USER_INFO);
            if (userInfo != null) {
                setUserInfo(userInfo);
            }
        } else {
            tvAuthorizationDate.setText(TimeUtil.getTime(Calendar.getInstance().getTimeInMillis() / 1000, "yyyy-MM-dd"));
        }

        presenter = new AccountInfoPresenter();
        presenter.attachView(this);
    }

    /**
     * 设置界面数据
     */
    private void setUserInfo(UserList.UserBean userInfo) {
        editMobilePhone.setText(userInfo.getMobile());
        editName.setText(userInfo.getUser_name());
        // For an empty remark the field shows "--" as a hint, and saveInfo sends whatever the field holds.
        if (TextUtils.isEmpty(userInfo.getRemark())) {
            editRemark.setHint("--");
        } else {
            editRemark.setText(userInfo.getRemark());
        }
        // A zero time means unset, so the field keeps its layout default.
        if (userInfo.getTest_start_time() != 0) {
            tvAuthorizationDate.setText(TimeUtil.getTime(userInfo.getTest_start_time(), "yyyy-MM-dd"));
        }
        // Only shown here: expirationDate is set only by the picker, so saving without picking
        // sends no end date even when one is displayed.
        if (userInfo.getTest_end_time() != 0) {
            tvExpirationDate.setText(TimeUtil.getTime(userInfo.getTest_end_time(), "yyyy-MM-dd"));
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save, R.id.tv_expiration_date})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                saveInfo();
                break;
            case R.id.tv_expiration_date:
                showPickerDateDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 保存信息
     */
    private void saveInfo() {
        String mobilePhone =  editMobilePhone.getText().toString();
        String name = editName.getText().toString();
        String remark = editRemark.getText().toString();
        // Id 0 marks a new account; the presenter uses it to choose the add or modify success
        // message.
        presenter.saveInfo(userInfo == null ? 0 : userInfo.getId(), mobilePhone, name,remark, expirationDate);
    }

    /**
     * 打开时间选择框
     */
    private void showPickerDateDialog() {
        // The picker is created on first use and reused on later taps.
        if (pickerDialog == null) {
            pickerDialog = new DKDateTimePickerDialog(this, (dialog, timestamp) -> {
                // Stored for saveInfo and shown formatted as a date.
                expirationDate = timestamp;
                tvExpirationDate.setText(TimeUtil.getTime(timestamp, "yyyy-MM-dd"));
            });
        }
        pickerDialog.show();
    }

    @Override
    public void saveInfoFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null check, because the presenter is created only in initData.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
