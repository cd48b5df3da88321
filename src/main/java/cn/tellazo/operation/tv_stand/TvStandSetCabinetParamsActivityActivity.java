/*
 * Collects TV-stand cabinet parameters (mounting type, width, TV size and placement) and hands
 * them on as a CustomModel through ARouter. The embedded and side-lap handlers each set sType, the
 * cabinet height and the width slider's range. The size sheet and the placement handlers fill
 * tvSize and putWay. When not publishing, each width update asks the Presenter for scheme counts,
 * and onSchemeZHGYYST refills the width view's error-range list. The confirm click builds the
 * model from this shared state and then navigates, so every field must be set before it.
 */
package cn.tellazo.operation.tv_stand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.R;
import cn.tellazo.operation.R2;
import cn.tellazo.operation.SetParamsActivity;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.SetParamsViewHeight;
import cn.tellazo.operation.compositive_cabinet.bookCabinet.SetParamsViewWidth;
import cn.tellazo.operation.pojo.CustomModel;
import cn.tellazo.operation.pojo.SchemeCountWuchaLocal;
import cn.tellazo.operation.widget.AutoSetParamsView2;
import cn.tellazo.operation.widget.choice_door_num.BottomSheetDialog;
import cn.tellazo.operation.widget.choice_door_num.BottomSheetDialogAdapter;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ziyeyouhu.library.KeyboardTouchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/step/TvStandSetCabinetParamsActivity")
public class TvStandSetCabinetParamsActivityActivity extends SetParamsActivity implements Contract.View {


    @BindView(R2.id.asp_cabinet_height)
    SetParamsViewHeight mAspCabinetHeight;
    @BindView(R2.id.asp_cabinet_width)
    SetParamsViewWidth mAspCabinetWidth;
    @BindView(R2.id.asp_cabinet_thick)
    AutoSetParamsView2 mAspCabinetThick;
    @BindView(R2.id.tv_embedded)
    TextView mTvEmbedded;
    @BindView(R2.id.tv_side_lap)
    TextView mTvSideLap;
    @BindView(R2.id.iv_ima)
    ImageView mIvIma;

    /**
     * Injected by ARouter from the launching route's extras; it chooses between the publish flow
     * and the case-selection flow and also feeds the title.
     */
    @Autowired(name = "is_publish")
    boolean isPublish;
    @Autowired(name = "demand_type")
    int demandType;
    @BindView(R2.id.iv_rhone)
    ImageView mIvRhone;
    @BindView(R2.id.iv_table)
    ImageView mIvTable;
    @BindView(R2.id.tv_hint_txt2)
    TextView mTvHintTxt2;
    @BindView(R2.id.tv_affirm)
    TextView mTvAffirm;
    @BindView(R2.id.tv_tv_size)
    TextView mTvTvSize;
    private BottomSheetDialog bottomSheetDialog;

    private int height = 435;
    private int width = 1643;
    CustomModel model;
    private int sType;
    /**
     * Stays at -1 until the width view reports a selection through onSelect; onViewClicked treats
     * -1 as "nothing chosen" on the non-publish path.
     */
    private int errorRange = -1;
    private String putWay;
    private int tvSize;

