/*
 * Shows an enlarged image of a long-pressed grid item in a floating window, and lets the finger
 * slide over other items to switch the image. onItemLongClick records the RecyclerView's window
 * position, the pressed item's size, and the image URL and window position of every visible item,
 * then adds the window. onTouch treats event coordinates as relative to that RecyclerView and
 * hit-tests each move against the recorded items. It swaps the image, removes the window when the
 * finger is over no item, and ends the session on up or cancel. The ImageView's tag holds the URL
 * currently shown; onStop and onDestroy remove the window.
 */
package cn.tellazo.customroom.widget.preview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class MaterialPreview implements View.OnTouchListener, OnMaterialLongClickListener {

    //上下文
    private Context mContext;
    //WindowManager
    private WindowManager wm;
    //弹窗显示的imageView
    private ImageView previewImageView;
    //弹窗的布局参数
    private final WindowManager.LayoutParams layoutParams;

    /**
     * Pairs of (image URL, window position of the item's top-left corner) for the items visible at
     * the long press; cleared on up, cancel and onStop.
     */
    private List<Pair> previewInfo = new ArrayList<>();
    private int screenWidth;
    private int parentWidth;
    /**
     * Window position of the RecyclerView, used to turn list-relative touch points into window
     * coordinates and to place the preview.
     */
    private final int[] rvLoc = new int[2];

    public MaterialPreview(Context context) {
        this.mContext = context;
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //初始化LayoutParams参数
        this.layoutParams = new WindowManager.LayoutParams();
        // Not touchable and not focusable, so the overlay never takes the ongoing gesture away
        // from the list.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Translucent format lets transparent pixels of the image show through.
        layoutParams.format = PixelFormat.TRANSLUCENT;
        int screenHeight;
        int[] ints = ScreenUtils.getScreenSize(context);
        screenWidth = ints[0];
        screenHeight = ints[1];

        // The preview is a square whose side is the shorter screen side minus 30dp, e.g. 1080x1920
        // at density 3 gives 1080 - 90 = 990 px.
        bigImgWidth = screenWidth > screenHeight ? screenHeight : screenWidth;

        bigImgWidth -= QMUIDisplayHelper.dp2px(mContext, 30);


        layoutParams.width = bigImgWidth;
        layoutParams.height = bigImgWidth;
        // x is measured from the left edge; y is never set, so the window stays vertically
        // centred.
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    }

    /**
     * childWidth and childHeight come from the long-pressed item and serve as the hit box size of
     * every recorded item.
     */
    private int childWidth, bigImgWidth, childHeight;
    @Override
    public boolean onItemLongClick(RecyclerView recyclerView, GridLayoutManager layoutManager, List<PopBean> dataSource, int index, int whichGroup) {
        parentWidth = recyclerView.getWidth();
        recyclerView.getLocationInWindow(rvLoc);
        int[] location = new int[2];
        View view = layoutManager.findViewByPosition(index);
        view.getLocationInWindow(location);
        childWidth = view.getWidth();
        childHeight = view.getHeight();
        //显示父view的索引的view
        String s = dataSource.get(index).getDkExtras() instanceof CabinetColorBean ? ((CabinetColorBean)dataSource.get(index).getDkExtras()).getOrigin_img_src_big() : dataSource.get(index).getDkThumbUrl();

        showPreView(s, location);

        // Only positions visible at this moment are recorded, so items scrolled in later cannot be
        // previewed.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        //保存可能需要预览的view的位置
        for (int i = 0; i <= (lastVisibleItemPosition - firstVisibleItemPosition); i++) {
            int j = firstVisibleItemPosition + i;
            View childAt = layoutManager.findViewByPosition(j);
            if (childAt != null) {
                // Reuses the location array after showPreView has used it; Point copies the two
                // values, so later overwrites do not change stored points.
                childAt.getLocationInWindow(location);
                Parcelable dkExtras = dataSource.get(j).getDkExtras();
                String s1 = dkExtras instanceof CabinetColorBean ? ((CabinetColorBean) dkExtras).getOrigin_img_src_big() : dataSource.get(j).getDkThumbUrl();
                Point point = new Point(location[0], location[1]);

                Pair pair = new Pair<>(s1, point);
                previewInfo.add(pair);
            }
        }

        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A new down hides any leftover preview and returns false, so the list still gets the
        // event and can detect its own long press.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hidePreview();
                return false;
        }
        // With no preview session running, every other event passes through untouched.
        if (previewImageView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                hidePreview();
                // Clearing the recorded items ends the session; the next long press records fresh
                // positions.
                previewInfo.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                //判断是否在可以预览的范围
                boolean hasSet = false;
                for (Pair pair : previewInfo){
                    Point point = (Point) pair.second;

                    // Adds rvLoc to reach window coordinates, then tests the item box, edges
                    // included horizontally and excluded vertically. E.g. rvLoc (600,200) and
                    // touch (50,30) give (650,230), which lies inside an item at (640,220) of size
                    // 100x100.
                    if (((rvLoc[0] + x) >= point.x)
                            &&
                            (
                                    (rvLoc[0] + x) <= (point.x + childWidth))
                            &&
                            ((rvLoc[1] + y) > (point.y))
                            &&
                            (
                                    (rvLoc[1] + y) < (point.y + childHeight)
                            )) {

                        // The tag equals this URL when the item's image is already on screen, so
                        // no reload happens; a null tag never matches.
                        if (((String) pair.first).equals(previewImageView.getTag())) {
                            return true;
                        }
                        //显示view
                        int[] p = new int[2];
                        p[0] = ((Point) pair.second).x;
                        p[1] = ((Point) pair.second).y;

                        updatePreView( (String) pair.first, p);
                        hasSet = true;
                        break;
                    }
                }
                // Over no recorded item the window is removed but the ImageView kept, so moving
                // back onto an item re-adds it.
                if (!hasSet) {
                    pausePreView();
                }
                // Consuming moves keeps the list from scrolling while previewing.
                return true;
        }
        return false;
    }

    //显示预览图
    private void showPreView(String url, int srcPos[]) {
        if (previewImageView == null) {
            previewImageView = new ImageView(mContext);
        }
        updateLayoutParams(srcPos);
        if (previewImageView.getParent() == null) {
            wm.addView(previewImageView, layoutParams);
        } else {
            wm.updateViewLayout(previewImageView, layoutParams);
        }
        previewImageView.setTag(url);
        PicUtil.setNormalPhoto(previewImageView, url);
    }

    /**
     * Keeps previewImageView non-null so onTouch keeps hit-testing; clearing the tag lets
     * re-entering the same item show it again.
     */
    private void pausePreView() {
        if (previewImageView.getParent() != null) {
            wm.removeView(previewImageView);
        }
        previewImageView.setTag(null);
    }

    //更新预览图
    private void updatePreView(String url, int[] location) {
        updateLayoutParams(location);
        if (previewImageView.getParent() == null) {
            wm.addView(previewImageView, layoutParams);
        } else {
            wm.updateViewLayout(previewImageView, layoutParams);
        }
        PicUtil.setNormalPhoto(previewImageView, url);
        previewImageView.setTag(url);
    }

    /**
     * Removes the window at once and drops the ImageView, which makes onTouch ignore events until
     * the next long press; repeated calls only remove when attached.
     */
    public void hidePreview() {
        if (previewImageView != null&& previewImageView.getParent() != null) {
            wm.removeViewImmediate(previewImageView);
            previewImageView.setTag(null);
        }
        previewImageView = null;
    }

    /**
     * Only x is set: the preview's left edge sits bigImgWidth + 120 px left of the list, e.g.
     * rvLoc[0] 1500 and width 990 give x = 390.
     */
    private void updateLayoutParams(int location[]) {
        //将大图显示到列表的左侧
        layoutParams.x = rvLoc[0] - bigImgWidth - 120;
    }

    /**
     * Removes the preview and forgets recorded positions so nothing lingers while the screen is
     * stopped.
     */
    public void onStop() {
        hidePreview();
        previewInfo.clear();
    }

    /**
     * Nulls the WindowManager, so no preview may be shown through this instance afterwards.
     */
    public void onDestroy() {
        if (previewImageView != null
                && previewImageView.getParent() != null) {
            wm.removeView(previewImageView);
            previewImageView.setTag(null);
        }
        previewImageView = null;
        wm = null;
    }

}
