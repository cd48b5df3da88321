package cn.tellazo.dklibrary.dkotto;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * The app-wide Otto bus. Subscribers run on the main thread: a post from another thread (e.g. a
 * WebView JavaScript bridge) is handed to the main thread first.
 */
public class AppBus extends Bus {

    private static AppBus instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AppBus getInstance() {
        if (instance == null) {
            instance = new AppBus();
        }
        return instance;
    }

    @Override
    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(() -> super.post(event));
        }
    }
}
