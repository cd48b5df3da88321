/*
 * A registration fragment that reuses the third-step layout, with a password field, a next-step
 * button and a show-password icon. Tapping the icon or the button only shows a completion toast;
 * the fragment reads no input.
 */
package cn.tellazo.user.ui.common;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.user.R2;

import com.symemex.design.R;

public class RegisterFragment4 extends RegisterFragment {
  @BindView(R.id.et_input_pwd)
  EditText mEtInputPwd;
  @BindView(R2.id.tv_next_step)
  Button mBtNextStep;
  @BindView(R.id.iv_isshow_pwd)
  ImageView mIvIsshowPwd;


  @Override
  protected int getLayoutId() {
    // The layout comes from the user module's R, not from the design R imported above.
    return cn.tellazo.user.R.layout.fragment_register_3;
  }

  @OnClick({R2.id.iv_isshow_pwd, R2.id.tv_next_step})
  public void onViewClicked() {
    DkToastUtil.toToast("完成注册。");
  }
}
