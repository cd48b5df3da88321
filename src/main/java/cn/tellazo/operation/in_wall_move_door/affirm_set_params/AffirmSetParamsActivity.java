/*
 * Shows a confirmation screen for in-wall sliding door parameters before the flow continues. The
 * routed CustomModel supplies two photos that a label toggles between, initData fixes the door
 * spacing in the model to 80, and a checkbox must be ticked before the confirm button does
 * anything. Confirming sends the model on to the demand-publishing screen when is_publish is true,
 * or to case selection otherwise, and then closes this screen. The binding class attaches the
 * label, confirm button and checkbox events to the handlers here.
 */
package cn.tellazo.operation.in_wall_move_door.affirm_set_params;

import android.annotation.SuppressLint;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.R;
import cn.tellazo.operation.R2;
import cn.tellazo.operation.pojo.CustomModel;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/step/AffirmSetParamsActivity")
public class AffirmSetParamsActivity extends BaseActivity {
    @BindView(R2.id.iv_ima)
    ImageView mIvIma;
    @BindView(R2.id.tv_show_type)
    TextView mTvShowType;
    @BindView(R2.id.tv_space)
    TextView mTvSpace;
    @BindView(R2.id.tv_affirm)
    TextView mTvAffirm;
    @BindView(R2.id.tv_hint_txt2)
    TextView mTvHintTxt2;
    @Autowired(name = "custom_model")
    CustomModel model;
    /**
     * Chooses which photo is shown: false shows getHoldF with blue styling, true shows getHoldD
     * with white styling; starts at false.
     */
    boolean isShow = false;
    /**
     * Mirrors the checkbox state; it starts false, so confirming is refused until the box has been
     * ticked at least once.
     */
    boolean isAffirm;
    @Autowired(name = "is_publish")
    boolean isPublish;
    @Autowired(name = "demand_type")
    int demandType;

    @Override

    public int getLayoutId() {
        return R.layout.step_activity_affirm_set_params;
    }

    @Override
    public void initComponents() {

    }
    @Override
    public void addTitleType() {
        // The autowired fields keep their defaults until this inject call, so later reads of
        // model, isPublish and demandType rely on it having run.
        ARouter.getInstance().inject(this);
        addTextTitle(CommonTitleUtil.getaddCommonTitle(isPublish,demandType));
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        showIv(mIvIma, isShow);
        // The label shows a range, but only its lower bound, 80, is written into the model.
        mTvSpace.setText("80~90mm");
        model.setDoorSpace(80);
        mTvHintTxt2.setText(Html.fromHtml(getString(R.string.inwall)));
    }

    /**
     * Label text, text color, background and photo are changed together so the label always
     * matches the photo; only the photo uses the iv argument, while the label is always
     * mTvShowType.
     */
    private void showIv(ImageView iv, boolean show) {
        if (show) {
            mTvShowType.setText("俯");
            mTvShowType.setTextColor(ContextCompat.getColor(this, R.color.white));
            mTvShowType.setBackgroundResource(R.drawable.step_circle_white_transparent_500cor);
            PicUtil.setNormalPhoto(iv, model.getHoldD());
        } else {
            mTvShowType.setText("正");
            mTvShowType.setTextColor(ContextCompat.getColor(this, R.color.blue_2ff));
            mTvShowType.setBackgroundResource(R.drawable.step_circle_blue2ff_transparent_500cor);
            PicUtil.setNormalPhoto(iv, model.getHoldF());
        }
    }
    @OnClick(R2.id.tv_show_type)
    @onSingleClick
    public void onMTvShowTypeClicked(View view) {
        // Each tap flips the view, so two taps return to the initial front photo.
        isShow =!isShow;
        showIv(mIvIma, isShow);
    }

    @OnCheckedChanged(R2.id.cb_affirm)
    public void onRadioCheck(CompoundButton radio, boolean check) {
        if (check) {
            isAffirm = true;
            // The button background doubles as the enabled indicator: blue when ticked, grey when
            // not.
            mTvAffirm.setBackgroundResource(R.color.blue_2ff);
        } else {
            isAffirm = false;
            mTvAffirm.setBackgroundResource(R.color.black99);
        }
    }

    @OnClick(R2.id.tv_affirm)
    @onSingleClick
    public void onTvAffirmClicked(View view) {
        // Without a tick the handler only shows a toast and the screen stays open.
        if (isAffirm) {
            if (isPublish) {
                ARouter.getInstance().build("/demand/PublishDemandActivity")
                        .withParcelable("demand_modle",model)
                        .withInt("demand_type",demandType)
                        .navigation();
            }else {
                ARouter.getInstance().build("/custom/SelectCaseActivity")
                        .withParcelable("key_custom_mode", model)
                        .withString("custom_path", "/custom/InWallActivity")
                        .navigation();
            }
            // Runs after navigation in both branches, so pressing back on the next screen does not
            // return here.
            finish();
        } else {
            DkToastUtil.toToast("请勾选确认");
        }
    }



    @Override
    public void onBackPressed() {
        // When a parent activity is declared for this screen, back navigates up to it and the
        // default back handling is skipped.
        if (NavUtils.getParentActivityName(this) != null) {
            NavUtils.navigateUpFromSameTask(this);
            return;
        }
        super.onBackPressed();
    }
}
