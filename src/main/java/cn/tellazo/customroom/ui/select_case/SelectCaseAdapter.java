/*
 * Shows a list of cases as swipeable pages and styles the pages around the current one. The
 * adapter builds each page on demand from the bean at its position, loads its picture with Glide,
 * and returns the page view itself as the key; isViewFromObject and destroyItem both rely on that
 * key. The click listener field is read at tap time, so it may be set or replaced after pages
 * exist. CustPagerTransformer is installed on the pager on its own and scales and shifts every
 * page by its offset from the centre.
 */
package cn.tellazo.customroom.ui.select_case;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One page per matching case: its picture and name. Tapping a page hands its case to the listener.
 */
public class SelectCaseAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(SchemesBean bean, int position);
    }

    private final List<SchemesBean> schemes;
    private OnItemClickListener onItemClickListener;

    public SelectCaseAdapter(List<SchemesBean> schemes) {
        this.schemes = schemes;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks instantiateItem for one.
        return schemes == null ? 0 : schemes.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view is also the key object returned by instantiateItem, so identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        SchemesBean bean = schemes.get(position);
        // attachToRoot is false because the adapter adds the page to the container itself, further
        // down with addView.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.custom_item_select_case, container, false);
        ((TextView) page.findViewById(R.id.tv_name)).setText(bean.getScheme_name());
        Glide.with(page).load(bean.getScheme_pic()).into((ImageView) page.findViewById(R.id.iv_case));
        // The field is read when the page is tapped, so a listener set after the page was built
        // still fires; position is the one captured at build time.
        page.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(bean, position);
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }

    /**
     * Shrinks the pages beside the current one and draws them towards it, so their edges show on
     * both sides; the shift never exceeds maxTranslateOffsetX.
     */
    public static class CustPagerTransformer implements ViewPager.PageTransformer {

        /**
         * Scale of a page one full position or more away from the centre.
         */
        private static final float SIDE_SCALE = 0.8f;

        private int maxTranslateOffsetX;

        public CustPagerTransformer(Context context) {
            // Default cap on the sideways pull is a quarter of the screen width, e.g. 270 px on a
            // 1080 px screen.
            maxTranslateOffsetX = QMUIDisplayHelper.getScreenWidth(context) / 4;
        }

        public void setMaxTranslateOffsetX(int maxTranslateOffsetX) {
            this.maxTranslateOffsetX = maxTranslateOffsetX;
        }

        @Override
        public void transformPage(@NonNull View page, float position) {
            // position is 0 for the centred page and -1 or 1 for its neighbours; clamping to 1
            // styles pages further out like neighbours.
            float distance = Math.min(1f, Math.abs(position));
            // Goes linearly from 1 at the centre to SIDE_SCALE at distance 1, e.g. half a page
            // away gives 1 - 0.2 * 0.5 = 0.9.
            float scale = 1f - (1f - SIDE_SCALE) * distance;
            page.setScaleX(scale);
            page.setScaleY(scale);
            // The shift is capped by the limit (a negative limit counts as 0) and by the width a
            // page loses at side scale, e.g. a 1000 px page can move at most 200 px even when the
            // limit is 270.
            float shift = Math.min(Math.max(maxTranslateOffsetX, 0), page.getWidth() * (1f - SIDE_SCALE));
            // A page on the right (position > 0) moves left and one on the left moves right; the
            // centred page has signum 0 and stays put.
            page.setTranslationX(-Math.signum(position) * shift * distance);
        }
    }
}
