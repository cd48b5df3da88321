/*
 * Shows a centered, untitled, full-screen dialog with three tappable areas: shape spark, apply
 * case and cancel. The constructors inflate the layout, bind views with ButterKnife and, in the
 * three-argument form, store the listener and may disable the shape-spark area. Each public click
 * handler builds a join point and an AroundClosure, then passes both and its cached onSingleClick
 * annotation to SingleClickAspectJ. The matching static body runs through that closure. The bodies
 * report APPLY or SHAPE_SPARK to the listener, dismiss the dialog, or both. show also hides the
 * system bars.
 */
package cn.tellazo.customroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.zero.aop.SingleClickAspectJ;
import cn.zero.lib.onSingleClick;

import com.symemex.design.R;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: 案例申请dialog
 */
public class RecommendCaseApplyDialog extends Dialog {
    /**
     * Cache of each handler's onSingleClick annotation, read by reflection on the first click and
     * reused after that.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    private static Annotation ajc$anno$2;
    /**
     * Static join-point parts, one per click handler, filled by ajc$preClinit when the class
     * loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    @BindView(R.id.iv_break_to_home)
    ImageView iv_break_to_home;
    /**
     * Set only by the three-argument constructor; the shape-spark and apply bodies call it.
     */
    private OnclickListener clickListener;

    /**
     * Action strings sent to the listener: APPLY from the apply-case area, SHAPE_SPARK from the
     * shape-spark area.
     */
    public static String APPLY = "APPLY";
    public static String SHAPE_SPARK = "SHAPE_SPARK";

    static {
        // Runs before any instance exists, so every click handler finds its static part already
        // built.
        ajc$preClinit();
    }

    //点击方法的切入点
    private static void ajc$preClinit() {
        // Each static part records the execution of one public void handler that takes a View
        // named view, and it is what Factory.makeJP later wraps.
        Factory factory = new Factory("RecommendCaseApplyDialog.java", RecommendCaseApplyDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onShapeSparkClicked",
                        "cn.tellazo.customroom.widget.dialog.RecommendCaseApplyDialog", "android.view.View", "view", "", "void"),
                79);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onIvBreakToHomeClicked",
                        "cn.tellazo.customroom.widget.dialog.RecommendCaseApplyDialog", "android.view.View", "view", "", "void"),
                85);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onIvCancelClicked",
                        "cn.tellazo.customroom.widget.dialog.RecommendCaseApplyDialog", "android.view.View", "view", "", "void"),
                92);
    }

    public RecommendCaseApplyDialog(@NonNull Context context) {
        // Uses the default light dialog theme.
        this(context, cn.tellazo.customroom.R.style.Theme_Light_Dialog);
    }

    public RecommendCaseApplyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        //设置对话框
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        this.setCanceledOnTouchOutside(false);


        // The layout is inflated with no parent, so the dialog window sizes itself around the
        // content view.
        View view = LayoutInflater.from(context).inflate(cn.tellazo.customroom.R.layout.dialog_recommend_case_apply, null);
        view.setBackgroundResource(cn.tellazo.customroom.R.color.tranparent);
        // Binding uses the inflated view as its source, so iv_break_to_home and the three click
        // listeners are in place before the view is attached.
        ButterKnife.bind(this, view);
        setContentView(view);
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
    }

    /**
     * @param unableShapeSpark 是否不能再次生成户型
     */
    public RecommendCaseApplyDialog(Context context, boolean unableShapeSpark, OnclickListener clickListener) {
        // Runs inflation and binding first, so iv_break_to_home is non-null when the flag below is
        // applied.
        this(context);
        this.clickListener = clickListener;
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
        // Setting a click listener makes a view clickable, so turning clickable off after binding
        // stops taps on ll_shape_spark; the image swap shows the disabled state.
        if (unableShapeSpark) {
            iv_break_to_home.setImageResource(cn.tellazo.customroom.R.mipmap.ic_case_shape_spark_unable);
            findViewById(cn.tellazo.customroom.R.id.ll_shape_spark).setClickable(false);
        }
    }

    /**
     * Reached through AjcClosure1; it notifies the listener without dismissing, so the dialog
     * stays open.
     */
    static final void onShapeSparkClickedBody(RecommendCaseApplyDialog dialog, View view, JoinPoint joinPoint) {
        dialog.clickListener.onClick(SHAPE_SPARK);
    }

    @OnClick({R.id.ll_shape_spark})
    @onSingleClick
    public void onShapeSparkClicked(View view) {
        // The args array order {dialog, view, joinPoint} must match the indices the closure's run
        // casts from state; the annotation lookup uses the exact method name and parameter type.
        try {
            //交由防重复点击切面处理
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new RecommendCaseApplyDialog$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = RecommendCaseApplyDialog.class.getDeclaredMethod("onShapeSparkClicked", View.class)
                        .getAnnotation(onSingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, including checked ones the method does not
            // declare.
            throw rethrow(thrown);
        }
    }

    /**
     * Dismisses first, then sends APPLY, so the listener runs with the dialog already closed.
     */
    static final void onIvBreakToHomeClickedBody(RecommendCaseApplyDialog dialog, View view, JoinPoint joinPoint) {
        dialog.dismiss();
        dialog.clickListener.onClick(APPLY);
    }

    @OnClick({R.id.ll_apply_case})
    @onSingleClick
    public void onIvBreakToHomeClicked(View view) {
        try {
            //交由防重复点击切面处理
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new RecommendCaseApplyDialog$AjcClosure3(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = RecommendCaseApplyDialog.class.getDeclaredMethod("onIvBreakToHomeClicked", View.class)
                        .getAnnotation(onSingleClick.class);
                ajc$anno$1 = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Cancel only closes the dialog; the listener is not told.
     */
    static final void onIvCancelClickedBody(RecommendCaseApplyDialog dialog, View view, JoinPoint joinPoint) {
        dialog.dismiss();
    }

    @OnClick({R.id.iv_cancel})
    @onSingleClick
    public void onIvCancelClicked(View view) {
        try {
            //交由防重复点击切面处理
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new RecommendCaseApplyDialog$AjcClosure5(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = RecommendCaseApplyDialog.class.getDeclaredMethod("onIvCancelClicked", View.class)
                        .getAnnotation(onSingleClick.class);
                ajc$anno$2 = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Receives the action string, APPLY or SHAPE_SPARK.
     */
    public interface OnclickListener {
        void onClick(String action);
    }

    @Override
    public void show() {
        // Any Exception from showing or hiding the bars is printed and swallowed, so callers never
        // see a failed show.
        try {
            super.show();
            hideBottomUIMenu();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Chooses flags by SDK level: 12 to 18 only hides navigation, 19 and up also goes full screen
     * with sticky immersive mode, and 11 or lower changes nothing. For example, SDK 18 takes the
     * first branch.
     */
    public void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    //不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type lets callers write throw rethrow(x), so the statement ends the branch.
        throw (T) thrown;
    }
}
