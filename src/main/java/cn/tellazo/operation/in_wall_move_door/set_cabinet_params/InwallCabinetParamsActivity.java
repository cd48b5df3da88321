/*
 * Lets the user set hole width and door height for an in-wall sliding door with two
 * SetCabinetParamsView controls, mirroring both values in a size text and a SizeIndicatedView.
 * Lifting a finger from a control calls onUp, which copies the values into the routed CustomModel;
 * confirming copies them again and routes the model to case selection with RESULT_OK. A presenter
 * is attached in initComponents and detached in onDestroy. The confirm click goes through the
 * single-click aspect, which receives a join point and a closure that calls
 * onAffirmlicked_aroundBody0 if it proceeds.
 */
package cn.tellazo.operation.in_wall_move_door.set_cabinet_params;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.R;
import cn.tellazo.operation.R2;
import cn.tellazo.operation.SetParamsActivity;
import cn.tellazo.operation.pojo.CustomModel;
import cn.tellazo.operation.widget.SetCabinetParamsView;
import cn.tellazo.operation.widget.SizeIndicatedView;
import cn.zero.aop.SingleClickAspectJ;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/step/InwallSetCabinetParamsActivity")
public class InwallCabinetParamsActivity extends SetParamsActivity implements Contract.View, SetCabinetParamsView.OnTouchUpListener {
    /**
     * Caches the onSingleClick annotation of onAffirmlicked after the first click, so the
     * reflective lookup happens only once.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R2.id.asp_cabinet_width)
    SetCabinetParamsView mAspCabinetWidth;
    @BindView(R2.id.asp_door_height)
    SetCabinetParamsView mAspDoorHeight;
    @BindView(R2.id.tv_door_count)
    TextView mTvDoorCount;
    @BindView(R2.id.tv_size)
    TextView mTvSize;
    @BindView(R2.id.sizeIndicatedView)
    SizeIndicatedView sizeIndicatedView;
    @BindView(R2.id.tv_hint_txt2)
    TextView mTvHintTxt2;
    @Autowired(name = "custom_model")
    CustomModel model;
    @Autowired(name = "is_publish")
    boolean isPublish;
    @Autowired(name = "demand_type")
    int demandType;
    private Contract.Presenter mPresenter;
    private int holeType;
    /**
     * Built during field initialisation from the SD cache files directory, with a query string on
     * the page path.
     */
    private String  url =   "file://" + SDCacheDir.getInstance(this).filesDir + "threeD" + File.separator + "index.html?type=adjustrqs";
    @BindView(R2.id.content)
    LinearLayout mContent;
  private   String method="javascript:eggshell.eventManager.innerAdjust.setAdjustData(";

    static {
        // The join point static part must exist before the first confirm click, so it is built
        // when the class is loaded.
        ajc$preClinit();
    }

