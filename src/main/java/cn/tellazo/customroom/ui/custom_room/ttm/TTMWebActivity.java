/*
 * Shows a web page in a WebView, taking its title and address from the "title" and "url" intent
 * extras, and exposes native callbacks to the page under the name "android". When the page asks to
 * save, the activity first checks VIP status, then available coupons, and only then shows a
 * completion dialog whose result goes back to the page through ThreeDMethods.saveScheme. VIP
 * status can come from the stored user, from an E_PayForVip bus event, or from CheckVipAspect
 * proceeding through CheckVipClosure into checkVipBody. The activity stays registered on AppBus
 * from onCreate until onDestroy.
 */
package cn.tellazo.customroom.ui.custom_room.ttm;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.customroom.R;
import cn.tellazo.customroom.widget.dialog.CustomRoomCompleteDialog;
import cn.tellazo.customroom.widget.dialog.CustomRoomTipsDialog;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseWebviewActivity;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_PayForScheme;
import cn.tellazo.dklibrary.dkotto.event.E_PayForVip;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.zero.aop.CheckVipAspect;
import cn.zero.lib.CheckVip;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.otto.Subscribe;

import java.lang.annotation.Annotation;

import me.jessyan.autosize.internal.CancelAdapt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/custom/TTMWebActivity")
public class TTMWebActivity extends BaseWebviewActivity implements CancelAdapt {
    /**
     * Filled in on the first checkVip call by a reflection lookup and reused on later calls.
     */
    private static Annotation checkVipAnnotation;
    /**
     * Built once by preClinit in the static initializer, before any checkVip call can read it.
     */
    private static JoinPoint.StaticPart checkVipStaticPart = null;

    private String title;
    private String url;
    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows the toast rather than closing.
     */
    private long exitTime;
    private boolean isVip = false;
    /**
     * Set only by a successful E_PayForScheme event; while true, checkCoupons passes without
     * reading the user's available times.
     */
    private boolean hasPayCoupons = false;//是否购买出券

    /**
     * Created on the first confirmed save and reused for every later one.
     */
    private CustomRoomCompleteDialog completeDialog;

    static {
        preClinit();
    }

