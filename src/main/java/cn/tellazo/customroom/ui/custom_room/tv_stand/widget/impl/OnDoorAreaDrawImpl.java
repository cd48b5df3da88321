/*
 * Draws, on each onDraw call, every area stored in the request manager's extra map. Each area is
 * filled with one of two semi-transparent paints that the constructor sets up once.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;

import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDrawCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.DoorRectF;

import java.util.List;
import java.util.Map;

/**
 * While a door is dragged, paints the areas where it may be added (blue) or that are too short
 * (red); the areas are the extra "can_add_door_rectfs2" of the request manager.
 */
public class OnDoorAreaDrawImpl implements OnDrawCallBack {
    private final OnRequestManager mOnRequestManager;
    private final Paint mBluePaint = new Paint();
    private final Paint mRedPaint = new Paint();

    public OnDoorAreaDrawImpl(Context context, OnRequestManager onRequestManager) {
        this.mOnRequestManager = onRequestManager;
        mBluePaint.setStyle(Paint.Style.FILL);
        // The 0x55 alpha byte makes both fills partly transparent, so the cabinet below stays
        // visible.
        mBluePaint.setColor(0x552196F3);
        mRedPaint.setStyle(Paint.Style.FILL);
        mRedPaint.setColor(0x55F44336);
    }

    @Override
    public void onDraw(Canvas canvas, ViewGroup pv) {
        // The keys of the map are not used: areas under every key are drawn, and nothing is drawn
        // while the extra is unset.
        Map<Integer, List<DoorRectF>> areas = mOnRequestManager.getExtra("can_add_door_rectfs2");
        if (areas == null) return;
        for (List<DoorRectF> rects : areas.values()) {
            for (DoorRectF rectF : rects) {
                // Areas marked none match neither test and are skipped.
                if (rectF.isBlue()) canvas.drawRect(rectF, mBluePaint);
                else if (rectF.isRed()) canvas.drawRect(rectF, mRedPaint);
            }
        }
    }
}
