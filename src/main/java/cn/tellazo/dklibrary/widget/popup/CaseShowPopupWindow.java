/*
 * Shows a full-width, content-height popup with a RecyclerView list of CaseShowPopBean rows, taken
 * from one of three CaseShowPopAdapter.mockData sets chosen by the constructor's type. The
 * constructor does all setup through initalize. Tapping a row closes the popup, then passes that
 * row's bean to the listener set with setListener.
 */
package cn.tellazo.dklibrary.widget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.R2;
import cn.tellazo.dklibrary.dkui.DKLinearLayoutManager;
import cn.tellazo.dklibrary.dkui.popwin.DKPopWindow;
import cn.tellazo.dklibrary.widget.DividerItemDecoration;

import com.zhy.autolayout.utils.AutoUtils;

public class CaseShowPopupWindow extends DKPopWindow {
    private CaseShowPopAdapter caseShowPopAdapter;
    /**
     * Read only when a row is clicked, so it may be set after construction; while it is null a
     * click only closes the popup.
     */
    private onUpdateTextShowListener mListener;

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public CaseShowPopupWindow setListener(onUpdateTextShowListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @BindView(R2.id.mRv)
    RecyclerView mRv;

    public CaseShowPopupWindow(Activity activity, @IntRange(from = 0x1, to = 0x3) int type) {
        super(activity);
        initalize(activity, type);
    }


    /**
     * ButterKnife.bind must run before mRv is used, because it is what fills mRv from the inflated
     * layout.
     */
    private void initalize(Activity context, int type) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View content_view = View.inflate(context, cn.tellazo.dklibrary.R.layout.pop_layout_case_show, null);
        setContentView(content_view);
        ButterKnife.bind(this, content_view);
        mRv.setLayoutManager(new DKLinearLayoutManager(context));
        caseShowPopAdapter = new CaseShowPopAdapter();
        // IntRange is only an annotation check, so type 3 and any value other than 1 or 2 all fall
        // through to mockData3.
        if (type == 0x1) {
            mRv.setAdapter(caseShowPopAdapter.loadMore(CaseShowPopAdapter.mockData1()));
        } else if (type == 0x2) {
            mRv.setAdapter(caseShowPopAdapter.loadMore(CaseShowPopAdapter.mockData2()));
        } else {
            mRv.setAdapter(caseShowPopAdapter.loadMore(CaseShowPopAdapter.mockData3()));
        }

        // Divider thickness 2 and side insets 25 are AutoUtils percent-height sizes, so they scale
        // with screen height.
        mRv.addItemDecoration(new DividerItemDecoration(context, cn.tellazo.dklibrary.R.color.divider, AutoUtils.getPercentHeightSize(2), AutoUtils.getPercentHeightSize(25), AutoUtils.getPercentHeightSize(25)));
        // The popup is dismissed before the listener runs, so the listener sees it already closed.
        caseShowPopAdapter.setOnItemClickListener((viewHolder, dataBean, position) -> {
            dismiss();
            if (mListener != null) {
                mListener.onUpdate(dataBean);
            }
        });
        //设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable());
        //设置弹出窗体外部可点击
        setOutsideTouchable(true);
        setFocusable(true);
    }


    public interface onUpdateTextShowListener {
        void onUpdate(CaseShowPopBean dataBean);
    }

}
