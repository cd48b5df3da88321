/*
 * Static helpers that save and read a language string and remembered login fields in the private
 * "localinfo" preferences. Empty strings and false are the defaults when nothing is saved.
 */
package cn.tellazo.dklibrary.dkbase;

import android.content.Context;
import android.content.SharedPreferences;

public class DKUserManager {

    private static final String PreferenceLocal = "localinfo";
    /**
     * Both fields are set when the class loads. The class must not be touched before
     * DKApplication's constructor has run, or the context is null and loading fails.
     */
    public static Context mContext = DKApplication.getContext();
    public static SharedPreferences mSpLocal = mContext.getSharedPreferences(PreferenceLocal, Context.MODE_PRIVATE);

    //***************保存语言***************


    public static String getLanuage() {
        return mSpLocal.getString("lanuage", "");
    }

    public static void setLanuage(String string) {
        SharedPreferences.Editor editor = mSpLocal.edit();
        editor.putString("lanuage", string);
        // commit() writes synchronously on the calling thread and returns whether the write
        // succeeded.
        editor.commit();
    }
    //***************保存语言***************


    //***************保存密码***************


    public static String getRemenberPass() {
        return mSpLocal.getString("pass", "");
    }

    public static String getRemenberName() {
        return mSpLocal.getString("name", "");
    }

    public static boolean getRemenber() {
        return mSpLocal.getBoolean("remenber", false);
    }

    /**
     * All three values go into one editor, so a single commit stores them together.
     */
    public static void setRemenberPass(String name, String pass, boolean remenber) {
        SharedPreferences.Editor editor = mSpLocal.edit();
        editor.putString("name", name);
        editor.putString("pass", pass);
        editor.putBoolean("remenber", remenber);
        editor.commit();
    }

    //***************保存密码***************

}
