/*
 * Collects a door opening's width, height and strip option through slider views, writes them into
 * the routed-in CustomModel, and redraws them in an embedded web page. ARouter injects the type,
 * publish flag and model when the title is added, and the page is loaded at that point.
 * setWebViewParams runs onUp once at start and again one second after the page stops loading
 * resources. onUp copies the widget values into the model and passes them to a page function.
 * Confirming opens either the publish screen or the next step screen with the same model.
 */
package cn.tellazo.operation.move_door;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkotto.DKHandler;
import cn.tellazo.dklibrary.dkui.X5WebView;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.R2;
import cn.tellazo.operation.SetParamsActivity;
import cn.tellazo.operation.pojo.CustomModel;
import cn.tellazo.operation.widget.AutoSetParamsView;
import cn.tellazo.operation.widget.AutoSetParamsViewMoveDoor;
import cn.tellazo.operation.widget.AutoStripView;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.symemex.design.R;

/**
 * 类描述：移门定制计算柜体参数
 */
@Route(path = "/step/MoveDoorSetCabinetParamsActivity", extras = 1)
public class MoveDoorSetCabinetParamsActivity extends SetParamsActivity implements AutoSetParamsView.OnTouchUpListener {

    /**
     * Each ID must be the one the binding class looks up under the matching name.
     */
    @BindView(R2.id.iv_ima)
    ImageView mIvIma;

    @BindView(R2.id.iv_show_type)
    ImageView mIvShowType;

    @BindView(R2.id.tv_hint_txt2)
    TextView mTvHintTxt2;

    @BindView(R2.id.asp_door_height)
    AutoSetParamsView mAspDoorHeight;

    @BindView(R2.id.asp_door_width)
    AutoSetParamsViewMoveDoor mAspDoorWidth;

    @BindView(R2.id.asv)
    AutoStripView mAsv;

    @BindView(R2.id.content)
    LinearLayout mContent;

    @BindView(R2.id.wb_hole)
    X5WebView wbHole;

    /**
     * Chooses which pair of images showIv shows; it starts true and flips on each tap of
     * mIvShowType.
     */
    boolean isShow = true;

    @Autowired(name = "demand_type")
    int demandType;

    @Autowired(name = "is_publish")
    boolean isPublish;

    @Autowired(name = "custom_model")
    CustomModel model;

    private int holeType;
    /**
     * 开孔图形url
     */
    private String url = "https://viewer.example/?type=adjustrqs";

    /**
     * Script prefix. onUp appends six comma-separated arguments, then the colour as a quoted
     * string, then the closing parenthesis, and loadUrl runs the result inside the page.
     */
    private String method = "javascript:eggshell.eventManager.innerAdjust.setAdjustData(";


    @Override
    public int getLayoutId() {
        return cn.tellazo.operation.R.layout.step_activity_move_door_set_cabinet_params;
    }

    @Override
    public void addTitleType() {
        // Injection must come first, because the title, holeType and later steps all read
        // demandType, isPublish and model.
        ARouter.getInstance().inject(this);
        addTextTitle(CommonTitleUtil.getaddCommonTitle(isPublish, demandType));
        wbHole.loadUrl(url);
        // Read once here; onUp converts it through getActualHoleType on every redraw.
        holeType = model.getHoleType();
    }

    @Override
    public void initComponents() {
        super.initComponents();
        initKeyBoardListener(mAspDoorWidth, mAspDoorHeight, mAspDoorHeight);
    }

    @Override
    public void onUp() {
        // Syncing first makes the script carry the sliders' current values rather than the
        // previous ones.
        setValue();
        String color = null;
        // Only "-1", "000" and "004" are mapped; any other code leaves color null, which string
        // concatenation writes into the script as 'null'.
        switch (model.getSKColor()) {
            case "-1":
                color = "no";
                break;
            case "000":
                color = "white";
                break;
            case "004":
                color = "gray";
                break;
        }
        // Example: if hole type is 1, width 2444, height 2410, both bars 50 and colour "000", the
        // script ends in setAdjustData(3,2444,2410,2900,50,50,'white').
        String script = method + getActualHoleType(holeType) + "," + model.getHoleWidth() + "," + model.getDoorHeight() + ","
                + "2900" + "," + model.getLeftBarWidth() + "," + model.getRightBarWidth() + ",'" + color + "')";
        Logger.e(script);
        if (wbHole != null) {
            wbHole.loadUrl(script);
            // Returning true consumes every touch, so the drawing cannot be scrolled or tapped
            // once the first update has run.
            wbHole.setOnTouchListener((v, event) -> true);
        }
    }

