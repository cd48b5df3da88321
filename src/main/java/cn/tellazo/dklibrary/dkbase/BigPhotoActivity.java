/*
 * Shows one or more pictures full screen in a swipeable pager with an "n/total" label. onCreate
 * reads the pictures and the start index from the intent and hands them to initViewPager. That
 * method builds an adapter that creates one ImageView per page on demand. loadImageView starts a
 * PicUtil load for each page, and its listener fills that page's view. The label is kept current
 * by a page-change listener, plus one direct call for the starting page.
 */
package cn.tellazo.dklibrary.dkbase;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

/**
 * Full-screen picture pager. It takes a "urls" array, or a single "url" when the array is absent,
 * and starts at "picindex". A picture may be a URL, a picture key or a local file path.
 */
public class BigPhotoActivity extends AppCompatActivity {

    ProgressBar progressBar;
    ViewPager viewPager;
    TextView tvPageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_big_photo);
        ButterKnife.bind(this);
        String[] urls = getIntent().getStringArrayExtra("urls");
        // With neither extra present, urls becomes a one-element array holding null, and that null
        // is passed to PicUtil.
        if (urls == null) {
            urls = new String[]{getIntent().getStringExtra("url")};
        }
        // picindex is expected within 0..urls.length-1; 0 is used when absent.
        int picIndex = getIntent().getIntExtra("picindex", 0);
        initViewPager(urls, picIndex);
    }

    private void initViewPager(final String[] urls, int picIndex) {
        final int length = urls.length;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page starts its load whenever the pager creates it, so a page destroyed and
                // later swiped back into range is loaded again.
                ImageView iv = loadImageView(urls[position]);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // object is the ImageView returned by instantiateItem, so it can be removed
                // directly.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page's key object is its view itself, hence the identity check.
                return view == o;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageIndex(position, length);
            }
        });
        viewPager.setCurrentItem(picIndex);
        // Called directly because onPageSelected fires only on a change, and a picindex of 0 is
        // already the pager's current page.
        setPageIndex(picIndex, length);
    }

    private ImageView loadImageView(String url) {
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // One progress bar serves all pages; whichever load ends hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The listener captures this page's iv, so the bitmap lands in the right view even after
        // the pager has moved on.
        PicUtil.getBitmap(url, new PicUtil.LoadListener() {
            @Override
            public void loadfinish(Bitmap bitmap) {
                progressBar.setVisibility(View.GONE);
                iv.setImageBitmap(bitmap);
            }

            @Override
            public void loaderror(Throwable e) {
                progressBar.setVisibility(View.GONE);
            }
        });
        return iv;
    }

    /**
     * Shows "2/5" for the second of five pictures; a single picture shows no index.
     */
    private void setPageIndex(int index, int length) {
        tvPageIndex.setText(length > 1 ? (index + 1) + "/" + length : "");
    }
}
