package com.symemex.design.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Pictures for the promotion share images.
 */
public class PromoteShareImgUtil {

    /**
     * The picture fileName in the app's assets, decoded; an unreadable file throws, so the
     * caller's Observable reports the error.
     */
    public static Bitmap getAssetsBitmap(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException("asset " + fileName, e);
        }
    }
}
