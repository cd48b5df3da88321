/*
 * Collects the cabinet width, shows a fixed height and thickness, and lets the user choose between
 * a parallel and a vertical layout, then passes a CustomModel on to the next screen.
 * `initComponents` starts a Presenter, sets the width range and default value, and selects the
 * parallel layout. When not publishing, each width update asks the presenter for error-range data,
 * which comes back through `onSchemeZHGSJSC` into the width view's list. The chosen range is
 * stored in `errorRange`. Confirming builds the model with `setValues` and routes to the publish
 * screen, or, when not publishing, to case selection once a range is chosen.
 */
package cn.tellazo.operation.writing_table;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.R;
import cn.tellazo.operation.R2;
import cn.tellazo.operation.SetParamsActivity;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.SetParamsViewHeight;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.SetParamsViewWidth;
import cn.tellazo.operation.pojo.CustomModel;
import cn.tellazo.operation.pojo.SchemeCountWuchaLocal;
import cn.tellazo.operation.widget.AutoSetParamsView;
import cn.tellazo.operation.widget.AutoSetParamsView2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设置柜子参数
 */

@Route(path = "/step/WritingTableActivity")
public class WritingTableSetCabinetParamsActivity extends SetParamsActivity implements Contract.View, AutoSetParamsView.OnTouchUpListener {

    @BindView(R2.id.iv_ima)
    ImageView mIvIma;
    @BindView(R2.id.tv_hint_txt2)
    TextView mTvHintTxt2;
    @BindView(R2.id.tv_affirm)
    TextView  mTvAffirm;
    @BindView(R2.id.tv_parallel)
    TextView  mTvParallel;
    @BindView(R2.id.tv_vertical)
    TextView  mTvVertical;
    @BindView(R2.id.asp_cabinet_height)
    SetParamsViewHeight mAspCabinetHeight;
    @BindView(R2.id.asp_cabinet_width)
    SetParamsViewWidth mAspCabinetWidth;
    @BindView(R2.id.asp_cabinet_thick)
    AutoSetParamsView2 mAspCabinetThick;

    /**
     * Filled by ARouter from the route extras with the matching key names; these decide the title,
     * the confirm target, and whether error ranges are offered.
     */
    @Autowired(name = "is_publish")
    boolean isPublish;
    @Autowired(name = "demand_type")
    int demandType;
    CustomModel model;
    /**
     * -1 means no error range has been picked; confirming outside publish mode is refused while it
     * stays -1.
     */
    private int errorRange = -1;
    /**
     * 0 for the vertical layout and 1 for the parallel one, set in `setType`.
     */
    private int schemeSType;
    private Presenter mPresenter;
    /**
     * Starts with placeholder ranges 50, 100 and 150, each with count 0, until the presenter
     * returns real data.
     */
    List<SchemeCountWuchaLocal> values = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.step_activity_secretaire_set_cabinet_params_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addTitleType() {
        addTextTitle(CommonTitleUtil.getaddCommonTitle(isPublish, demandType));
    }

    @Override
    public void initComponents() {
        super.initComponents();
        initKeyBoardListener(mAspCabinetWidth);
        mPresenter = new Presenter();
        mPresenter.attachView(this);
        // These setups are posted to the views' message queue, so they run after `initComponents`
        // returns.
        mAspCabinetHeight.post(() -> {
            mAspCabinetHeight.setClickable2();
            this.mAspCabinetHeight.setVaule(2025);
        });
        mAspCabinetWidth.post(() -> {
            this.mAspCabinetWidth.setMinAndMaxValue(1387, 4861);
            this.mAspCabinetWidth.updateProgressFormClick(3252);
            this.mAspCabinetWidth.setHintText("柜体宽度的范围在1387~4861之间的数值");
        });
        mAspCabinetWidth.setOnKeyboardChangeListener(this);
        // Selects the parallel layout by default, so `schemeSType` starts as 1 with the matching
        // images and highlight.
        onMLlParallelClick(findViewById(R.id.tv_parallel));
        mAspCabinetWidth.setmIsShowErrorRangeCaseHint(isPublish);


        if (!isPublish) {
            // The listener is only installed when not publishing, so in publish mode `errorRange`
            // stays -1 and no range data is fetched.
            mAspCabinetWidth.setValueListener(new SetParamsViewWidth.OnValueUpdateListener() {
                @Override
                public void onUpdate(int value) {
                    mPresenter.getSchemeZHGSJSC(schemeSType, value);
                }

                @Override
                public void onSelect(int range) {
                    errorRange = range;
                }
            });
            values.add(new SchemeCountWuchaLocal(50, 0));
            values.add(new SchemeCountWuchaLocal(100, 0));
            values.add(new SchemeCountWuchaLocal(150, 0));
            mAspCabinetWidth.updateList(values);
        }
        mAspCabinetThick.setValueTxt(R.string.step_value_unit, 340);
    }

