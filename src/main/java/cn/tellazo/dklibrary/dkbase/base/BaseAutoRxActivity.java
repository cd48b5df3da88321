/*
 * Republishes the activity's lifecycle callbacks as LifeEvent values on a BehaviorSubject, so
 * RxJava streams can be ended at a lifecycle point through RxLifecycle2 transformers.
 * Creation-side events are emitted after the super call and teardown-side events before it, so
 * subscribers receive PAUSE, STOP and DESTROY while the activity is still in that state.
 */
package cn.tellazo.dklibrary.dkbase.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import cn.tellazo.dklibrary.dkutil.Logger;

import com.trello.rxlifecycle.LifeEvent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle2;
import com.zhy.autolayout.AutoLayoutActivity;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class BaseAutoRxActivity extends AutoLayoutActivity implements LifecycleProvider<LifeEvent> {


    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound late
     * still starts from the current state.
     */
    private final BehaviorSubject<LifeEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @CheckResult
    @NonNull
    public final Observable<LifeEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    @CheckResult
    @NonNull
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull LifeEvent event) {
        return RxLifecycle2.bindUntilEvent(lifecycleSubject, event);
    }


    @Override
    @CheckResult
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
            Logger.e("TAG","-------- 绑定生命周期 --------");
        return RxLifecycle2.bindLifecycle(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Three events in order: ATTACH, CREATE, CREATE_VIEW. onDestroy mirrors them with
        // DESTROY_VIEW, DESTROY, DETACH.
        lifecycleSubject.onNext(LifeEvent.ATTACH);
        lifecycleSubject.onNext(LifeEvent.CREATE);
        lifecycleSubject.onNext(LifeEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    protected void onStart() {
        // If super.onStart throws, the exception is printed and START is not emitted.
        try {
            super.onStart();
            lifecycleSubject.onNext(LifeEvent.START);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifeEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(LifeEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(LifeEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(LifeEvent.DESTROY_VIEW);
        lifecycleSubject.onNext(LifeEvent.DESTROY);
        lifecycleSubject.onNext(LifeEvent.DETACH);
        super.onDestroy();
    }


}
