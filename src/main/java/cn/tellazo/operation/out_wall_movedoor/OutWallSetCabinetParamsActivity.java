/*
 * Collects a cabinet width and height from two input views and passes them on to the next screen.
 * initData turns on out-wall mode for both inputs. Once the layout has been posted, it also sets
 * their listeners, ranges and starting values. A tap on confirm hides the keyboard and shows a
 * progress dialog for 500 ms. postParams then copies the values into the CustomModel and routes to
 * the publish-demand screen or to case selection, as isPublish decides. ARouter injects model,
 * isPublish and demandType inside addTitleType, which then reads the last two to build the title.
 */
package cn.tellazo.operation.out_wall_movedoor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.R;
import cn.tellazo.operation.R2;
import cn.tellazo.operation.SetParamsActivity;
import cn.tellazo.operation.pojo.CustomModel;
import cn.tellazo.operation.widget.AutoSetParamsView;
import cn.tellazo.operation.widget.SetCabinetParamsView;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/step/OutWallSetCabinetParamsActivity")
public class OutWallSetCabinetParamsActivity extends SetParamsActivity implements AutoSetParamsView.OnTouchUpListener {

    /**
     * Stays null when the caller sends no custom_model extra; postParams then creates a fresh
     * model.
     */
    @Autowired(name = "custom_model")
    CustomModel model;

    @BindView(R2.id.tv_hint_txt2)
    TextView mTvHintTxt2;
    @BindView(R2.id.asp_cabinet_width)
    SetCabinetParamsView mAspCabinetWidth;
    @BindView(R2.id.asp_cabinet_height)
    SetCabinetParamsView mAspCabinetHeight;
    @BindView(R2.id.content)
    LinearLayout mContent;
    @Autowired(name = "is_publish")
    boolean isPublish;
    @Autowired(name = "demand_type")
    int demandType;

    @Override
    public int getLayoutId() {
        return R.layout.step_activity_out_wall_set_cabinet_params;
    }

    boolean isShow = true;

    @Override
    public void addTitleType() {
        // Injection has to run before the next line reads isPublish and demandType; without it
        // they keep their defaults false and 0.
        ARouter.getInstance().inject(this);
        addTextTitle(CommonTitleUtil.getaddCommonTitle(isPublish, demandType));
    }

    @Override
    public void initComponents() {
        super.initComponents();
        initKeyBoardListener(mAspCabinetWidth, mAspCabinetHeight);
    }


    @Override
    public void initData() {
        // Out-wall mode is switched on at once, ahead of the posted block that sets ranges and
        // values.
        mAspCabinetHeight.setOutWall(true);
        mAspCabinetWidth.setOutWall(true);
        // Ranges and defaults are applied once the layout has been laid out
        mContent.post(() -> {
            mAspCabinetWidth.setOnKeyboardChangeListener(OutWallSetCabinetParamsActivity.this);
            mAspCabinetWidth.setMinValue(1451);
            mAspCabinetWidth.setMaxValue(2475);
            // The width starts at 2320, inside its range 1451 to 2475.
            mAspCabinetWidth.updateProgressFormClick(0, 2320);
            // The height gets its starting value 2400 before its range 2033 to 2892 is set; 2400
            // lies inside that range.
            mAspCabinetHeight.updateProgressFormClick(0, 2400);
            mAspCabinetHeight.setOnKeyboardChangeListener(OutWallSetCabinetParamsActivity.this);
            mAspCabinetHeight.setMinValue(2033);
            mAspCabinetHeight.setMaxValue(2892);
        });
    }


    @onSingleClick
    @OnClick(R2.id.tv_affirm)
    public void onAffirmlicked(View view) {
        hideKeyBoard();
        showProgressDialog();
        // The values are read only after this 500 ms delay, posted on the width view, while the
        // progress dialog is shown.
        mAspCabinetWidth.postDelayed(() -> {
            // A screen left during the wait goes on to no next screen.
            if (isDestroyed()) return;
            hideProgressDialog();
            postParams();
        }, 500);
    }

    /**
     * Writes the width unchanged, the height less 6 and a fixed thickness of 600 into the model,
     * then navigates. Example: width 2320 and height 2400 give a model of 2320 by 2394 by 600.
     */
    private void postParams() {
        if (model == null) {
            model = new CustomModel();
        }
        int width = mAspCabinetWidth.getValue();
        model.setCabinetWidth(width);
        int height = mAspCabinetHeight.getValue();
        model.setCabinetHeight(height - 6);
        model.setCabinetThick(600);
        Logger.e("width=" + width + "--height=" + height);
        // The publish branch passes the whole model as a parcelable; the other branch passes loose
        // values instead.
        if (isPublish) {
            ARouter.getInstance().build("/demand/PublishDemandActivity")
                    .withParcelable("demand_modle", model)
                    .withInt("demand_type", demandType)
                    .navigation();
        } else {
            // The map holds strings, with the same reduced height as the model, e.g. "2394", while
            // user_height below carries the raw 2400.
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("width", String.valueOf(width));
            stringStringMap.put("height", String.valueOf(height - 6));
            stringStringMap.put("color_no", "000");
            ARouter.getInstance().build("/custom/SelectCaseActivity")
                    .withInt("user_width", width)
                    .withInt("user_height", height)
                    .withObject("params_map", stringStringMap)
                    .withString("custom_path", "/custom/OutWallMoveDoorActivity")
                    .navigation();
        }
    }

    @Override
    public void onUp() {

    }

    @Override
    public String getSchemeType() {
        return "QW";
    }
}
