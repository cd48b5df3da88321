/*
 * Connects the views of a goods detail layout to fields of GoodsFragment and routes their taps to
 * the fragment's handlers, using Butter Knife's lookup helpers. The constructor finds each
 * required view by id under the given root view, casts it and stores it on the target. For a
 * tappable view it also keeps the raw View privately and installs a debouncing click listener that
 * forwards to onViewClicked, evaluateDetail or onToGraphClicked. unbind is the matching teardown:
 * it clears the fragment's fields and detaches every listener, and may run only once per binding,
 * since a second call throws.
 */
package cn.tellazo.store.ui.goodsdetail.goodsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tellazo.dklibrary.dkui.DKWebView;
import cn.tellazo.dklibrary.dkui.RatingBarView;
import cn.tellazo.dklibrary.widget.banner.DkBanner;
import cn.tellazo.store.R;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * Holds the bound fragment plus one private reference per tappable view, so unbind can detach
 * exactly the listeners the constructor attached.
 */
public class GoodsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which also makes it the marker that the
     * bindings are still live.
     */
    private GoodsFragment target;

    /**
     * These click fields are the only handle on views whose listeners must be removed later; for
     * iv_graph and tv_graph they are the only reference kept at all, because no fragment field is
     * bound to them.
     */
    private View clickIvBack;
    private View clickLlParameter;
    private View clickLlAftersale;
    private View clickLlProvider;
    private View clickLlChooseDiffkind;
    private View clickTvEvaluateMore;
    private View clickLlEvaluate;
    private View clickTvTop;
    private View clickTvDetail;
    private View clickTvComment;
    private View clickLlAfterService;
    private View clickIvGraph;
    private View clickTvGraph;

    /**
     * Must run on the UI thread with the inflated layout as source. A missing id or a view of the
     * wrong class makes the Utils lookup throw, naming the quoted field or method in its message.
     * The constructor can then stop with the fragment only partly bound.
     */
    @UiThread
    public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
        this.target = target;

        View view;
        // Tappable views are fetched as a plain View first, because the same object is cast for
        // the field, remembered for unbind and given a listener. Views that are only displayed use
        // findRequiredViewAsType in one step instead.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        clickIvBack = view;
        // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
        // dispatched. A quick double tap on back or a section tab then runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed through because ten different views share onViewClicked, so
                // the fragment must tell them apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        // Display-only views: assigned to the fragment and never given a listener here, so unbind
        // only has to null these fields.
        target.cvGooddetail = Utils.findRequiredViewAsType(source, R.id.cv_gooddetail, "field 'cvGooddetail'", DkBanner.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
        target.ivServiceMore = Utils.findRequiredViewAsType(source, R.id.iv_service_more, "field 'ivServiceMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_parameter, "field 'llParameter' and method 'onViewClicked'");
        target.llParameter = Utils.castView(view, R.id.ll_parameter, "field 'llParameter'", LinearLayout.class);
        clickLlParameter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_aftersale, "field 'llAftersale' and method 'onViewClicked'");
        target.llAftersale = Utils.castView(view, R.id.ll_aftersale, "field 'llAftersale'", LinearLayout.class);
        clickLlAftersale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_provider, "field 'llProvider' and method 'onViewClicked'");
        target.llProvider = Utils.castView(view, R.id.ll_provider, "field 'llProvider'", LinearLayout.class);
        clickLlProvider = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_diffkind, "field 'llChooseDiffkind' and method 'onViewClicked'");
        target.llChooseDiffkind = Utils.castView(view, R.id.ll_choose_diffkind, "field 'llChooseDiffkind'", LinearLayout.class);
        clickLlChooseDiffkind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_evaluate_more, "field 'tvEvaluateMore' and method 'onViewClicked'");
        target.tvEvaluateMore = Utils.castView(view, R.id.tv_evaluate_more, "field 'tvEvaluateMore'", TextView.class);
        clickTvEvaluateMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTvDetailTitle'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", DKWebView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
        target.tvLookcount = Utils.findRequiredViewAsType(source, R.id.tv_lookcount, "field 'tvLookcount'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBarView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Unlike the other section rows, ll_evaluate calls evaluateDetail with no argument, and it
        // is cast to AutoLinearLayout rather than LinearLayout. Changing its class in the layout
        // therefore means changing the cast here.
        view = Utils.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'evaluateDetail'");
        target.llEvaluate = Utils.castView(view, R.id.ll_evaluate, "field 'llEvaluate'", AutoLinearLayout.class);
        clickLlEvaluate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.evaluateDetail();
            }
        });
        // tv_top, tv_detail and tv_comment all feed onViewClicked, so any per-tab behaviour has to
        // be chosen inside the fragment from the clicked view.
        view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
        target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
        clickTvTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
        target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        clickTvDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        clickTvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fragment field nestedScrollView is bound to the id scrollView; the field name and
        // the id differ, so renaming one does not follow from the other.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // Bound as AutoLinearLayout, not LinearLayout, the same as ll_evaluate.
        target.llGuaranteeContationer = Utils.findRequiredViewAsType(source, R.id.ll_guarantee_contationer, "field 'llGuaranteeContationer'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_after_service, "field 'llAfterService' and method 'onViewClicked'");
        target.llAfterService = Utils.castView(view, R.id.ll_after_service, "field 'llAfterService'", LinearLayout.class);
        clickLlAfterService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
        // iv_graph and tv_graph are bound only for taps, with no field on the fragment. Both call
        // onToGraphClicked, so tapping either the icon or its label has the same effect.
        view = Utils.findRequiredView(source, R.id.iv_graph, "method 'onToGraphClicked'");
        clickIvGraph = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToGraphClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_graph, "method 'onToGraphClicked'");
        clickTvGraph = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToGraphClicked(v);
            }
        });
    }

    /**
     * Clears every reference taken in the constructor so the fragment and its views can be
     * released. Calls after the first fail fast instead of silently doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The fragment is read into a local and this.target is cleared before any other work. A
        // repeated unbind then hits the null check and throws IllegalStateException, while this
        // call still has the fragment to clean.
        GoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each fragment field assigned in the constructor is nulled here. A new binding must be
        // added both there and in this list, or its view stays reachable from the fragment.
        target.ivBack = null;
        target.cvGooddetail = null;
        target.tvGoodName = null;
        target.tvPrice = null;
        target.tvSaleType = null;
        target.ivServiceMore = null;
        target.llParameter = null;
        target.llAftersale = null;
        target.ivShopIcon = null;
        target.tvShopName = null;
        target.llProvider = null;
        target.llChooseDiffkind = null;
        target.ivUser = null;
        target.tvEvaluateMore = null;
        target.mTvDetailTitle = null;
        target.webview = null;
        target.tvFreight = null;
        target.tvSaleCount = null;
        target.tvLookcount = null;
        target.tvArea = null;
        target.tvName = null;
        target.ratingbar = null;
        target.tvTime = null;
        target.tvStandard = null;
        target.tvContent = null;
        target.llEvaluate = null;
        target.tvTop = null;
        target.tvDetail = null;
        target.tvComment = null;
        target.nestedScrollView = null;
        target.llGuaranteeContationer = null;
        target.llAfterService = null;
        target.mLlNotice = null;
        target.tvNotice = null;
        target.rvPic = null;
        target.tvEvaluateCount = null;

        // Each listener is an anonymous class that captures target, so it must be removed from its
        // view or the view would keep the fragment alive. No null checks are needed because the
        // constructor set every click field before returning.
        clickIvBack.setOnClickListener(null);
        clickIvBack = null;
        clickLlParameter.setOnClickListener(null);
        clickLlParameter = null;
        clickLlAftersale.setOnClickListener(null);
        clickLlAftersale = null;
        clickLlProvider.setOnClickListener(null);
        clickLlProvider = null;
        clickLlChooseDiffkind.setOnClickListener(null);
        clickLlChooseDiffkind = null;
        clickTvEvaluateMore.setOnClickListener(null);
        clickTvEvaluateMore = null;
        clickLlEvaluate.setOnClickListener(null);
        clickLlEvaluate = null;
        clickTvTop.setOnClickListener(null);
        clickTvTop = null;
        clickTvDetail.setOnClickListener(null);
        clickTvDetail = null;
        clickTvComment.setOnClickListener(null);
        clickTvComment = null;
        clickLlAfterService.setOnClickListener(null);
        clickLlAfterService = null;
        // The graph views are released only through these fields, since nothing on the fragment
        // refers to them.
        clickIvGraph.setOnClickListener(null);
        clickIvGraph = null;
        clickTvGraph.setOnClickListener(null);
        clickTvGraph = null;
    }
}
