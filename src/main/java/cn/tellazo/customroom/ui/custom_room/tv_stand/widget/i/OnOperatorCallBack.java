package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i;

import android.graphics.Canvas;
import android.view.View;

/**
 * The operations of a component the user edits: focus, shadow, moving and deleting.
 */
public interface OnOperatorCallBack {

    void onBind(OnComponentManager manager);

    View getView();

    void calculate();

    void requestFocus();

    void onDrawShadow();

    void cancelDraw();

    void performDraw(Canvas canvas);

    boolean canDelete();

    boolean canVerticalMove();

    void delete();

    void onDelete();

    void close();

    void toUp();

    void toDown();
}
