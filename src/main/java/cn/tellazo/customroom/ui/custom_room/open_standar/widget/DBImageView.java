package cn.tellazo.customroom.ui.custom_room.open_standar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The back panel of a cabinet, shown as its picture stretched over the cabinet.
 */
@SuppressLint("AppCompatCustomView")
public class DBImageView extends ImageView {

    public DBImageView(Context context) {
        this(context, null);
    }

    public DBImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
