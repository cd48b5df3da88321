/*
 * Bottom edit panel for the move-door screen, built around one close button, mIvCloseLine, that
 * slides between its resting place and a spot one panel height lower. The first layout pass
 * records the panel height in mHeight and moves the button down out of place. openSizeLine slides
 * the button back up. Its click handler clears the drawing state, slides the button down again and
 * notifies the navigation and action listeners.
 */
package cn.tellazo.customroom.ui.custom_room.move_door;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.out_wall_move_door.BaseBottomEditFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.zero.lib.onSingleClick;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.Map;

public class BottomEditFragment extends BaseBottomEditFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.custom_movedoor_editbutton;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view's height is zero until the first layout pass, so the offset is set in a
        // one-shot layout listener rather than directly here.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // hide the close button below the panel once its height is known
                mHeight = view.getHeight();
                mIvCloseLine.setTranslationY(mHeight);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing the listener keeps it to a single run. The method was renamed in
                    // API 16, which is why the SDK version is checked.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public void setBottomViewtOffSet(int offset, int tranX) {
        // The horizontal position is the sum of both offsets plus a 21-unit width scaled by
        // AutoUtils. For example, offset 100, tranX 20 and a scaled value of 21 give 141.
        mIvCloseLine.setTranslationX(offset + tranX + AutoUtils.getPercentWidthSize(21));
    }

    @Override
    public boolean openEditModule(View vOutWall) {
        return false;
    }

    @Override
    public void openEditComponentModule(boolean open, OnOperatorCallBack onOperatorCallBack) {

    }

    @Override
    public void openMoveCabinet(Map colors) {

    }

    @Override
    public void openMoveCabinet() {

    }

    @Override
    public void openSizeLine(){
        openSizeLine(true);
    }

    @Override
    public void showSizeClickView(View v) {

    }

    @OnClick(R.id.iv_close_line)
    @onSingleClick(0L)
    public void onMIvCloseLineClicked(View view) {
        // The static drawing list is cleared before the shared vernier drawer receives a new,
        // empty E_Draw_Bean. Only then does the button slide away and both listeners get notified.
        CustomLayoutParent.drawViewBeans.clear();
        StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());
        openSizeLine(false);
        mOnNavigationMangerCallBack.openAll();
        mActonListener.onCloseLine();
    }

    private void openSizeLine(boolean open) {
        // A value of 0 returns the button to its resting place, while mHeight pushes it down by
        // the panel's measured height; either move takes 125 ms.
        mIvCloseLine.animate().translationY(open ? 0.0F : mHeight).setDuration(125L).start();
    }
}
