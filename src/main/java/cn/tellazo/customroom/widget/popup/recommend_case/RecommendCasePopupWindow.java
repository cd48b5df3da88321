/*
 * Shows a full-screen popup with a horizontal list of recommended cases and a picture of the
 * scheme being edited. The constructor inflates the layout, lets ButterKnife fill the view fields,
 * and routes adapter taps to showApplyDialog. That method passes the case's works id to the
 * OnclickListener and closes the popup. Callers set the listener, feed loadData a list, then call
 * show with an anchor view. Tapping the close icon or the current-case image only dismisses.
 */
package cn.tellazo.customroom.widget.popup.recommend_case;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.RecommendCase;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkui.popwin.DKPopWindow;
import cn.tellazo.dklibrary.dkutil.DkViewUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;
import cn.zero.lib.onSingleClick;

import java.util.List;

public class RecommendCasePopupWindow extends DKPopWindow {
    public OnclickListener getOnclickListener() {
        return onclickListener;
    }

    /**
     * Returns this so setting the listener can be chained with the other calls.
     */
    public RecommendCasePopupWindow setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
        return this;
    }

    private OnclickListener onclickListener;

    private Context context;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.rv_cases)
    RecyclerView mRvCases;
    @BindView(R.id.iv_close)
    ImageView mIvRecommended;
    @BindView(R.id.tv_nocase)
    TextView mTvNoCase;
    @BindView(R.id.iv_current_edit_case)
    ImageView ivMyCurrentEditCase;

    private RecommendCaseAdapter adapter;


    public RecommendCasePopupWindow(Context context) {
        this(context, null);
    }

    public RecommendCasePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // getRealSize reports the whole display size. On notched screens the window takes that
        // width, and clipping is turned off so the window can extend past the usual window bounds.
        if (NotchScreenUtil.hasNotchInScreen(context)){
            // Uses the application context when no context was passed in.
            WindowManager windowManager = context != null ? (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) : (WindowManager) DKApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            setWidth(point.x);
            setClippingEnabled(false);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.custom_popup_recommend_case, null, false);
        // Binding must come before any use of mRvCases or mTvTitle below, since those fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        setContentView(view);
        setTouchable(true);
        setOutsideTouchable(true);
        // The empty bitmap drawable gives a transparent background. PopupWindow relies on a
        // background being set for setOutsideTouchable to dismiss on outside taps.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        setAnimationStyle(R.style.custom_anim_for_bottom);
        mRvCases.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        mRvCases.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 9.2dp is converted to pixels once and added to the right of every item, including
            // the last one.
            int s = DkViewUtil.dip2px(context, 9.2f);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = s;
            }
        });
        mTvTitle.setText(Html.fromHtml(context.getString(R.string.custom_recommend_case_title)));
        adapter = new RecommendCaseAdapter();
        adapter.setOnClickListener(listBean-> {
            showApplyDialog(listBean);
        });
        mRvCases.setAdapter(adapter);
    }

    /**
     * No dialog is shown here. It hands the tapped case's works id to onclickListener and closes
     * the popup, so the listener must already be set when a case is tapped.
     */
    private void showApplyDialog(RecommendCase.ListBean listBean) {

        onclickListener.onClick(listBean.getWorks_id());
        dismiss();

    }

    /**
     * A null or empty list shows the no-case text and keeps whatever the adapter already holds. A
     * non-empty list hides the no-case text and rebinds the adapter.
     */
    public void loadData(List<RecommendCase.ListBean> list) {
        if (list == null || list.isEmpty()) {
            mTvNoCase.setVisibility(View.VISIBLE);
            return;
        }
        mTvNoCase.setVisibility(View.GONE);
        adapter.bind(list);
    }

    public void show(View view) {
        // The popup is placed at 0,0 with no gravity, and the anchor view only supplies the
        // window. With MATCH_PARENT sizing it covers the screen.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    public void show(View view, Object scheme) {
        // A SchemesBean with a valid local picture uri shows that local file; otherwise its remote
        // scheme_pic is used. A MySchemesCase.ListBean shows its scheme_pic. For null or any other
        // type, the image is left unchanged and the popup still opens.
        if(scheme!=null){
            if (scheme instanceof SchemesBean) {
                SchemesBean schemesBean = (SchemesBean) scheme;
                String localUri = schemesBean.getLocalPicUri();
                if (StringUtil.isValid(localUri)) {
                    PicUtil.setLocalPhoto(ivMyCurrentEditCase, schemesBean.getLocalPicUri());
                } else {
                    PicUtil.setNormalPhoto(ivMyCurrentEditCase, schemesBean.getScheme_pic());
                }
            } else if (scheme instanceof MySchemesCase.ListBean) {
                MySchemesCase.ListBean listBean = (MySchemesCase.ListBean) scheme;
                PicUtil.setNormalPhoto(ivMyCurrentEditCase, listBean.getScheme_pic());
            }
        }
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    @OnClick({R.id.iv_close,R.id.iv_current_edit_case})
    @onSingleClick
    public void onPopWindDis(View v){
        dismiss();
    }

    /**
     * Receives the works id of the chosen case.
     */
    public interface OnclickListener {
        void onClick(int id);
    }
}
