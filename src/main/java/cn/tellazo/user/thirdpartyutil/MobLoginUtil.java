/*
 * Starts a third-party sign-in through ShareSDK and relays the outcome to one listener. thirdLogin
 * looks up the platform by name, registers a callback and then calls showUser. The callback turns
 * the result map into strings and adds the lowercased platform name. Each callback reads the
 * listener when it fires, not when thirdLogin runs. It may therefore be set afterwards, but a
 * callback that fires while it is null is dropped.
 */
package cn.tellazo.user.thirdpartyutil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * Third-party sign-in through ShareSDK: asks the platform for the user and hands the account
 * data, or the failure, to the listener.
 */
public class MobLoginUtil {

    public interface OnMobLoginListener {
        void onComplete(String uid, String platform, String token, String expiresIn, String nickname, String icon, String openId);

        void onError(Platform platform, int i, Throwable throwable);

        void onCancel(Platform platform, int i);
    }

    private OnMobLoginListener mListener;

    public void setOnMobLoginListener(OnMobLoginListener listener) {
        mListener = listener;
    }

    public void thirdLogin(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> result) {
                if (mListener != null) {
                    // Missing keys become empty strings through str. The platform argument is the
                    // given name lowercased, so a name such as "Abc" is passed on as "abc".
                    mListener.onComplete(str(result, "uid"), name.toLowerCase(), str(result, "token"),
                            str(result, "expiresIn"), str(result, "nickname"), str(result, "icon"), str(result, "openid"));
                }
            }

            @Override
            public void onError(Platform p, int action, Throwable throwable) {
                if (mListener != null) {
                    mListener.onError(p, action, throwable);
                }
            }

            @Override
            public void onCancel(Platform p, int action) {
                if (mListener != null) {
                    mListener.onCancel(p, action);
                }
            }
        });
        // Called last, after the callback is registered, so the platform's answer has a receiver.
        platform.showUser(null);
    }

    /**
     * Returns "" for a null map, a missing key or a null value, and otherwise String.valueOf of
     * the value. For example, a Long 7200 becomes "7200".
     */
    private static String str(HashMap<String, Object> map, String key) {
        Object o = map == null ? null : map.get(key);
        return o == null ? "" : String.valueOf(o);
    }
}