    // 为 checkVip 的切面调用准备连接点信息
    private static void preClinit() {
        Factory factory = new Factory("TTMWebActivity.java", TTMWebActivity.class);
        checkVipStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "checkVip", "cn.tellazo.customroom.ui.custom_room.ttm.TTMWebActivity", "", "",
                        "", "void"), 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration the @Subscribe handlers below receive no payment events.
        AppBus.getInstance().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_ttm_webview;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hasPayCoupons = false;
        AppBus.getInstance().unregister(this);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Extras are read here so that url, title and isVip are set before the base class builds
        // the content view.
        loadData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // loadData also recomputes isVip from the stored user, so a true value set by a payment
        // event becomes false again if the stored status is not 2.
        loadData(intent);
        wb.loadUrl(url);
    }

    private void loadData(Intent intent) {
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        User userInfo = (User) DKApplication.getUserInfo();
        // A null user counts as not VIP; only status 2 counts as VIP.
        isVip = userInfo != null && userInfo.getStatus() == 2;
    }

    @Override
    public void addTitleType() {
        iv_back1.setVisibility(View.GONE);
        wb.addJavascriptInterface(new WebDesignJavascriptInterface(), "android");
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wb != null) {
            // Each resume asks the page to recompute its size; wb is checked for null first.
            wb.loadUrl("javascript:ThreeDMethods.resizeWindow()");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wb != null) {
                wb.loadUrl("javascript:ThreeDMethods.onBackClick()");
            }
            // Example: first press at time t shows the toast and sets exitTime to t; a press at
            // t+1500 closes the activity; a press at t+2500 shows the toast again. The back key is
            // consumed either way.
            if (System.currentTimeMillis() - exitTime > 2000) {
                exitTime = System.currentTimeMillis();
                DkToastUtil.toToast(getString(R.string.backsure_ttm));
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs only if CheckVipAspect proceeds. It only sets the flag and opens no dialog, so the page
     * must call confirmSaveToComplete again to continue.
     */
    static final void checkVipBody(TTMWebActivity activity, JoinPoint joinPoint) {
        activity.isVip = true;
    }

    /**
     * 交给 CheckVipAspect 处理，通过后执行 checkVipBody
     */
    @CheckVip(demandType = 10087)
    protected void checkVip() {
        try {
            // The closure state holds this activity and the join point in that order, which is the
            // order CheckVipClosure.run reads them.
            JoinPoint joinPoint = Factory.makeJP(checkVipStaticPart, this, this);
            CheckVipAspect aspect = CheckVipAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CheckVipClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkVipAnnotation;
            if (annotation == null) {
                annotation = TTMWebActivity.class.getDeclaredMethod("checkVip").getAnnotation(CheckVip.class);
                checkVipAnnotation = annotation;
            }
            // Whether checkVipBody runs depends entirely on the aspect proceeding the join point.
            aspect.checkVipProcess(proceedingJoinPoint, (CheckVip) annotation);
        } catch (Throwable throwable) {
            // Passes any throwable from the aspect, checked ones included, out unchanged and
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * 检查是否有可用次数，没有则弹窗提示去购买
     */
    protected boolean checkCoupons() {
        if (hasPayCoupons) return true;
        User userInfo = (User) DKApplication.getUserInfo();
        // A null user, or zero or fewer available times, shows the purchase prompt and blocks the
        // save.
        if (userInfo == null || userInfo.getAvailable_times() <= 0) {
            CustomRoomTipsDialog customRoomTipsDialog = new CustomRoomTipsDialog(mContext, (dialog, which) -> {
                // Only button 1 opens the purchase screen and closes the dialog; any other button
                // leaves the dialog as it is.
                if (which == 1) {
                    ARouter.getInstance().build("/app/PurchaseCouponsActivity").navigation();
                    dialog.dismiss();
                }
            }, R.layout.dialog_custom_no_coupons_tips);
            customRoomTipsDialog.show();
            return false;
        }
        return true;
    }

    @Subscribe
    public void payForVip(E_PayForVip payForVip) {
        if (payForVip.isSuccess()) {
            isVip = true;
        }
    }

    @Subscribe
    public void payForScheme(E_PayForScheme vip) {
        if (vip.isSuccess()) {
            hasPayCoupons = true;
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public class WebDesignJavascriptInterface {
        @JavascriptInterface
        public void finishTTM() {
            ActivityManager.getAppManager().finishActivity(TTMWebActivity.class);
        }

        /**
         * TTM创建的方案保存成功,跳转到商城 方案详情页面
         */
        @JavascriptInterface
        public void saveResult(String id) {
            String sku_url = BaseUrlApi.getSHOP_GOODS_DETAIL() + "?id=" + id + "&from=3&user_id=" + DKApplication.getUserId_2() +
                    "&user_token=" + DKApplication.getToken() + "&entrance=edit_closet&closet_type=ttm";
            ARouter.getInstance().build("/app/EZoneDetailActivity")
                    .withString("url", sku_url)
                    .navigation();
            // The activity is closed after the navigation request, so the detail page replaces it.
            ActivityManager.getAppManager().finishActivity(TTMWebActivity.class);
        }

        /**
         * 确认保存去完成
         * 判断是否是 vip
         * 如果不是Vip  进行 vip 校验
         * 如果是Vip  检查可用次数后弹出 对话框
         */
        @JavascriptInterface
        public void confirmSaveToComplete() {
            // The bridge calls in on its own thread; the check and the dialogs run on the UI thread.
            runOnUiThread(() -> {
                // A non-VIP user gets only the VIP check on this call; the coupon check and the
                // dialog wait for a later call.
                if (!isVip) {
                    checkVip();
                    return;
                }
                if (!checkCoupons()) return;
                if (completeDialog == null) {
                    // The dialog result is posted to the WebView so that loadUrl runs on its
                    // thread.
                    completeDialog = new CustomRoomCompleteDialog(mContext, (dialog, which) -> wb.post(() -> {
                        // 转义后放进 JS 字符串字面量
                        String escaped = which == null ? null : which.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r");
                        wb.loadUrl("javascript:ThreeDMethods.saveScheme('" + escaped + "')");
                    }));
                }
                // setInfo runs before every show, including when the dialog is reused.
                completeDialog.setInfo();
                completeDialog.show();
            });
        }
    }
}
