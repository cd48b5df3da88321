/*
 * Collects the width and height of an open standard cabinet from two sliders, shows a left or
 * right side-cabinet choice only while the width exceeds 1100, and on confirm builds a CustomModel
 * and opens the next screen. initData sets each slider's range, default and listeners in a posted
 * task. The width listener clears the side choice when the width falls back, and the height
 * listener tracks the last height to spot crossings of 2430. On confirm, a one-second progress
 * wait runs first, then setValue reads the sliders into the model. The route extra is_publish then
 * picks between publishing a demand and selecting a case.
 */
package cn.tellazo.operation.open_standar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.R2;
import cn.tellazo.operation.SetParamsActivity;
import cn.tellazo.operation.pojo.CustomModel;
import cn.tellazo.operation.widget.SetCabinetParamsView;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/step/HingedDoorAffirmSetParamsActivity")
public class OpenStandardAffirmSetParamsActivity extends SetParamsActivity implements Contract.View {

    /**
     * Style codes; mStyle is passed into the model through setType.
     */
    private static final int JianOu = 0, MODERN = 1;

    /**
     * Route extra that also drives the title and the confirm destination.
     */
    @Autowired(name = "is_publish")
    boolean isPublish;

    @Autowired(name = "demand_type")
    int demandType;

    CustomModel model;

    /**
     * -1 means no desk; confirm reports a desk for 0 or above, and the raw value goes into the
     * model.
     */
    int mTableType = -1;
    //风格
    private int mStyle = MODERN;


    @BindView(R2.id.asp_cabinet_height)
    SetCabinetParamsView mAspCabinetHeight;

    @BindView(R2.id.rootview)
    ViewGroup rootView;
    @BindView(R2.id.asp_cabinet_width)
    SetCabinetParamsView mAspCabinetWidth;
    @BindView(R2.id.iv_ima)
    ImageView mIvIma;

    @BindView(R2.id.view_group_side_cabinet)
    ViewGroup viewGroupSideCabinet;
    @BindView(R2.id.rg_side_cabinet)
    RadioGroup rgSideCabinet;


    @Override
    public int getLayoutId() {
        return cn.tellazo.operation.R.layout.step_activity_open_standard_affirm_set_params;
    }

    @Override
    public void addTitleType() {
        addTextTitle(CommonTitleUtil.getaddCommonTitle(isPublish, demandType));
    }

    @Override
    public void initComponents() {
        super.initComponents();
        initKeyBoardListener(mAspCabinetWidth, mAspCabinetHeight);
    }

    @Override
    public void initData() {
        mStyle = MODERN;
        // Posted so the setup runs on a later pass of the UI thread's queue, after the current
        // initialisation returns.
        mAspCabinetWidth.post(() -> {
            mAspCabinetWidth.setOnKeyboardChangeListener(OpenStandardAffirmSetParamsActivity.this);
            mAspCabinetWidth.setMinValue(456).setMaxValue(5016);
            // The default 2320 is applied after the 456 to 5016 range, so it falls inside it.
            mAspCabinetWidth.updateProgressFormClick(0, 2320);//默认值
            //监听橱柜宽度value值是否大于1100
            mAspCabinetWidth.setValueListener(value -> {
                // Clearing here keeps a hidden group from leaving a stale left or right in the
                // model; a width of 1100 hides the group and 1101 shows it.
                if (value <= 1100) {//边柜个数选项隐藏
                    side_cabinet_type = -1;
                    rgSideCabinet.clearCheck();
                }
                viewGroupSideCabinet.setVisibility(value > 1100 ? View.VISIBLE : View.GONE);
            });

            // Here the default 2400 comes before the range of 2025 to 2892, which still contains
            // it.
            mAspCabinetHeight.updateProgressFormClick(0, 2400);//默认值
            mAspCabinetHeight.setOnKeyboardChangeListener(OpenStandardAffirmSetParamsActivity.this);
            mAspCabinetHeight.setMinValue(2025).setMaxValue(2892);
            mAspCabinetHeight.setValueListener(new SetCabinetParamsView.OnValueUpdateListener() {

                //仅在高度跨越2430时切换图片
                @Override
                public void onUpdate(int value) {
                    // Trace: lastHeight starts at 2237, so moving to 2500 calls changeImg(true)
                    // once, later values above 2430 call nothing, and dropping to 2430 calls
                    // changeImg(false).
                    if (value > 2430) {
                        if (lastHeight <= 2430) {
                            changeImg(true);
                        }
                    } else {
                        if (lastHeight > 2430) {
                            changeImg(false);
                        }
                    }
                    lastHeight = value;
                }
            });

        });

    }

