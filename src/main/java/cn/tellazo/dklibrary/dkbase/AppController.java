/*
 * Keeps one process-wide instance that holds four lists of UI listeners, each with a register
 * method that skips duplicates and a post method that calls every registered listener later on the
 * main thread. Creating the instance also starts a background thread with its own looper.
 * Registration and dispatch share the plain lists, so all registering and unregistering should
 * happen on the main thread. A key-to-Handler map is exposed for callers to share handlers; this
 * class never reads it itself.
 */
package cn.tellazo.dklibrary.dkbase;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.tellazo.dklibrary.pojo.home.BuildingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppController {
    private static final String TAG = AppController.class.getCanonicalName();

    private static AppController instance;

    /**
     * Locks on the class object on every call, so only one instance is ever built. The first call
     * also starts the LooperThread through the private constructor.
     */
    public static AppController getInstance() {
        synchronized (AppController.class) {
            if (instance == null) {
                instance = new AppController();
            }
        }
        return instance;
    }

    private Map<String, Handler> handlerMap = new HashMap<>();
    private List<OnRefreshMenuListener> onRefreshMenuListeners = new ArrayList<>();
    private List<OnTargetPayListener> onTargetPayListeners = new ArrayList<>();
    private List<OnRefreshShopCarListener> onRefreshShopCarListeners = new ArrayList<>();
    private List<OnRefreshHouseConfigListener> onRefreshHouseConfigListeners = new ArrayList<>();

    /**
     * Bound to the main looper when the class loads, so each post* method below runs its listeners
     * on the main thread.
     */
    public static Handler mMainHandler = new Handler(Looper.getMainLooper());

    public Map<String, Handler> getHandlerMap() {
        return handlerMap;
    }

    private LooperThread looperThread;

    /**
     * The thread's handler and looper fields are assigned only once run() executes. Reading them
     * right after start() can still give null.
     */
    private AppController() {
        looperThread = new LooperThread();
        looperThread.setName("LooperThread");
        looperThread.start();
    }

    /**
     * A listener already in the list is ignored, so a listener registered twice is still called
     * once per post.
     */
    public void regOnRefreshMenuListener(OnRefreshMenuListener onRefreshMenuListener) {
        if (onRefreshMenuListeners.contains(onRefreshMenuListener)) {
            return;
        }
        onRefreshMenuListeners.add(onRefreshMenuListener);
    }

    public void unRegOnRefreshMenuListener(OnRefreshMenuListener onRefreshMenuListener) {
        onRefreshMenuListeners.remove(onRefreshMenuListener);
    }

    /**
     * The position is captured and delivered on a later main-thread pass, not during this call. A
     * listener that unregisters itself inside refreshMenu changes the ArrayList while it is being
     * iterated, which throws ConcurrentModificationException.
     */
    public void postOnRefreshMenuListener(int position) {
        mMainHandler.post(() -> {
            for (OnRefreshMenuListener onRefreshMenuListener : onRefreshMenuListeners) {
                onRefreshMenuListener.refreshMenu(position);
            }
        });
    }

    /**
     * Skips a listener that is already registered, the same as the menu list.
     */
    public void regOnTargetPayListener(OnTargetPayListener onTargetPayListener) {
        if (onTargetPayListeners.contains(onTargetPayListener)) {
            return;
        }
        onTargetPayListeners.add(onTargetPayListener);
    }

    /**
     * Both strings are captured and passed unchanged to every listener on the main thread.
     */
    public void postOnTargetPayListener(String targetType, String shopType) {
        mMainHandler.post(() -> {
            for (OnTargetPayListener onTargetPayListener : onTargetPayListeners) {
                onTargetPayListener.targetPay(targetType, shopType);
            }
        });
    }

    /**
     * Skips a listener that is already registered.
     */
    public void regOnRefreshShopCarListener(OnRefreshShopCarListener onRefreshShopCarListener) {
        if (onRefreshShopCarListeners.contains(onRefreshShopCarListener)) {
            return;
        }
        onRefreshShopCarListeners.add(onRefreshShopCarListener);
    }

    public void postOnRefreshShopCarListener(boolean isRefresh) {
        mMainHandler.post(() -> {
            for (OnRefreshShopCarListener onRefreshShopCarListener : onRefreshShopCarListeners) {
                onRefreshShopCarListener.refresh(isRefresh);
            }
        });
    }

    /**
     * Skips a listener that is already registered.
     */
    public void regOnRefreshHouseConfigListener(OnRefreshHouseConfigListener listener) {
        if (onRefreshHouseConfigListeners.contains(listener)) {
            return;
        }
        onRefreshHouseConfigListeners.add(listener);
    }

    /**
     * The same data object is handed to every registered listener; none receives a copy.
     */
    public void postOnRefreshHouseConfigListener(BuildingType.BuildingInfo.Data data) {
        mMainHandler.post(() -> {
            for (OnRefreshHouseConfigListener listener : onRefreshHouseConfigListeners) {
                listener.addRefreshData(data);
            }
        });
    }


    /**
     * Runs a looper on its own thread. Messages sent to its handler are received and dropped,
     * because handleMessage is empty.
     */
    public class LooperThread extends Thread {

        public Handler handler;
        public Looper looper;

        @Override
        public void run() {
            Looper.prepare();
            looper = Looper.myLooper();
            // The no-argument Handler constructor binds to the current thread's looper, so it must
            // come after Looper.prepare().
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                }
            };

            // Blocks this thread and processes its message queue until the looper is quit.
            Looper.loop();
        }
    }

}