    @Override
    public void showProgressDialog() {
        mAspCabinetWidth.showProgress();
    }

    @Override
    public void hideProgressDialog() {
        mAspCabinetWidth.hideProgress();
    }

    @Override
    public void onUp() {
    }

    @OnClick({R2.id.tv_parallel, R2.id.tv_vertical})
    public void onMLlParallelClick(View view) {
        setType(view.getId());
    }

    @OnClick(R2.id.tv_affirm)
    public void onAffirmClicked() {
        setValues();
        if (isPublish) {
            ARouter.getInstance().build("/demand/PublishDemandActivity")
                    .withParcelable("demand_modle", model).
                            withInt("demand_type", demandType).navigation();
        } else {
            // Only the case-selection path requires a range; publishing goes ahead without one.
            if (-1 == errorRange) {
                DkToastUtil.toToast("误差范围不为空");
                return;
            }
            Logger.e(" model : " + model);
            ARouter.getInstance().build("/custom/SelectCaseActivity")
                    .withString("custom_path", "/custom/WritingTableActivity")
                    .withParcelable("key_custom_mode", model)
                    .navigation();

        }
    }

    /**
     * 设置值
     */
    private void setValues() {
        // Only the width is read from a view. Height 2019 and thickness 340 are fixed values here.
        model = new CustomModel()
                .setCabinetWidth(mAspCabinetWidth.getValue())
                .setCabinetHeight(2019)
                .setS_type(String.valueOf(schemeSType))
                .setErrorrange(errorRange)
                .setCabinetThick(340);
    }

    private void setType(int type) {
        // Any id other than `tv_vertical` counts as parallel. For example, tapping `tv_vertical`
        // gives 0, the vertical images and a blue vertical button, while the parallel button is
        // reset to grey.
        schemeSType = type == R.id.tv_vertical ? 0 : 1;
        mIvIma.setImageResource(type == R.id.tv_vertical ? R.mipmap.pingkaimen_2 : R.mipmap.pingkaimen_3);
        mTvVertical.setBackgroundResource(type == R.id.tv_vertical ? R.drawable.step_rectangle_transparent_blue_2ff_8cor : R.drawable.rectangle_stroke_grey_8cor);
        mTvVertical.setTextColor(getResources().getColor(type == R.id.tv_vertical ? R.color.white : R.color.black33));
        mAspCabinetThick.setHintViewImage(type == R.id.tv_vertical ? R.mipmap.step_ic_cabient_vertical_table : R.mipmap.step_ic_cabinet_level_table);
        mTvParallel.setBackgroundResource(type == R.id.tv_parallel ? R.drawable.step_rectangle_transparent_blue_2ff_8cor: R.drawable.rectangle_stroke_grey_8cor);
        mTvParallel.setTextColor(getResources().getColor(type == R.id.tv_parallel ? R.color.white : R.color.black33));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter results from reaching a destroyed screen.
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    public void onSchemeZHGSJSC(Map<String, Integer> value) {
        // The old list is replaced, so rows follow the map's iteration order. A key that is not an
        // integer string makes `parseInt` throw.
        values.clear();
        for (Map.Entry<String, Integer> entry : value.entrySet()) {
            SchemeCountWuchaLocal mSchemeCountWuchaLocal = new SchemeCountWuchaLocal(Integer.parseInt(entry.getKey()), entry.getValue());
            values.add(mSchemeCountWuchaLocal);

        }
        mAspCabinetWidth.updateList(values);
    }
}
