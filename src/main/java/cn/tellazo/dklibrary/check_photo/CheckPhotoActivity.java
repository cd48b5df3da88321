/*
 * Shows a list of photos full screen in a swipeable pager with a current/total counter, and lets
 * the user delete the photo on screen. The list arrives through ARouter injection as a PhotoModel
 * under the extra "photos". When the screen closes, that same object, with any deletions applied,
 * is handed back as the activity result. The field index tracks the visible page, because the
 * delete callback removes by that position and then refreshes both the pager and the counter.
 */
package cn.tellazo.dklibrary.check_photo;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.R2;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 查看图片界面
 */
@Route(path = "/base/CheckPhotoActivity")
public class CheckPhotoActivity extends BaseActivity {

    //设置为全屏显示
    @Override
    public int getLayoutId() {
        // The window features are set here because requestWindowFeature throws once content has
        // been added. This works only if the base class asks for the layout id before it sets its
        // content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.demadn_activity_check_photo;
    }

    @BindView(R2.id.tv_title_num)
    TextView mTvTitleNum;
    @BindView(R2.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R2.id.vp)
    ViewPager mVp;

    /**
     * 所有的图片集合
     */
    @Autowired(desc = "<String>", name = "photos")
    PhotoModel photos;

    /**
     * 当前展示的图片位置
     */
    private int index = 0;
    /**
     * 删除图片弹框
     */
    private DeletePhotoDialog deletePhotoDialog;

    @Override
    public void addTitleType() {
        // Fills photos from the intent extras. initData, setNumTitle and the adapter all
        // dereference photos, so they depend on this having run first.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void initData() {
        setNumTitle(index);
        pagerAdapter = new PagerAdapter() {

            // Caches one page view per position. A cached view is reused, but its image is loaded
            // again each time the page is instantiated.
            SparseArray<View> views = new SparseArray<>();

            @Override
            public int getCount () {
                return photos.getPhotos().size();
            }

            @Override
            public Object instantiateItem (ViewGroup container, int position) {
                View view = views.get(position);
                if (view == null) {
                    view = LayoutInflater.from(container.getContext()).inflate(R.layout.demand_item_vp_check_photo, container, false);
                    views.put(position, view);
                }
                PicUtil.setNormalPhoto((ImageView) view.findViewById(R.id.iv_ima), photos.getPhotos().get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem (ViewGroup container, int position, Object object) {
                View view = views.get(position);
                if (view != null) {
                    // Dropping the cache entry means a page destroyed after a deletion is inflated
                    // anew, instead of reusing a view tied to its old position.
                    views.remove(position);
                    container.removeView(view);
                }
            }

            @Override
            public int getItemPosition (Object object) {
                //数据变化时重建所有页面
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject (View view, Object o) {
                return view == o;
            }
        };
        mVp.setAdapter(pagerAdapter);
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected (int position) {
                setNumTitle(position);
                index = position;
            }
        });
    }

    private PagerAdapter pagerAdapter;

    private void setNumTitle (int position) {
        // Shows a 1-based position, so page 0 of 3 photos reads 1/3.
        mTvTitleNum.setText(position + 1 + "/" + photos.getPhotos().size());
    }

    @onSingleClick
    @OnClick(R2.id.iv_delete)
    public void onViewClicked (View view) {
        if (deletePhotoDialog == null) {
            deletePhotoDialog = new DeletePhotoDialog(this).setListener(() -> {
                // remove(int) takes out the element at that position. Because the lambda reads the
                // field index when it runs, the lazily built dialog always deletes the page
                // currently shown.
                photos.getPhotos().remove(index);
                // finish does not return early, so the adapter refresh and counter update below
                // still run, against an empty list.
                if (photos.getPhotos().isEmpty()) {
                    finish();
                }
                pagerAdapter.notifyDataSetChanged();
                setNumTitle(index);
            });
        }
        deletePhotoDialog.show();
    }

    /**
     * 返回数据
     */
    @Override
    public void finish () {
        // Every close that goes through finish, including the default back press, reports
        // RESULT_OK with the photo list, even when nothing was deleted.
        Intent intent = new Intent();
        intent.putExtra("photos", photos);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
