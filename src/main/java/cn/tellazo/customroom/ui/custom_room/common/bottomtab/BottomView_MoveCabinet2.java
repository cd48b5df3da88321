package cn.tellazo.customroom.ui.custom_room.common.bottomtab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.throwable.LocalException;

import java.util.List;

/**
 * Row of move arrows under the cabinets of a wall: one strip per cabinet, as wide as it. The first
 * cabinet can only move right, the last only left. After each move the strips are rebuilt to the
 * new widths.
 */
public class BottomView_MoveCabinet2 {

    public interface OnMoveListener {
        void onMove(int currentIndex, int offset, List viewList, View currentView, View exchangeView);
    }

    private BottomView_MoveCabinet2() {
    }

    public static void addMoveCabinetViews(LinearLayout moveCabinet, List viewList, OnMoveListener listener) {
        moveCabinet.removeAllViews();
        if (viewList == null || viewList.size() < 2) {
            DkToastUtil.throwableToast(new LocalException("只有单一柜体,不可交换"));
            return;
        }
        int count = viewList.size();
        for (int i = 0; i < count; i++) {
            View cabinet = (View) viewList.get(i);
            LinearLayout strip = new LinearLayout(moveCabinet.getContext());
            strip.setOrientation(LinearLayout.HORIZONTAL);
            if (i > 0) {
                addArrow(moveCabinet, strip, R.layout.custom_layout_move_cabinet_diretion_left, i, -1, viewList, listener);
            }
            if (i < count - 1) {
                addArrow(moveCabinet, strip, R.layout.custom_layout_move_cabinet_diretion_right, i, 1, viewList, listener);
            }
            moveCabinet.addView(strip, new LinearLayout.LayoutParams(cabinet.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static void addArrow(LinearLayout moveCabinet, LinearLayout strip, int layoutId, int index, int offset,
                                 List viewList, OnMoveListener listener) {
        View arrow = LayoutInflater.from(strip.getContext()).inflate(layoutId, strip, false);
        arrow.setOnClickListener(v -> {
            listener.onMove(index, offset, viewList, (View) viewList.get(index), (View) viewList.get(index + offset));
            // The cabinets are laid out again after the swap, so the strips follow their widths.
            moveCabinet.post(() -> addMoveCabinetViews(moveCabinet, viewList, listener));
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        strip.addView(arrow, lp);
    }
}
