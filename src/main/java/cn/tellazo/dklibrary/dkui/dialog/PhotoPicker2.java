package cn.tellazo.dklibrary.dkui.dialog;

import android.app.Activity;

/**
 * PhotoPicker with its own request codes and an optional output size for cropping.
 */
public class PhotoPicker2 extends PhotoPicker {

    private static final int REQUEST_CAMERA = 0x3201;
    private static final int REQUEST_ALBUM = 0x3202;

    public PhotoPicker2(Activity activity) {
        this(activity, 0, 0);
    }

    /**
     * @param outWidth  width of a cropped picture in pixels
     * @param outHeight height of a cropped picture in pixels
     */
    public PhotoPicker2(Activity activity, int outWidth, int outHeight) {
        super(activity, REQUEST_CAMERA, REQUEST_ALBUM, outWidth, outHeight);
    }
}
