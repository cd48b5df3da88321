/*
 * Builds the side view of a cabinet from layered child views: back panel, kickboard, top bar,
 * three shelves, a lower back panel, two vertical strips and, if requested, a DG door at the top.
 * init must run before the other methods, since it stores the height, door flag and direction that
 * later rebuilds reuse. setSideImageResource can replace all of these layers with one image view
 * and brings them back through init when given an empty resource. onViewRemoved clears the image
 * view reference so that this switch works both ways. reDraw and setDgDoorType pass colour and
 * door type changes on to the DG door.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.tellazo.customroom.ui.custom_room.common.constants.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.DD;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.HGB;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.S;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.SideBB;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.SideHGB;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

public class SideCabinetView extends FrameLayout {
    /**
     * Thickness of the vertical strips, also used as the overhang of the side image.
     */
    int thicknessWc = CustomRoomUtil.getScreenPx(16);
    private FrameLayout topOfRack;
    private Context context;
    private int height;
    private boolean hasDg;
    private int direction;
    private DGDoorImageView dg;
    private ImageView sideImageView;

    public SideCabinetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public SideCabinetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Adds children without clearing, so calling it twice stacks two sets of layers unless the
     * views are removed first, as setSideImageResource does.
     */
    public void init(int height, boolean hasDg, int direction) {
        // The field keeps the full height before the local copy is reduced for the DG door, so
        // later rebuilds pass the original value.
        this.height = height;
        this.hasDg = hasDg;
        this.direction = direction;
        int screenPx = CustomRoomUtil.getScreenPx(25);


        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The back panel fills the view; it is sized 300 screen units wide and the full height.
        addView(new SideBB(context, CustomRoomUtil.getScreenPx(300), height), layoutParams);


        // 踢脚板
        DD kickboard = new DD(context);

        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, CustomRoomUtil.getScreenPx(72));
        // Puts the kickboard at the bottom by setting its top margin to the height minus its own
        // height.
        layoutParams.topMargin = height - layoutParams.height;
        addView(kickboard, layoutParams);

        // 顶部横条
        HGB hgb = new HGB(context);
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, screenPx / 2);


        addView(hgb, layoutParams);

        //生成横条
        int index[] = {5, 18, 23};
        // y is the top of the shelf area: 0 without a DG door, or the DG height when one sits
        // above.
        int y = 0;
        if (hasDg) {
            int dgHeight = CustomRoomUtil.getScreenPx(483);
            y = dgHeight;
            height -= dgHeight;
        }
        // The space below the DG door is split into 24 slots and shelves start at slots 5, 18 and
        // 23; for height 2400 and no DG door, each slot is 100 and shelves sit at 500, 1800 and
        // 2300.
        int avrhei = height / 24;
        for (int ii : index) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CustomRoomUtil.getScreenPx(22));
            layoutParams.topMargin = avrhei * ii + y;
            addView(new SideHGB(context), layoutParams);
        }
        ///////////// 下柜背板
        View bb = new View(context);
        // The lower back panel starts at slot 23, and its height is one slot minus the kickboard
        // height.
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, avrhei - CustomRoomUtil.getScreenPx(72));
        layoutParams.topMargin = avrhei * 23 + y;
        bb.setBackgroundColor(Color.parseColor("#05000000"));
        addView(bb, layoutParams);
        ///////////// 左右竖条

        LayoutParams sideHeart = new LayoutParams(thicknessWc, FrameLayout.LayoutParams.MATCH_PARENT);
        LayoutParams sideRight = new LayoutParams(thicknessWc, FrameLayout.LayoutParams.MATCH_PARENT);
        sideRight.leftMargin = CustomRoomUtil.getScreenPx(300);

        // Direction 1 widens the left strip to 25 screen units and shifts it left by the strip
        // thickness; any other direction moves the right strip in from 300 to 284 screen units.
        if (direction == 1) {
            sideHeart.width = screenPx;
            sideHeart.leftMargin = -thicknessWc;
        } else {
            sideRight.leftMargin = CustomRoomUtil.getScreenPx(284);
        }
        S sideV1 = new S(context);
        sideV1.setBackgroundResource(CustomConstantRes.Res.IC_DT_VERTICAL);
        addView(sideV1, sideHeart);
        S sideV2 = new S(context);
        sideV2.setBackgroundResource(CustomConstantRes.Res.IC_DT_VERTICAL);
        addView(sideV2, sideRight);

        // The DG door fills the strip from 0 to y, so its layout height is the full DG height
        // while its bitmap is 477 screen units high; FIT_XY stretches it to fit.
        if (hasDg) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, y);
            dg = new DGDoorImageView(context, CustomRoomUtil.getScreenPx(300), CustomRoomUtil.getScreenPx(477), 0);
            // Direction -1 stops setDoorViewBitmap from mirroring the asset image.
            dg.setDoorDirection(-1);
            dg.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(dg, layoutParams);
        }
    }

    /**
     * Repaints the DG door in the default colour by passing null; nothing happens without a door.
     */
    public void reDraw() {
        if (dg != null) {
            dg.setDoorViewBitmap(null);
        }
    }

    /**
     * The first call replaces every layer with a full-size image view, even when imgResource is
     * empty, in which case nothing is loaded into it.
     */
    public void setSideImageResource(String imgResource) {
        if (sideImageView == null) {
            //清空所有view
            removeAllViews();
            sideImageView = new ImageView(context);
            sideImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LayoutParams layoutParams = new LayoutParams(-1, -1);
            // The image overhangs by the strip thickness on the start side for direction 1 and on
            // the end side otherwise, matching the strip layout in init.
            if (direction == 1) {
                layoutParams.setMarginStart(-thicknessWc);
            } else {
                layoutParams.setMarginEnd(-thicknessWc);
            }
            addView(sideImageView, layoutParams);
        } else {
            // An empty resource with an image view present restores the drawn layers;
            // removeAllViews fires onViewRemoved, which clears sideImageView.
            if (TextUtils.isEmpty(imgResource)) {
                removeAllViews();
                init(height, hasDg, direction);
            }
        }
        if (sideImageView != null && !TextUtils.isEmpty(imgResource)) {
            PicUtil.setNormalPhotoNoReducePic(sideImageView,imgResource);
        }
    }

    /**
     * Type 1 shows a fixed side image and any other value becomes type 0, so the DG door only ever
     * holds type 0 or 1 here.
     */
    public void setDgDoorType(int doorType) {
        if (dg != null) {
            if (doorType == 1) {
                dg.setDoorType(1);
                // setDoorViewBitmap returns early for type 1, so the call below leaves this image
                // in place.
                Bitmap resource = BitmapFactory.decodeResource(DKApplication.getContext().getResources(), cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes.Res.BZ_OUSHI_DG_SIDE);
                dg.setImageBitmap(resource);

            } else {
                dg.setDoorType(0);
            }
            // For type 0 this repaints the door in the default colour.
            dg.setDoorViewBitmap(null);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Clearing the reference lets the next setSideImageResource call build a new image view
        // instead of reusing a detached one.
        if (child == sideImageView) {
            sideImageView = null;
        }
    }
}
