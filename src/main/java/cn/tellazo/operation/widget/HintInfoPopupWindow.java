/*
 * A popup that shows a hint text just above an anchor view and closes itself after 2 seconds. The
 * constructor inflates the content and measures its height once. showUp uses that height to place
 * the window above the anchor, then starts an Rx timer. Each timer is kept in a
 * CompositeSubscription so a new showUp can replace the old timer and close can cancel all of
 * them.
 */
package cn.tellazo.operation.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkui.popwin.DKPopWindow;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.operation.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class HintInfoPopupWindow extends DKPopWindow {


    private TextView tvHint;
    private int measuredHeight;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public HintInfoPopupWindow(Context context, String content) {
        super(context);
        initalize(context, content);
    }


    private void initalize(Context context, String content) {
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_hint_info, null);
        tvHint = (TextView) inflate.findViewById(R.id.tv_hint);
        // With null or empty content, the layout's own text stays.
        if (!TextUtils.isEmpty(content))
            tvHint.setText(content);
        setContentView(inflate);
        setOutsideTouchable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundDrawable(context.getDrawable(R.color.tranparent));
        } else {
            setBackgroundDrawable(context.getResources().getDrawable(R.color.tranparent));
        }

        // A spec of 0 is UNSPECIFIED, so the content is measured at its natural size before it is
        // attached to any window.
        inflate.measure(0, 0);
        measuredHeight = inflate.getMeasuredHeight();
    }


    public void showUp(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // x is the anchor's left edge plus 8 dp, and y is its top minus the content height minus 5
        // px. An anchor at (100, 600) with height 80 and 8 dp = 16 px gives (116, 515).
        showAtLocation(view, Gravity.NO_GRAVITY, loc[0] + QMUIDisplayHelper.dpToPx(8), loc[1] - measuredHeight - 5);
        start();
    }

    Subscription subscription;

    private void start() {
        // Removing the previous timer from the composite cancels it, so repeated showUp calls
        // leave only the newest 2-second countdown.
        compositeSubscription.remove(subscription);
        // observeOn moves the dismiss onto the main thread, because the timer fires on a
        // background scheduler.
        subscription = Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        dismiss();
                    }
                });
        compositeSubscription.add(subscription);
    }

    protected void close() {
        // Once unsubscribed, the composite also cancels any timer added later, so a showUp after
        // close no longer closes by itself.
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed())
            compositeSubscription.unsubscribe();
    }
}
