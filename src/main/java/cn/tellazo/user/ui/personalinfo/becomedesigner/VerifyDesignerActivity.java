/*
 * Collects a designer verification request and sends it through the presenter: a name, an ID
 * number, front and back ID photos, a description and certificate photos. Every picked photo goes
 * to mPresenter.uploadQiniu. The result comes back in uploadQiniuSuccess, where the local path is
 * matched against frontLocalPath, oppositeLocalPath or the pending certificateLocalPaths to decide
 * where the remote path is filed. Two pickers share onActivityResult: photoPicker, whose listener
 * is replaced for each ID side, and mPhotoPicker, which adds certificates behind a
 * camera-permission request. Commit proceeds only after both ID remote paths have arrived.
 */
package cn.tellazo.user.ui.personalinfo.becomedesigner;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.dklibrary.ArouterConstant;
import cn.tellazo.dklibrary.check_photo.PhotoModel;
import cn.tellazo.dklibrary.check_photo.UpPhotoesAdapter;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkui.DKGridLayoutManager;
import cn.tellazo.dklibrary.dkui.dialog.PhotoPicker;
import cn.tellazo.dklibrary.dkui.dialog.PhotoPicker2;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.DkVerifyUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.symemex.design.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/VerifyDesignerActivity")
public class VerifyDesignerActivity extends BaseActivity implements VerifyContract.View {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idnumber)
    EditText mEtIdnumber;
    @BindView(R.id.iv_id_frontal)
    ImageView mIvIdFrontal;
    @BindView(R.id.iv_id_opposite)
    ImageView mIvIdOpposite;
    @BindView(cn.tellazo.user.R.id.et_comment)
    EditText mEtComment;
    @BindView(2131493432)
    TextView mTvTextCount;
    @BindView(cn.tellazo.user.R.id.rv_pic)
    RecyclerView mRvUpPhotoes;
    @BindView(R.id.bt_commit)
    Button mBtCommit;
    /**
     * Used for both ID photos; its listener is replaced on each tap, so the side tapped last
     * decides where a picked path goes.
     */
    PhotoPicker photoPicker;
    private UpPhotoesAdapter upPhotoesAdapter;

    /**
     * Remote paths of finished certificate uploads, in the order they arrived; the grid shows all
     * of them, but only the first is sent on commit.
     */
    private List<String> certificate_srcs = new ArrayList<>();
    private VerifyContract.Presenter mPresenter;

    /**
     * These stay null until the matching upload reports back, and commit refuses to continue while
     * either fails StringUtil.isValid.
     */
    private String frontQiuniuPath;
    private String oppositeQiuniuPath;
    /**
     * The local paths of the latest ID picks, compared with the path returned by each upload.
     */
    private String frontLocalPath;
    private String oppositeLocalPath;
    /**
     * Certificate paths still uploading; each is removed when its result arrives, and a result
     * that matches none of the three sources is dropped.
     */
    private List<String> certificateLocalPaths = new ArrayList<>();

    /**
     * Assigned after the adapter listener that uses it is registered; that listener reads it only
     * on a tap, by which point it is set.
     */
    private RxPermissions rxPermissions;

    private PhotoPicker2 mPhotoPicker;
    @Override
    public void addTitleType() {
        addTextTitle("设计师认证");

    }

    @Override
    public void initComponents() {
        photoPicker = new PhotoPicker(this);
        mPresenter = new VerifyPersenter();
        mPresenter.attachView(this);
        mRvUpPhotoes.setLayoutManager(new DKGridLayoutManager(this, 3));
        upPhotoesAdapter = new UpPhotoesAdapter();
        mRvUpPhotoes.setAdapter(upPhotoesAdapter);
        upPhotoesAdapter.setOnItemClickListener((holder, s, position) -> {
            ARouter.getInstance()
                    .build("/base/CheckPhotoActivity")
                    .withParcelable("photos", new PhotoModel().setPhotos(upPhotoesAdapter.getDataList()))
                    .navigation(VerifyDesignerActivity.this,
                            ArouterConstant.Demand.PublishDemandActivity.REQUEST_CODE);
        });
        // Camera permission is requested on every add tap; only a granted result opens the
        // certificate picker, otherwise a toast is shown.
        upPhotoesAdapter.setListener(() -> {
            rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            mPhotoPicker.showDialog(false);

                        } else{
                            DkToastUtil.toToast("相机权限获取失败");
                        }
                    });
        });
        rxPermissions = new RxPermissions(this);
        mPhotoPicker = new PhotoPicker2(this);
        // The local path is recorded so that its upload result is filed as a certificate.
        mPhotoPicker.setPhotoPickerListener(path -> {
            certificateLocalPaths.add(path);
            mPresenter.uploadQiniu(path);
        });
    }

    /**
     * Replaces the grid's contents instead of appending, so passing the whole certificate_srcs
     * list keeps the grid matching it.
     */
    public void updatePhotoes(List<String> paths) {

        upPhotoesAdapter.clear();
        upPhotoesAdapter.loadMore(paths);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null!=mPresenter){
            mPresenter.detachView();
        }
    }

    @Override
    public int getLayoutId() {
        return cn.tellazo.user.R.layout.activity_verify_designer;
    }

    @OnClick({2131493077, 2131493078, 2131492921})
    public void onViewClicked(View view) {
        int id = view.getId();
        // ID photos are previewed from the local file at once, while their remote paths arrive
        // later in uploadQiniuSuccess.
        if (id == cn.tellazo.user.R.id.iv_id_frontal) {
            //添加正面身份证照
            photoPicker.setPhotoPickerListener(path -> {
                frontLocalPath = path;
                mPresenter.uploadQiniu(path);
                PicUtil.setLocalPhoto(mIvIdFrontal, path);
            });
            // The dialog opens after the listener is replaced, so the picked file is tied to the
            // side just tapped.
            photoPicker.showDialog(false);
        } else if (id == cn.tellazo.user.R.id.iv_id_opposite) {
            //背面身份证照
            photoPicker.setPhotoPickerListener(path -> {
                oppositeLocalPath = path;
                mPresenter.uploadQiniu(path);
                PicUtil.setLocalPhoto(mIvIdOpposite, path);
            });
            photoPicker.showDialog(false);
        } else if (id == cn.tellazo.user.R.id.bt_commit) {
            //上传认证参数
            String idNumber = mEtIdnumber.getText().toString().trim();
            String name = mEtName.getText().toString().trim();
            String detail = mEtComment.getText().toString().trim();

            // The checks run in order and stop at the first failure, so each tap shows one toast:
            // name, then the ID number through StringUtil.isIDCard, then the front path, the back
            // path and finally the description.
            if (!StringUtil.isValid(name)) {
                DkToastUtil.toToast("名字不能为空");
            } else if (!StringUtil.isIDCard(idNumber)) {
                DkToastUtil.toToast("无效身份证");
            } else if (!StringUtil.isValid(frontQiuniuPath)) {
                DkToastUtil.toToast("请完善正面身份证照片");
            } else if (!StringUtil.isValid(oppositeQiuniuPath)) {
                DkToastUtil.toToast("请完善反面身份证照片");
            } else if (!StringUtil.isValid(detail)){
                DkToastUtil.toToast("请完善内容");
            } else {
                // Only the first certificate is sent; an empty list, or a first entry failing
                // DkVerifyUtil.isNotNull, sends an empty string instead.
                String certificate_src = "";

                if (!certificate_srcs.isEmpty() && DkVerifyUtil.isNotNull(certificate_srcs.get(0))) {
                    certificate_src = certificate_srcs.get(0);
                } else {
                    certificate_src = "";
                }

                // The presenter receives remote paths for both ID sides, never the local ones.
                mPresenter.uploadVerifyMsg(name, idNumber, frontQiuniuPath, oppositeQiuniuPath, certificate_src, detail);
            }

        }
    }

    /**
     * Both pickers receive every result, because either one may have started the screen that is
     * returning.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        photoPicker.onActivityResult(requestCode, resultCode, data);
        mPhotoPicker.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void uploadQiniuSuccess(String localPath, String qiuniuPath) {
        // The local path decides where the result goes: the latest front or back ID photo, or a
        // pending certificate. A repeated ID upload replaces the stored path.
        if (frontLocalPath != null && frontLocalPath.equals(localPath)) {
            // If one file was picked for both sides, only this branch runs because the front check
            // comes first, and the back path stays unset.
            frontQiuniuPath = qiuniuPath;
        } else if (oppositeLocalPath != null && oppositeLocalPath.equals(localPath)) {
            oppositeQiuniuPath = qiuniuPath;
        } else if (certificateLocalPaths.remove(localPath)) {
            // remove returns true only for a pending certificate path and removes one copy, so a
            // file picked twice is filed once for each pick.
            certificate_srcs.add(qiuniuPath);
            // The whole list is redrawn, so two thumbnails become three when the third certificate
            // arrives.
            updatePhotoes(certificate_srcs);
        }
    }

    @Override
    public void uploadMsgSuccess(String msg) {
        DkToastUtil.toToast(msg);
        // Reached only when the presenter reports success; a failed check in onViewClicked never
        // calls uploadVerifyMsg.
        ActivityManager.getAppManager().finishAllWithoutTopActivity();
    }

}
