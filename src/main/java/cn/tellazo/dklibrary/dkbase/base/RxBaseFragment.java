/*
 * Turns the fragment's lifecycle callbacks into a stream of LifeEvent values held in a
 * BehaviorSubject. Streams composed with the transformers from bindUntilEvent or bindToLifecycle
 * are tied to that subject. Callbacks on the way up emit after calling super, and teardown
 * callbacks emit before it, so observers see a teardown event while the fragment is still intact.
 */
package cn.tellazo.dklibrary.dkbase.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.trello.rxlifecycle.LifeEvent;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle2;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Fragment counterpart of BaseAutoRxActivity: publishes LifeEvent values so Rx streams can be
 * bound to this fragment's lifecycle.
 */
public class RxBaseFragment extends Fragment implements LifecycleProvider<LifeEvent> {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound
     * mid-lifecycle learns the current stage; before onAttach it holds no value.
     */
    private final BehaviorSubject<LifeEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @CheckResult
    @NonNull
    public final Observable<LifeEvent> lifecycle() {
        // Exposed as a plain Observable, so callers can read events but not emit them.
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
        return RxLifecycle2.bindLifecycle(lifecycleSubject);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // ATTACH is the first value the subject ever holds.
        lifecycleSubject.onNext(LifeEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifeEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Emitted from onViewCreated, so a subclass overriding it must call super or CREATE_VIEW
        // never appears.
        lifecycleSubject.onNext(LifeEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifeEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifeEvent.RESUME);
    }

    // Teardown events go out before super, as in the activity.
    @Override
    @CallSuper
    public void onPause() {
        lifecycleSubject.onNext(LifeEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(LifeEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // Emitted before super, while the fragment's view still exists.
        lifecycleSubject.onNext(LifeEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(LifeEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        // The subject is never completed, so DETACH stays its latest value and is replayed to any
        // later subscriber.
        lifecycleSubject.onNext(LifeEvent.DETACH);
        super.onDetach();
    }
}
