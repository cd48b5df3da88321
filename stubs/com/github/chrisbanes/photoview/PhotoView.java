package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Stand-in for the unserved library PhotoView (com.github.chrisbanes): an ImageView that zooms and
 * drags its image, through the PhotoViewAttacher stand-in; a new image is fitted into the view.
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null while the ImageView constructor sets an image from the attributes.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }
}