    void setValue() {
        // Does nothing until both the model and the width slider exist. Hole width and door width
        // both take the width slider's value.
        if (model != null && mAspDoorWidth != null) {
            model.setHoleWidth(mAspDoorWidth.getValue());
            model.setDoorWidth(mAspDoorWidth.getValue());
            model.setDoorNum(mAspDoorWidth.getDoorCount());
            model.setDoorHeight(mAspDoorHeight.getValue());
            model.setSet(mAsv.isSet());
            model.setSKColor(mAsv.getColors());
        }
    }

    @Override
    public void initData() {
        showIv(mIvIma, isShow);
        // Deferred until after the content's layout pass, so the listeners and starting values are
        // applied to sliders that have already been laid out.
        mContent.post(() -> {
            mAspDoorWidth.setOnKeyboardChangeListener(this);
            mAspDoorWidth.setmUpListener(this);
            mAspDoorHeight.setmUpListener(this);
            mAspDoorWidth.updateProgressFormClick(0, 2444);
            mAspDoorHeight.updateProgressFormClick(0, 2410);
        });
        mAsv.setTextShow("白色", "灰色", "不安装");
        mAspDoorWidth.setHintText(getResources().getString(cn.tellazo.operation.R.string.step_inwall_hint_text, "门口宽度", 1182, 5000));
        // The lower bound in the hint is computed as 2410 - 374 = 2036.
        mAspDoorHeight.setHintText(getResources().getString(cn.tellazo.operation.R.string.step_inwall_hint_text, "门口高度", (2410 - 374), 2900));
        setWebViewParams();
    }

    /**
     * 开孔图webView参数配置
     */
    private void setWebViewParams() {
        DKHandler handler = new DKHandler(this);
        Runnable runnable = MoveDoorSetCabinetParamsActivity.this::onUp;
        WebViewClient client = new WebViewClient() {

            /**
             * 防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // 资源加载停止1秒后再刷新开孔图
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            }
        };
        wbHole.setWebViewClient(client);
        // Runs onUp once right away, before any resource has loaded.
        handler.post(runnable);
        try {
            // Build.VERSION.SDK is a string; if parsing fails, the catch skips only the
            // acceleration flag and cookie syncing still runs.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            // 忽略，继续同步cookie
        }
        // The sync manager has to be created before getInstance can return it.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    private void showIv(ImageView iv, boolean isShow) {
        if (isShow) {
            mIvShowType.setImageResource(cn.tellazo.operation.R.mipmap.step_ic_customizedparameter_topview_all);
            iv.setImageResource(cn.tellazo.operation.R.mipmap.step_pic_customizedparameter_sample_inwall);
        } else {
            mIvShowType.setImageResource(cn.tellazo.operation.R.mipmap.step_ic_customizedparameter_fontview_all);
            iv.setImageResource(cn.tellazo.operation.R.mipmap.step_pic_customizedparameter_topviewsample_inwall);
        }
    }

    @OnClick({R2.id.iv_show_type})
    @onSingleClick
    public void onIvShowTypeClicked(View view) {
        isShow = !isShow;
        showIv(mIvIma, isShow);
    }

    @OnClick(R2.id.tv_previous)
    @onSingleClick
    public void onPreviousClicked(View view) {
        finish();
    }

    @OnClick(R2.id.tv_affirm)
    @onSingleClick
    public void onAffirmlicked(View view) {
        setValue();
        // The publish path leaves this screen open and sets no result. The other path returns
        // RESULT_OK and closes this screen.
        if (isPublish) {
            ARouter.getInstance().build("/demand/PublishDemandActivity")
                    .withParcelable("demand_modle", model)
                    .withInt("demand_type", this.demandType)
                    .navigation();
        } else {
            ARouter.getInstance().build("/step/MoveDoorAffirmSetParamsActivity")
                    .withBoolean("is_publish", isPublish)
                    .withInt("demand_type", this.demandType)
                    .withParcelable("custom_model", this.model)
                    .navigation();
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * 实际孔位类型转开孔图孔位类型
     */
    private int getActualHoleType(int holeType) {
        // Within each block of four, the values 1, 2 and 3 map to 3, 1 and 2. So 5 becomes 7, 6
        // becomes 5 and 7 becomes 6. Multiples of four, and values outside 1 to 15, pass through
        // unchanged.
        switch (holeType) {
            case 1:
            case 5:
            case 9:
            case 13:
                return holeType + 2;
            case 2:
            case 6:
            case 10:
            case 14:
            case 3:
            case 7:
            case 11:
            case 15:
                return holeType - 1;
        }
        return holeType;
    }
}
