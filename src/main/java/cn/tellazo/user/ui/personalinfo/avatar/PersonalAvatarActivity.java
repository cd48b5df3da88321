/*
 * Shows the current user's avatar and lets the user replace it with a newly picked photo. The
 * picker set up in initComponents hands each chosen path to the presenter's uploadQiniu, with a
 * progress dialog shown first. The view methods updateProgress and uploadPicSuccess receive the
 * progress and the result. On success the new remote path is written into the cached User, saved,
 * and the image is redrawn from it. The presenter is attached in initComponents and detached in
 * onDestroy.
 */
package cn.tellazo.user.ui.personalinfo.avatar;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.uploadpic.UploadPicContract;
import cn.tellazo.dklibrary.dkui.dialog.PhotoPicker2;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIStatusBarHelper;
import cn.tellazo.dklibrary.dkutil.statubar.StatusBarUtil;
import cn.tellazo.dklibrary.pojo.user.User;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.symemex.design.R;

@Route(path = "/user/PersonalAvatarActivity")
public class PersonalAvatarActivity extends BaseActivity implements UploadPicContract.View {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_onback)
    ImageView mIvOnback;

    private PhotoPicker2 mPhotoPicker;
    private Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return cn.tellazo.user.R.layout.activity_personal_avatar;
    }

    @Override
    public void initComponents() {
        //设置状态栏颜色
        StatusBarUtil.setColor(this, cn.tellazo.user.R.color.black);
        mPhotoPicker = new PhotoPicker2(this);
        // The lambda reads mPresenter only when a photo is chosen, and by then the assignment a
        // few lines below has already run.
        mPhotoPicker.setPhotoPickerListener(path -> {
            showProgressDialog();
            mPresenter.uploadQiniu(path);
        });

        mPresenter = new Presenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initStatusBar() {
        //修改状态栏内容颜色
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * Results go to mPhotoPicker so it can handle the screens it started; without this line it
     * never sees them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPhotoPicker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        // The cached user is cast to User and must already be stored; its current avatar is drawn
        // before any upload happens.
        User userInfo = (User) DKApplication.getUserInfo();
        PicUtil.setNormalPhoto(mIvAvatar,userInfo.getAvatar());
    }

    @Override
    public void addTitleType() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null!=mPresenter){
            mPresenter.detachView();
        }
    }

    /**
     * Every click is first passed to the base class's onClick; after that, only the view with id
     * iv_more opens the picker.
     */
    @OnClick({2131493091, 2131493086})
    public void onViewClicked(View v) {
        super.onClick(v);
        if (v.getId() == cn.tellazo.user.R.id.iv_more){
            mPhotoPicker.showDialog(true);
        }
    }

    /**
     * Closes the dialog opened in the picker listener, updates the cached User with the remote
     * path, saves it with false as the second argument, then reloads the image from that path.
     */
    @Override
    public void uploadPicSuccess(String qiniuPath) {
        hideProgressDialog();
        User userInfo = (User) DKApplication.getUserInfo();
        userInfo.setAvatar(qiniuPath);
        DKApplication.saveUserInfo(userInfo,false);
        PicUtil.setNormalPhoto(mIvAvatar,qiniuPath);


    }

    @Override
    public void updateProgress(double progress) {
        // normalDialog may not exist, and then the update is skipped; progress is multiplied by
        // 100, so 0.5 is shown as 50.0%.
        if (null!=normalDialog){
            normalDialog.setContent(progress*100+"%");
        }
    }
}