    // Join point description used by the single-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("InwallCabinetParamsActivity.java", InwallCabinetParamsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAffirmlicked",
                        "cn.tellazo.operation.in_wall_move_door.set_cabinet_params.InwallCabinetParamsActivity",
                        "android.view.View", "view", "", "void"), 218);
    }

    @Override
    public int getLayoutId() {
        return R.layout.step_activity_set_cabinet_params;
    }

    @Override
    public void addTitleType() {
        // The autowired model, isPublish and demandType stay at defaults until this inject call;
        // the next lines read them, and model must not be null here.
        ARouter.getInstance().inject(this);
        addTextTitle(CommonTitleUtil.getaddCommonTitle(isPublish, demandType));
        new File(url).exists();
        holeType = model.getHoleType();
    }

    @Override
    public void initComponents() {
        super.initComponents();
        initKeyBoardListener(mAspDoorHeight, mAspCabinetWidth);
        mPresenter = new Presenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The listener setup is queued on mContent's message queue, so it runs after initData
        // returns rather than immediately.
        mContent.post(() -> {
            mAspCabinetWidth.setmUpListener(InwallCabinetParamsActivity.this);
            mAspCabinetWidth.setOnKeyboardChangeListener(InwallCabinetParamsActivity.this);
            mAspCabinetWidth.setOnDoorInfoChangeListener(s -> mTvDoorCount.setText(s));
            // This width default and the height 2410 below are the same numbers upDataSize shows
            // after the posted block is queued, so the text matches the controls from the start.
            mAspCabinetWidth.setDefaultDoorNumValue(2444);
            mAspDoorHeight.setmUpListener(this);
            mAspDoorHeight.setOnKeyboardChangeListener(this);
            mAspDoorHeight.updateProgressFormClick(0, 2410);
            mAspCabinetWidth.setValueListener(new SetCabinetParamsView.OnValueUpdateListener() {
                @Override
                public void onUpdate(int num) {
                    upDataSize(num, mAspDoorHeight.getValue());
                    // Each listener pairs its new value with the other control's current value, so
                    // the text and the indicator always show both dimensions.
                    sizeIndicatedView.changeSize(num, mAspDoorHeight.getValue());
                }
            });

            mAspDoorHeight.setValueListener(new SetCabinetParamsView.OnValueUpdateListener() {
                @Override
                public void onUpdate(int num) {
                    upDataSize(mAspCabinetWidth.getValue(), num);
                    sizeIndicatedView.changeSize(mAspCabinetWidth.getValue(), mAspDoorHeight.getValue());
                }
            });

        });
        // Runs before the posted block above, so the size text is filled even before the controls
        // are wired.
        upDataSize(2444, 2410);
    }

  final   void  upDataSize(int width, int height){
        mTvSize.setText("宽：" + width + "\n高：" + height);
    }

    @Override
    public void onUp() {
        // The model is updated from the controls before any of its values are read.
        setValue();
        String switchSKColor = null;
        // A code matching none of the three cases leaves switchSKColor null. setValue has just set
        // the code to "000" whenever model and mAspCabinetWidth are non-null, so in that case the
        // result is "white".
        switch (model.getSKColor()) {
            case "000":
                switchSKColor = "white";
                break;
            case "004":
                switchSKColor = "gray";
                break;
            case "-1":
                switchSKColor = "no";
                break;
        }
        String methods=method+getActualHoleType(holeType)+","+model.getHoleWidth()+","+model.getDoorHeight()+","+model.getHoleTopLevelHeight()+","+model.getLeftBarWidth()+","+
                model.getRightBarWidth()+",'"+switchSKColor+"')";
    }


    @OnClick(R2.id.tv_select_door)
    public void onSelectDoorClicked(View view) {
        mAspCabinetWidth.onSelectDoorClicked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Holds the real confirm behaviour: store the values, open case selection with the in-wall
     * path, then return RESULT_OK and close.
     */
    static final void onAffirmlicked_aroundBody0(InwallCabinetParamsActivity activity, View view, JoinPoint point) {
        activity.setValue();
        ARouter.getInstance().build("/custom/SelectCaseActivity")
                .withParcelable("key_custom_mode", activity.model)
                .withString("custom_path", "/custom/InWallActivity")
                .navigation();
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    // Runs the click body through the single-click aspect
    @OnClick(R2.id.tv_affirm)
    @onSingleClick
    public void onAffirmlicked(View view) {
        try {
            // Packs this click's target, this and view into a join point for the aspect.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The closure carries the activity, view and join point so the aspect can call the
            // click body later or not at all.
            ProceedingJoinPoint proceedingPoint = new InwallCabinetParamsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = InwallCabinetParamsActivity.class.getDeclaredMethod("onAffirmlicked", View.class)
                        .getAnnotation(onSingleClick.class);
                ajc$anno$0 = annotation;
            }
            // The aspect decides whether the click proceeds, using the onSingleClick annotation's
            // settings.
            aspect.SingleClickProcess(proceedingPoint, (onSingleClick) annotation);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method unwrapped.
            throw rethrow$(thrown);
        }
    }

    private void setValue() {
        // Does nothing when the model was not injected or the views are not bound yet.
        if (model != null && mAspCabinetWidth != null) {
            model.setHoleWidth(mAspCabinetWidth.getValue());
            model.setDoorNum(mAspCabinetWidth.getDoorCount());
            model.setDoorHeight(mAspDoorHeight.getValue());
            // The same control value is written as both door height and hole top level height.
            model.setHoleTopLevelHeight(mAspDoorHeight.getValue());
            // Bar widths are normalised to on or off: for example 150 becomes 200, and 0 or any
            // negative value becomes 0.
            model.setLeftBarWidth(model.getLeftBarWidth() > 0 ? 200 : 0);
            model.setRightBarWidth(model.getRightBarWidth() > 0 ? 200 : 0);
            model.setSet(false);
            model.setSKColor("000");
        }
    }


    /**
     * Rearranges types within each block of four: 1 gives 3, 2 gives 1, 3 gives 2, and likewise
     * 5→7, 6→5, 7→6 up to 13→15, 14→13, 15→14. Multiples of four and values outside 1 to 15 are
     * returned unchanged.
     */
    public int getActualHoleType(int holeType) {
        if (holeType == 1 || holeType == 5 || holeType == 9
                || holeType == 13) {
            holeType = holeType + 2;

        } else if (holeType == 2 || holeType == 6 || holeType == 10
                || holeType == 14) {
            holeType = holeType - 1;
        } else if (holeType == 3 || holeType == 7 || holeType == 11
                || holeType == 15) {
            holeType = holeType - 1;
        }

        return holeType;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the original throwable is thrown as is,
        // even though the caller sees only a RuntimeException return type.
        throw (T) thrown;
    }

}