    final void changeImg(boolean rijiu) {
    }

    /**
     * Seeded below 2430 so the first height above it counts as a crossing.
     */
    int lastHeight = 2237;
    private List<Integer> widths = new ArrayList<>();

    @Override
    public String getSchemeType() {
        return "BZ";
    }

    /**
     * Replaces the width list for the given style and width, then resets the slider bounds using
     * mStyle rather than mStyleV.
     */
    private void getWidths(int mStyleV, int widthV) {
        widths.clear();
        widths.addAll(WidthCalculateUtil.getWidthWithType(mStyleV, widthV));

        resetWidthMinAndMax(mStyle);
    }

    private void resetWidthMinAndMax(int style) {
        // Bounds come from the first and last entries, so widths needs at least one entry.
        mAspCabinetWidth.setMinValue(widths.get(0)).setMaxValue(widths.get(widths.size() - 1));
        if (style == JianOu) {
            mAspCabinetWidth.updateProgressFormClick(3, 3192);
        } else if (style == MODERN) {
            // For MODERN the default is 3384 when height is 1, otherwise 1970 without a desk and
            // 2100 with one.
            if (height == 1)
                mAspCabinetWidth.updateProgressFormClick(3, 3384);
            else if (mTableType == -1)
                mAspCabinetWidth.updateProgressFormClick(3, 1970);
            else
                mAspCabinetWidth.updateProgressFormClick(3, 2100);
        }
    }

    @OnClick(R2.id.tv_affirm)
    @onSingleClick
    public void onViewClicked(View view) {
        hideKeyBoard();
        showProgressDialog();

        // The rest runs 1000 ms later on the UI thread while the progress dialog is showing.
        viewGroupSideCabinet.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen left during the wait goes on to no next screen.
                if (isDestroyed()) return;
                hideProgressDialog();
                // Must come before navigation so the model carries the current slider values
                // rather than null or an older model.
                setValue();
                if (isPublish) {
                    ARouter.getInstance()
                            .build("/demand/PublishDemandActivity")
                            .withParcelable("demand_modle", model)
                            .withInt("demand_type", demandType)
                            .navigation();
                } else {
                    // Only -1 counts as no desk; any value of 0 or above sends true.
                    boolean hasDesk = mTableType >= 0;
                    ARouter.getInstance()
                            .build("/custom/SelectCaseActivity")
                            .withString("custom_path", "/custom/OpenStandardActivity")//开放橱柜路由
                            .withParcelable("key_custom_mode", model)
                            .withBoolean("hasDesk", hasDesk)
                            .navigation();
                }

            }
        }, 1000);
    }

    private int height = 1;

    /**
     * -1 means no side cabinet, and it is reset to -1 whenever the width drops to 1100 or less.
     */
    private int side_cabinet_type = -1;//左边为0，右边为1

    @OnCheckedChanged({R2.id.rb_side_cabinet_left, R2.id.rb_side_cabinet_right})
    public void onRadioCheck(CompoundButton button, boolean b) {
        int id = button.getId();
        // Only the checked event writes a value, so the unchecked event from the other button, or
        // from clearCheck, leaves it unchanged.
        if (id == cn.tellazo.operation.R.id.rb_side_cabinet_left && b) {
            side_cabinet_type = 0;
        } else if (id == cn.tellazo.operation.R.id.rb_side_cabinet_right && b) {
            side_cabinet_type = 1;
        }
    }

    final void setValue() {
        // Both user and cabinet width come from the width slider, while cabinet height is fixed at
        // 2371 and depth at 586, whatever height the user chose.
        model = new CustomModel()
                .setUserWidth(mAspCabinetWidth.getValue())
                .setUserHeight(mAspCabinetHeight.getValue())
                .setCabinetHeight(2371)
                .setCabinetWidth(mAspCabinetWidth.getValue())
                .setCabinetThick(586)
                .setSide_cabinet_type(side_cabinet_type)
                .setType(mStyle)
                .setHasDesk(mTableType);

    }

}
