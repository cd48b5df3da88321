/*
 * Shows a resume-details form, reachable through ARouter at "/user/ResumeActivity", whose seven
 * views and click handlers are bound through ButterKnife. Clicks on the education, work-year and
 * city rows, the photo row and the submit button each call DkToastUtil.toBuildToast() and nothing
 * else, so no field value is read or sent.
 */
package cn.tellazo.user.ui.personalinfo.setting.join_us;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.symemex.design.R;

/**
 * This path string must match the path used by any ARouter navigation to this screen.
 */
@Route(path = "/user/ResumeActivity")
public class ResumeActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(2131493425)
    TextView mTvSchoolRecord;
    @BindView(2131493448)
    TextView mTvWorkYear;
    @BindView(2131493383)
    TextView mTvCity;
    @BindView(R.id.ll_upload_photo)
    LinearLayout mLlUploadPhoto;

    @Override
    public int getLayoutId() {
        // Fully qualified because the imported R is com.symemex.design.R, while this layout lives
        // in the user module's R.
        return cn.tellazo.user.R.layout.user_activity_resume;
    }

    @Override
    public void addTitleType() {
        addTextTitle("简历详情");
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void initData() {

    }

    // tv_school_record, iv_school_record
    @OnClick({2131493425, 2131493098})
    @onSingleClick
    public void onMTvSchoolRecordClicked(View view) {
        DkToastUtil.toBuildToast();
    }

    // tv_work_year, iv_work_year
    @OnClick({2131493448, 2131493106})
    @onSingleClick
    public void onMTvWorkYearClicked(View view) {
        DkToastUtil.toBuildToast();
    }

    // tv_city, iv_city
    @OnClick({2131493383, 2131493055})
    @onSingleClick
    public void onMTvCityClicked(View view) {
        DkToastUtil.toBuildToast();
    }

    // ll_upload_photo
    @OnClick(2131493168)
    @onSingleClick
    public void onMLlUploadPhotoClicked(View view) {
        DkToastUtil.toBuildToast();
    }

    // tv_submit
    @OnClick(2131493430)
    @onSingleClick
    public void onMTvSubmitClicked() {
        DkToastUtil.toBuildToast();
    }
}
