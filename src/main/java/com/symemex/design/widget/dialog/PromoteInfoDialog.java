/*
 * Shows a promotional image in a dialog. Tapping the image calls checkInfo, which packs
 * checkInfoBody into a closure and passes it, together with its CheckLogin annotation, to
 * CheckLoginAspect.CheckLoginProccess. The body runs only if the aspect proceeds; it then routes
 * to "/app/PromotionActivity" through ARouter and dismisses the dialog. The join-point descriptor
 * is built once in the static initializer, and the annotation is looked up on the first tap.
 * setUrl loads the image into the tappable view.
 */
package com.symemex.design.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.zero.aop.CheckLoginAspect;
import cn.zero.lib.CheckLogin;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PromoteInfoDialog extends Dialog {
    /**
     * Filled on the first checkInfo call by reflection and reused on later calls.
     */
    private static Annotation checkLoginAnnotation;
    private static JoinPoint.StaticPart checkInfoPart = null;
    private String url;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PromoteInfoDialog.java", PromoteInfoDialog.class);
        // Describes the execution of the public, no-argument, void checkInfo method. Every call
        // builds its join point from this descriptor.
        checkInfoPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "checkInfo", "com.symemex.design.widget.dialog.PromoteInfoDialog", "", "",
                        "", "void"), 58);
    }

    public PromoteInfoDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public PromoteInfoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_promote_info, null);
        setContentView(view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Same sizing as the other dialogs: screen width minus 30 dp.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - QMUIDisplayHelper.dp2px(context, 30);
        getWindow().setAttributes(lp);
        findViewById(R.id.iv_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInfo();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> PromoteInfoDialog.this.dismiss());
    }

    /**
     * Runs only through PromoteInfoDialog$AjcClosure1, that is, only after the login aspect lets
     * the call proceed.
     */
    static final void checkInfoBody(PromoteInfoDialog dialog, JoinPoint joinPoint) {
        ARouter.getInstance().build("/app/PromotionActivity").navigation();
        dialog.dismiss();
    }

    // 经 CheckLoginAspect 检查登录后再执行 checkInfoBody
    @CheckLogin
    public void checkInfo() {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkInfoPart, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // The state order must match the closure's casts: index 0 is the dialog and index 1 is
            // the join point.
            ProceedingJoinPoint proceedingJoinPoint = new PromoteInfoDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkLoginAnnotation;
            if (annotation == null) {
                annotation = PromoteInfoDialog.class.getDeclaredMethod("checkInfo").getAnnotation(CheckLogin.class);
                checkLoginAnnotation = annotation;
            }
            // Whether checkInfoBody runs, and when, is decided inside the aspect.
            aspect.CheckLoginProccess(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Whatever the aspect or body throws, checked or not, is thrown onward unchanged.
            throw rethrow(throwable);
        }
    }

    public void setUrl(String url) {
        this.url = url;
        // Loads the image into the same view whose tap triggers checkInfo.
        PicUtil.setNormalPhoto((ImageView) findViewById(R.id.iv_info), url);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
