/*
 * Lets the user set a porch cabinet's height and width on two slider views, then opens the next
 * screen with a model built from those sizes. The route extras demandType and isPublish are
 * injected and set the title. isPublish also chooses where the confirm click leads. The height and
 * width fields hold the current choice. They start at defaults, are overwritten by each slider's
 * value listener, and are read only when the confirm click fires. After a one-second wait,
 * setValue builds the CustomModel and ARouter navigates with it.
 */
package cn.tellazo.operation.porch;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.SetParamsActivity;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.Contract;
import cn.tellazo.operation.pojo.CustomModel;
import cn.tellazo.operation.pojo.SchemeCountWucha;
import cn.tellazo.operation.pojo.SchemeCountWuchaLocal;
import cn.tellazo.operation.widget.SetCabinetParamsView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 鞋柜柜设置参数页面
 */
@Route(path = "/step/XGGSetParamsActivity")
public class XGGSetParamsActivity extends SetParamsActivity implements Contract.View {


    @BindView(cn.tellazo.operation.R.id.iv_ima)
    ImageView mIvIma;
    @BindView(cn.tellazo.operation.R.id.asp_cabinet_height)
    SetCabinetParamsView mAspCabinetHeight;
    @BindView(cn.tellazo.operation.R.id.asp_cabinet_width)
    SetCabinetParamsView mAspCabinetWidth;
    @BindView(cn.tellazo.operation.R.id.tv_affirm)
    TextView mTvAffirm;


    @Autowired(name = "demand_type")
    int demandType;

    @Autowired(name = "is_publish")
    boolean isPublish;

    /**
     * Starting sizes in the same units as the slider ranges. They are pushed into the sliders
     * after layout and replaced whenever a slider reports a new value.
     */
    private int height = 2400;
    private int width = 1200;
    /**
     * Nothing in this class reassigns it, so every model built here gets an error range of -1.
     */
    private int wucha = -1;

    CustomModel model;

    @Override
    public int getLayoutId() {
        return cn.tellazo.operation.R.layout.activity_xgg_set_params;
    }

    @Override
    public void addTitleType() {
        addTextTitle(CommonTitleUtil.getaddCommonTitle(isPublish, demandType));
    }

    @Override
    public void initComponents() {
        super.initComponents();

        initKeyBoardListener(mAspCabinetWidth, mAspCabinetHeight);

        mAspCabinetHeight.setOnKeyboardChangeListener(this);

        mAspCabinetHeight.setValueListener(o -> height = o);
        // The posted runnable runs after the min and max below are set, so 2400 is placed inside
        // the 2100–2700 range.
        mAspCabinetHeight.post(() -> mAspCabinetHeight.updateProgressFormClick(0, height));
        mAspCabinetHeight.setMaxValue(2700);
        mAspCabinetHeight.setMinValue(2100);

        mAspCabinetWidth.setValueListener(o -> width = o);
        // As with height, the initial 1200 is applied after the 700–2000 range set below.
        mAspCabinetWidth.post(() -> mAspCabinetWidth.updateProgressFormClick(0, width));
        mAspCabinetWidth.setOnKeyboardChangeListener(this);
        mAspCabinetWidth.setMaxValue(2000);
        mAspCabinetWidth.setMinValue(700);
    }

    @Override
    public void initData() {

    }

    /**
     * Left empty, so a plain showProgressDialog or hideProgressDialog call here does nothing. The
     * click handler calls the superclass versions instead.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onGetZHGWucha(SchemeCountWucha data) {

    }

    /**
     * Hides the keyboard and shows the parent's progress dialog. After 1000 ms it builds the model
     * and navigates. Repeated taps each schedule their own delayed navigation.
     */
    @OnClick(2131493257)
    public void onViewClicked() {
        hideKeyBoard();
        super.showProgressDialog();
        mAspCabinetWidth.postDelayed(new Runnable() {

            @Override
            public void run() {
                // A screen left during the wait goes on to no next screen.
                if (isDestroyed()) return;
                // Qualified with super because this class's own hideProgressDialog is empty.
                XGGSetParamsActivity.super.hideProgressDialog();
                setValue();
                // The publish route gets only the model and demand type. The other route also gets
                // the raw width and height and the path to return to.
                if (isPublish) {
                    ARouter.getInstance().build("/demand/PublishDemandActivity").withParcelable("demand_modle", model).withInt("demand_type", demandType).navigation();
                } else {
                    ARouter.getInstance().build("/custom/SelectCaseActivity")
                            .withParcelable("key_custom_mode", model)
                            .withInt("user_width", width)
                            .withInt("user_height", height)
                            .withString("custom_path", "/custom/PorchActivity")
                            .navigation();
                }
            }
        }, 1000);
    }

    @Override
    public String getSchemeType() {
        return "XGG";
    }

    List<SchemeCountWuchaLocal> values = new ArrayList<>();

    /**
     * Builds a new model on every confirm from the current fields, with cabinet thickness fixed at
     * 340.
     */
    private void setValue() {
        model = new CustomModel()
                .setCabinetHeight(height)
                .setCabinetWidth(width)
                .setErrorrange(wucha)
                .setCabinetThick(340);
    }
}
