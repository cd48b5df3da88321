package cn.tellazo.customroom.ui.custom_room.porch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomService;
import cn.tellazo.customroom.pojo.remote.RuQiangShiSavePost;
import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.HGBGroup;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZHGood;
import cn.tellazo.customroom.ui.select_case.SelectCaseActivity;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;

import com.symemex.design.host.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * What the designer jobs share: a user who may design and save (VIP with save coupons, as the app
 * reads it back), the timed steps between screens, and completing a design under a name.
 */
public final class DesignerHost {

    private DesignerHost() {
    }

    public static BackendServer startWithDesigner(String mobile) throws Exception {
        BackendServer server = AppHost.startBackend();
        AppHost.agreeAnew();
        AppHost.signIn(server, mobile);
        AppHost.becomeVip(server, mobile, 2);
        return server;
    }

    /** Lets the main thread's clock run on by the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * From a set-params screen whose confirm was tapped: the case picker it opened asks the server
     * for the cases; a porch case opens the designer 2 s after it arrives, the other cases are
     * listed and the first one is tapped.
     */
    public static Activity designerAfterCasePicker(Activity params) throws Exception {
        Activity picker = AppHost.startNext(params);
        ViewPager cases = picker.findViewById(R.id.vp);
        AppHost.waitFor(() -> cases.getAdapter() != null || shadowOf(picker).peekNextStartedActivity() != null, 5000);
        idle(2000);
        if (shadowOf(picker).peekNextStartedActivity() == null && cases.getAdapter() != null) {
            cases.getChildAt(0).performClick();
        }
        return AppHost.startNext(picker);
    }

    /**
     * Taps complete on the designer's right bar, names the scheme in the dialog and saves; returns
     * the id of the stored scheme that the designer's next screen (its price page) shows, or null.
     */
    public static String complete(Activity designer, String name) throws Exception {
        idle(1000);
        designer.findViewById(R.id.custom_right_nav_complete).performClick();
        Dialog dialog = AppHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.tv_save).performClick();
        AppHost.waitFor(() -> {
            idle(1000);
            return shadowOf(designer).peekNextStartedActivity() != null;
        }, 10000);
        Intent next = shadowOf(designer).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // The price page gets the id in its address (?id=N&...) or as scheme_id.
        String url = next.getStringExtra("url");
        return url != null ? url.replaceAll(".*[?&]id=(\\d+).*", "$1") : String.valueOf(next.getIntExtra("scheme_id", 0));
    }

    /**
     * Saves the scheme as the user's and opens it again by its id, as a case page does: the case
     * picker reads it and opens its designer 2 s later.
     */
    public static Activity openSaved(SchemesBean scheme) throws Exception {
        String id = BaseApi.getRetrofitInstance().create(CustomService.class)
                .storeZHG(new RuQiangShiSavePost().setScheme(scheme)).toBlocking().single().data.getId();
        Activity picker = AppHost.start(SelectCaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCaseActivity.class).putExtra("works_id", id));
        AppHost.advanceUntil(() -> shadowOf(picker).peekNextStartedActivity() != null, 8000);
        return AppHost.startNext(picker);
    }

    /** The scheme the server stored under that id, read back as the app reads a case. */
    public static CaseDetailBean stored(String schemeId) {
        return BaseApi.getRetrofitInstance().create(CustomService.class).getSchemeDetailByWorks(schemeId)
                .toBlocking().single().data;
    }

    /** The names of the goods on a ZH column's boards. */
    public static List<String> goodsOn(ViewGroup column) {
        List<String> names = new ArrayList<>();
        for (View board : ((CustomRoomLayout) column).getmBZHList()) {
            List<ZHGood> goods = ((HGBGroup) board).getGoodsViews();
            if (goods != null) goods.forEach(good -> names.add(good.getAction().getProductName()));
        }
        return names;
    }

    /** Touches the left bar's 其它 and long-presses a row of one of its lists, as a drag from it begins. */
    public static void pressOtherRow(Activity designer, int list, int row) throws Exception {
        AppHost.touch(designer.findViewById(R.id.custom_left_nav_other));
        ViewGroup panels = designer.findViewById(R.id.fragment_environment_container);
        RecyclerView rows = panels.getChildAt(panels.getChildCount() - 1).findViewById(list);
        AppHost.waitFor(() -> rows.getChildCount() > row, 5000);
        rows.getChildAt(row).performLongClick();
    }

    /**
     * Keeps the drag that a view starts, as the system takes it (Robolectric's own refuses it);
     * a test class that drags names it in {@code @Config(shadows = ...)}.
     */
    @Implements(View.class)
    public static class DragRecorder extends ShadowView {
        public static ClipData clip;
        public static Object state;

        // Static, so it needs no shadow of this class: views with shadows of their own (LinearLayout) start drags too.
        @Implementation
        protected static boolean startDragAndDrop(ClipData data, View.DragShadowBuilder shadow, Object localState, int flags) {
            clip = data;
            state = localState;
            return true;
        }
    }

    /**
     * Delivers the drag last started to the window as the system does: started, a move to (x, y)
     * in the window, the drop there and the end; returns whether the drop was taken.
     */
    public static boolean drop(Activity activity, float x, float y) throws Exception {
        Method obtain = DragEvent.class.getMethod("obtain", int.class, float.class, float.class, float.class, float.class,
                int.class, Object.class, ClipDescription.class, ClipData.class, Class.forName("android.view.SurfaceControl"),
                Class.forName("com.android.internal.view.IDragAndDropPermissions"), boolean.class);
        ClipDescription description = DragRecorder.clip == null ? null : DragRecorder.clip.getDescription();
        boolean taken = false;
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION,
                DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            DragEvent event = (DragEvent) obtain.invoke(null, action, x, y, 0f, 0f, 0, DragRecorder.state, description,
                    action == DragEvent.ACTION_DROP ? DragRecorder.clip : null, null, null, taken);
            boolean result = activity.getWindow().getDecorView().dispatchDragEvent(event);
            taken |= action == DragEvent.ACTION_DROP && result;
            idle(300);
        }
        DragRecorder.clip = null;
        DragRecorder.state = null;
        return taken;
    }
}
