/*
 * Shows one-time animated tip dialogs and remembers, per user, which tips have already been shown.
 * Both play overloads read a list of tip names from a cached object file under the user's
 * directory and return early if the tip is recorded, except for a few tips that always reappear.
 * Otherwise they resolve the name to a drawable id, configure a TipsDialog with it and a click
 * callback, record the name, and show the dialog. reset deletes that file so every tip plays
 * again.
 */
package cn.tellazo.customroom.widget.dialog.tips;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringDef;

import cn.tellazo.customroom.ui.undoredo.UndoManagerImpl;
import cn.tellazo.dklibrary.cache.CacheManager;
import cn.tellazo.dklibrary.cache.SDCacheDirCompat;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.DKCallBack2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomTips {
    public static final String RES_LL = "custom_gif_ll";
    public static final String RES_SKT = "custom_gif_skt";
    public static final String RES_HCQ = "custom_gif_hcq";
    public static final String RES_COMPONENT_DISMISS = "custom_gif_component_dismiss";
    public static final String RES_DRAG_COMPONENT = "custom_gif_drag_component";
    public static final String RES_CHANGE_COLOR = "custom_gif_change_color";
    public static final String RES_YTG = "custom_gif_ytg";

    /**
     * The names are drawable resource names that play resolves at runtime with getIdentifier, so
     * each one needs a drawable with exactly that name.
     */
    @StringDef({RES_LL,RES_SKT,RES_HCQ,RES_COMPONENT_DISMISS,RES_DRAG_COMPONENT,RES_CHANGE_COLOR})
    public @interface TIPS_ID {
    }


    public static void play(Context context, @TIPS_ID String res, Runnable undoRunnable){
        // The record is kept per user id, so each user's seen tips are tracked separately.
        String filePath = DKApplication.getUserId_2()+ File.separator+"tips_already_show.obj";
        Object object  = SDCacheDirCompat.readObject(filePath);
        List<String>list = new ArrayList<>();
        if (object!=null){
            list = (List<String>) object;
            // RES_YTG is exempt and is shown again on every call; any other recorded name returns
            // without a dialog.
            if (list.contains(res)&&!res.equals(CustomTips.RES_YTG)){
                return;
            }
        }
        // getIdentifier returns 0 when no drawable has this name.
        int RES = context.getResources().getIdentifier(res,"drawable",context.getPackageName());
        final TipsDialog dialog = new TipsDialog(context);
        dialog.setCallBack(null);
        dialog.setRES(RES);
        if (res.equals(CustomTips.RES_YTG)){
            // The callback is read at click time, so setting it after setRES still reaches the
            // no-button listener that setRES installs. Only action 0 from the no button triggers
            // the undo; the yes button sends 1, which is ignored here.
            dialog.setCallBack(i->{
                if (i==0){
                    if (undoRunnable!=null){
                        //撤销操作
                        undoRunnable.run();
                    }
                    // The caller's runnable runs first, then the shared undo manager's undo is
                    // called.
                    UndoManagerImpl.getInstance().undo();
                }
            });
        }
        // The name is saved before show and only if absent, so the list never holds duplicates.
        if (!list.contains(res)){
            list.add(res);
            SDCacheDirCompat.writeObject(filePath,list);
        }
        dialog.show();
    }

    /**
     * Same flow with a caller-supplied callback that receives 1 for yes and 0 for no; a null
     * callback is rejected up front with a NullPointerException.
     */
    public static void play(Context context, @TIPS_ID String res, @NonNull DKCallBack2 dkCallBack2){
        if (dkCallBack2==null){
            throw new NullPointerException();
        }

        String filePath = DKApplication.getUserId_2()+ File.separator+"tips_already_show.obj";
        Object object  = SDCacheDirCompat.readObject(filePath);
        List<String>list = new ArrayList<>();
        if (object!=null){
            list = (List<String>) object;
            // Here RES_YTG, RES_HCQ and RES_SKT are always shown again; these three also get the
            // two-button layout in TipsDialog.
            if (list.contains(res)
                    &&!CustomTips.RES_YTG.equals(res)
                    &&!CustomTips.RES_HCQ.equals(res)
                    &&!CustomTips.RES_SKT.equals(res)
                    ){
                return;
            }
        }
        int RES = context.getResources().getIdentifier(res,"drawable",context.getPackageName());
        final TipsDialog dialog = new TipsDialog(context);
        dialog.setRES(RES);
        dialog.setCallBack(dkCallBack2);
        if (!list.contains(res)){
            list.add(res);
            SDCacheDirCompat.writeObject(filePath,list);
        }
        dialog.show();
    }

    /**
     * Deleting the record makes every tip eligible to show again for the current user.
     */
    public static void reset(){
        String fileName = DKApplication.getUserId_2() + File.separator + "tips_already_show.obj";
        CacheManager.deleteFolderFile(fileName);
    }
}
