/*
 * Stand-in for the unserved ShareSDK (cn.sharesdk, sharing and third-party sign-in, not rebuilt
 * here): a platform by name. Sharing reports failure and sign-in answers not authorised, both
 * through the listener's onError.
 */
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_IMAGE = 1;
    public static final int SHARE_WEBPAGE = 2;

    private static final int ACTION_SIGN_IN = 1;
    private static final int ACTION_SHARE = 2;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new Throwable("Sharing to " + name + " is not available"));
        }
    }

    /** Sign-in: answers not authorised. */
    public void authorize() {
        notAuthorised();
    }

    /** Sign-in with the user's profile: answers not authorised. */
    public void showUser(String account) {
        notAuthorised();
    }

    private void notAuthorised() {
        if (listener != null) {
            listener.onError(this, ACTION_SIGN_IN, new Throwable("Sign-in with " + name + " is not authorised"));
        }
    }

    /** What to share. Nothing is sent, so the values are not kept. */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImagePath(String imagePath) {
        }

        public void setUrl(String url) {
        }

        public void setShareTencentWeibo(boolean shareTencentWeibo) {
        }
    }
}