    @Override
    public int getLayoutId() {
        return R.layout.step_activity_tv_stand_set_cabinet_params_activity;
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
        // Touching et_number opens the custom keyboard; the 6 and -1 arguments are passed to the
        // library listener unchanged.
        findViewById(R.id.et_number)
                .setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 6, -1));
        initKeyBoardListener(mAspCabinetWidth);
        // The presenter is attached here and detached in onDestroy, so its callbacks only reach
        // this view while it is alive.
        mPresenter = new Presenter();
        mPresenter.attachView(this);
        mAspCabinetHeight.post(() -> mAspCabinetHeight.setClickable2());
        // Starts the screen in embedded mode, with sType 1.
        onMLlEmbeddedClicked(findViewById(R.id.tv_embedded));
        // Selects "GS" placement by default; the view argument is never read, so null is accepted.
        onRhoneClicked(null);
        setTvSize("52吋",52);
        // Only in the non-publish flow does the width view get a listener, since only that flow
        // needs scheme counts and an error range.
        mAspCabinetWidth.setmIsShowErrorRangeCaseHint(isPublish);
        if(!isPublish) {
            mAspCabinetWidth.setValueListener(new SetParamsViewWidth.OnValueUpdateListener() {
                @Override
                public void onUpdate(int width) {
                    mPresenter.getSchemeZHGYYST(sType,width,tvSize);
                }

                @Override
                public void onSelect(int posibale) {
                    errorRange = posibale;
                }
            });
            // Seeds three error-range entries (50, 100, 150) with a count of 0, so the list has
            // rows before the first presenter reply replaces them.
            values.add(new SchemeCountWuchaLocal(50,0));
            values.add(new SchemeCountWuchaLocal(100,0));
            values.add(new SchemeCountWuchaLocal(150,0));
            mAspCabinetWidth.updateList(values);
        }
        mAspCabinetThick.setValueTxt(340,getResources().getString(R.string.step_value_unit1,"340/400"));
        // Queued after the runnable posted by onMLlEmbeddedClicked, so it runs second and
        // reapplies the same start value of 2891 inside the 2539–4861 range; it also sets the
        // matching hint text.
        mAspCabinetWidth.post(() -> {
            mAspCabinetWidth.updateProgressFormClick(2891);
            mAspCabinetWidth.setHintText(getResources().getString(R.string.step_cabinet_attribute_hint2, "宽度", Integer.valueOf(2539), Integer.valueOf(4861)));
        });
        mAspCabinetWidth.setOnKeyboardChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    public void showProgressDialog() {
        mAspCabinetWidth.showProgress();
    }

    @Override
    public void hideProgressDialog() {
        mAspCabinetWidth.hideProgress();

    }

    List<SchemeCountWuchaLocal>values = new ArrayList<>();
    private Presenter mPresenter;
    @OnClick(R2.id.tv_affirm)
    public void onViewClicked() {
        setValue();
        if (isPublish){
            ARouter.getInstance()
                    .build("/demand/PublishDemandActivity")
                    .withParcelable("demand_modle", model)
                    .withInt("demand_type",demandType)
                    .navigation();
        }else {
            // Publishing skips this check and may pass -1 as the error range; the case-selection
            // path stops with a toast until a range is picked.
            if (errorRange == -1){
                DkToastUtil.toToast("误差范围不为空");
                return;
            }
            ARouter.getInstance().build("/custom/SelectCaseActivity").withString("custom_path","/custom/TvStandActivity").withParcelable("key_custom_mode",model).navigation();

        }
    }

    private void setValue() {
        // Width, error range, type, TV size and placement come from live state, but thickness
        // (340) and height (2019) are written as constants, not read from mAspCabinetHeight or
        // mAspCabinetThick.
        model = new CustomModel()
                .setCabinetWidth(mAspCabinetWidth.getValue())
                .setErrorrange(errorRange)
                .setS_type(String.valueOf(sType))
                .setTv_size(tvSize)
                .setTv_type(putWay)
                .setCabinetThick(340)
                .setCabinetHeight(2019);
    }
    @onSingleClick
    @OnClick(R2.id.ll_embedded)
    public void onMLlEmbeddedClicked(View view) {
        setType(R.id.tv_embedded);
        updateCabinetHeigt(2025);
        // Posting defers the range change until the view has been laid out; the start value 2891
        // falls inside 2539–4861.
        mAspCabinetWidth.post(() -> {
            mAspCabinetWidth.setMinAndMaxValue(2539, 4861);
            mAspCabinetWidth.updateProgressFormClick(2891);
        });
    }

    @onSingleClick
    @OnClick(R2.id.ll_side_lap)
    public void onMLlSideLapClicked(View view) {
        setType(R.id.tv_side_lap);
        updateCabinetHeigt(1401);
        // Besides setting the value, the height field's text is overwritten directly with the same
        // 1401 figure.
        mAspCabinetHeight.onlySetText("1401mm");
        mAspCabinetWidth.post(() -> {
            mAspCabinetWidth.setMinAndMaxValue(2063, 2826);
            // Unlike embedded mode, the slider starts at its maximum: the range is 2063–2826 and
            // the progress is 2826.
            mAspCabinetWidth.updateProgressFormClick(2826);
        });
    }

    private void setType(int id) {
        // Any id other than tv_embedded yields 0, so the two mounting buttons map to sType 1 and 0
        // respectively.
        sType = id == R.id.tv_embedded ? 1 : 0;
        mIvIma.setImageResource(id == R.id.tv_embedded ? R.mipmap.step_ic_embedded : R.mipmap.step_ic_side_lap);
        mTvEmbedded.setBackgroundResource(id==R.id.tv_embedded ? R.drawable.step_rectangle_transparent_blue_2ff_8cor : R.drawable.rectangle_stroke_grey_8cor);
        mTvEmbedded.setTextColor(getResources().getColor(id==R.id.tv_embedded ? R.color.white : R.color.black33));
        // The thickness hint image follows the mounting type: the side-lap image for side-lap, the
        // surround image otherwise.
        mAspCabinetThick.setHintViewImage(id == R.id.tv_side_lap ? R.mipmap.step_ic_tv_side_lep : R.mipmap.step_ic_tv_surround);
        mTvSideLap.setBackgroundResource(id==R.id.tv_side_lap ? R.drawable.step_rectangle_transparent_blue_2ff_8cor : R.drawable.rectangle_stroke_grey_8cor);
        mTvSideLap.setTextColor(getResources().getColor(id==R.id.tv_side_lap ? R.color.white : R.color.black33));
    }

    @onSingleClick
    @OnClick(R2.id.ll_tv_size)
    public void onMLlTvSizeClicked(View view) {
        // The sheet is built once and reused on later clicks, so its size list and listener are
        // only set up on the first click.
        if(bottomSheetDialog==null){
            bottomSheetDialog = new BottomSheetDialog(this);
            // A chosen row passes its label and number to setTvSize, e.g. 46 and "46吋" make tvSize
            // 46.
            bottomSheetDialog.setNumberListener((title,value)->setTvSize(title,value));
            ArrayList<BottomSheetDialogAdapter.BottomBean>numbers = new ArrayList<>();
            numbers.add(new BottomSheetDialogAdapter.BottomBean(38,"38吋"));
            numbers.add(new BottomSheetDialogAdapter.BottomBean(40,"40吋"));
            numbers.add(new BottomSheetDialogAdapter.BottomBean(42,"42吋"));
            numbers.add(new BottomSheetDialogAdapter.BottomBean(46,"46吋"));
            numbers.add(new BottomSheetDialogAdapter.BottomBean(50,"50吋"));
            numbers.add(new BottomSheetDialogAdapter.BottomBean(52,"52吋"));
            numbers.add(new BottomSheetDialogAdapter.BottomBean(54,"54吋"));
            // The last row carries the value -1 with its own label, unlike the size rows.
            numbers.add(new BottomSheetDialogAdapter.BottomBean(-1,"取消"));
            bottomSheetDialog.setDatas(numbers);
        }
        bottomSheetDialog.show();

    }
    @onSingleClick(0L)
    @OnClick({R2.id.ll_rhone, R2.id.ll_rhone_})
    public void onRhoneClicked(View view) {
        resetPutForm("GS");
    }

    @onSingleClick(0L)
    @OnClick({R2.id.ll_table, R2.id.ll_table_})
    public void onTableClicked(View view) {
        resetPutForm("TS");

    }

    private void resetPutForm(String type) {
        // Both icons are recomputed on every call, so exactly one of them shows as selected for
        // "GS" or "TS".
        this.putWay = type;
        mIvRhone.setImageResource("GS".equals(type)?R.mipmap.ic_selected_pressed:R.mipmap.ic_unselected);
        mIvTable.setImageResource("TS".equals(type)?R.mipmap.ic_selected_pressed:R.mipmap.ic_unselected);
    }

    private void setTvSize(String title,int value) {
        // The label shown and the number stored are taken as given, so they only agree if the
        // caller passes a matching pair.
        mTvTvSize.setText(title);
        this.tvSize = value;
    }

    /**
     * 更新柜体高度
     */
    private void updateCabinetHeigt(int cabinetHeight) {
        // Only the height widget is updated here; setValue does not read this value back.
        mAspCabinetHeight.setVaule(cabinetHeight);
    }

    @Override
    public void onSchemeZHGYYST(Map<String, Integer> schemeCount) {
        // The seeded or previous entries are discarded, so the list shows exactly the presenter's
        // latest result.
        values.clear();
        for (Map.Entry<String, Integer> entry : schemeCount.entrySet()) {
            // Each map key is parsed as an integer error range and paired with its count; a
            // non-numeric key would throw NumberFormatException, and row order follows the map's
            // iteration order.
            values.add(new SchemeCountWuchaLocal(Integer.parseInt(entry.getKey()),entry.getValue()));
        }
        mAspCabinetWidth.updateList(values);
    }
}
