/*
 * Full-screen image viewer that pages through one or more pictures in a YDViewPager, taking the
 * URLs, start index, title and an optional ShapeSpark link from the launching Intent. onCreate
 * sets the window flags, inflates the layout, binds the views through ButterKnife, and then builds
 * a PagerAdapter. The adapter creates each page's ImageView lazily through loadImageVIew and
 * caches it in a SparseArray by position. Each image is loaded asynchronously with Picasso and
 * made zoomable with PhotoViewAttacher, and one shared progress bar is shown while loading. The
 * static hasJump flag is true from onCreate until onDestroy.
 */
package cn.tellazo.dklibrary.dkbase;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.R2;
import cn.tellazo.dklibrary.Constant;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.widget.YDViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import me.jessyan.autosize.internal.CancelAdapt;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MaterialBigPhotoActivity extends AppCompatActivity implements CancelAdapt {

    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.vp)
    YDViewPager viewPager;
    @BindView(R2.id.tv_page_index)
    TextView tvPageIndex;
    @BindView(R2.id.tv_shape_spark)
    TextView tvShapeSpark;
    /**
     * Page to open first, from the "picindex" extra, defaulting to 0.
     */
    int picIndex;
    /**
     * Static, so it is shared by every instance and readable without one: onCreate sets it to true
     * and onDestroy sets it to false.
     */
    public static boolean hasJump;

    private int width;
    private int height;

    /**
     * Destination handed to the ShapeSpark screen; whether it is empty decides if the label is
     * shown.
     */
    private String shapeSparkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //新增适配刘海
        setGoogleNotch();
        setContentView(R.layout.activity_materia_big_photo);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; //设置高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.layoutInDisplayCutoutMode = 1;//需要设置的属性
            getWindow().setAttributes(p);//一定要重新设置, 才能生效
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        //给当前的window设置属性
        getWindow().setAttributes(lp);

        // Binding must come after setContentView so the ids resolve in the inflated layout; every
        // bound view is required, so a missing one throws.
        ButterKnife.bind(this);
        hasJump = true;
        String[] urls = getIntent().getStringArrayExtra("urls");
        shapeSparkUrl = getIntent().getStringExtra("shapeSparkUrl");
        if (!TextUtils.isEmpty(shapeSparkUrl)){
            tvShapeSpark.setVisibility(View.VISIBLE);
        }else {
            tvShapeSpark.setVisibility(View.GONE);
        }
        picIndex = getIntent().getIntExtra("picindex", 0);
        String title = getIntent().getStringExtra("title");
        tvPageIndex.setText(TextUtils.isEmpty(title) ? "" : title);
        if (urls == null) {
            urls = new String[]{getIntent().getStringExtra("url")};
            Uri data = getIntent().getData();
            if (data != null) {
                urls[0] = data.getHost();
            }
        }
        // With an empty array the pager gets no adapter and shows nothing.
        if (urls.length > 0) {
            initViewPager(urls);
        }

        width = viewPager.getMeasuredWidth();
        height = viewPager.getMeasuredHeight();
    }

    /**
     * Dispatches by view id: the close icon finishes the activity, and the ShapeSpark label opens
     * "/app/ShapeSparkActivity" with shapeSparkUrl as its "url" string extra.
     */
    @OnClick({R2.id.iv_close,R2.id.tv_shape_spark})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }else if (view.getId() == R.id.tv_shape_spark) {
            ARouter.getInstance().build("/app/ShapeSparkActivity").withString("url",shapeSparkUrl).navigation();
        }
    }

    /**
     * 设置全面屏
     */
    protected void setGoogleNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams p = getWindow().getAttributes();
            p.layoutInDisplayCutoutMode = 1;//需要设置的属性
            getWindow().setAttributes(p);//一定要重新设置, 才能生效
        }
    }

    /**
     * Builds one page: a URL that does not contain "http" is treated as relative and prefixed with
     * Constant.domain, and both forms pass through PicUtil.translateUrl. The ImageView is returned
     * at once while Picasso fills it in the background; on success the attacher is updated so the
     * zoom matches the loaded bitmap. A null url throws at contains.
     */
    private ImageView loadImageVIew(String url) {

        if (!url.contains("http")){
            url = Constant.domain + PicUtil.translateUrl(url);
        }else {
            url = PicUtil.translateUrl(url);
        }

        ImageView iv = new ImageView(this);
        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(iv);
        // Lets the user shrink the image to 0.75 of its base scale.
        photoViewAttacher.setMinimumScale(0.75f);
        // Every page shares this one progress bar: each load shows it, and that load's own success
        // or error hides it.
        progressBar.setVisibility(View.VISIBLE);
        Picasso.with(this).load(url).noFade().into(iv, new Callback() {
            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
                photoViewAttacher.update();
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        });
        return iv;
    }

    private void initViewPager(final String[] urls) {
        final int length = urls.length;
        // 初始化创建适配器
        final SparseArray<ImageView> views = new SparseArray<>();
        PagerAdapter adapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = views.get(position);
                if (iv == null) {
                    iv = loadImageVIew(urls[position]);
                    views.append(position, iv);
                }
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = views.get(position);
                if (view != null) {
                    views.remove(position);
                    container.removeView(view);
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager treat every page as changed when the data set
                // changes, so it recreates the pages instead of keeping them.
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);
        // 设置监听事件
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setPageIndex(position, length);

            }
        });
        // The listener is registered before this jump, so moving to a non-zero index can reach
        // onPageSelected, and the explicit call below also covers index 0 when there is more than
        // one image.
        viewPager.setCurrentItem(picIndex);

        if (urls.length > 1) {
            setPageIndex(picIndex, length);
        }

    }

    private void setPageIndex(int index, int length) {
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before super.onDestroy, so it already reads false while teardown
        // runs.
        hasJump = false;
        super.onDestroy();
    }
}
