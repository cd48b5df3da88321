/*
 * Shows the quote and bill of materials for one saved scheme and lets the user buy it.
 * initComponents reads the scheme id, type and pictures from the injected bundle and attaches a
 * Presenter, then initData asks that presenter for the quote. The reply comes back through one of
 * the two caculateSuccess callbacks, and the list form is first summed into one result. Each
 * callback fills the price labels, wires the quantity controls through editNum and turns the
 * result into NameBean sections chosen by scheme type; a RecyclerView shows them, and its rows
 * open a detail page. The buy button needs the agreement toggle set, then either updates a cart
 * product or opens order confirmation, depending on the shared DKApplication.PRODUCT_ID, which
 * onDestroy clears.
 */
package cn.tellazo.customroom.ui.bom;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.caculatemoney.NameBean;
import cn.tellazo.dklibrary.cache.SDCacheDirCompat;
import cn.tellazo.dklibrary.commonbean.CaculateMoneyResult;
import cn.tellazo.dklibrary.commonbean.DoorBean;
import cn.tellazo.dklibrary.commonbean.ProductsBean;
import cn.tellazo.dklibrary.commonbean.YMJCaculateMoneyResult;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.CommonAdapter;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.OnItemViewClickListenerAdapter;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.ViewHolder;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkui.DKLinearManager;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.widget.DividerItemDecoration;
import cn.tellazo.dklibrary.widget.banner.DkBanner;
import cn.tellazo.dklibrary.widget.banner.VH;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens open it by path and pass their data in
 * the save_bundle extra.
 */
@Route(path = "/custom/CabinetCaculateActivity")
public class CabinetCaculateActivity extends BaseActivity implements Contract.View {

    /**
     * Shows the captured scheme bitmap; for scheme type 2048 it is hidden and the banner is shown
     * instead.
     */
    @BindView(R2.id.iv_circle)
    ImageView mIvScheme;
    /**
     * Shows scheme_price, the quote before discount.
     */
    @BindView(R2.id.tv_money)
    TextView mTvMoney;
    /**
     * Shows scheme_dis_price, the discounted quote.
     */
    @BindView(R2.id.tv_all_money)
    TextView mTvAllMoney;

    /**
     * Filled from the save_bundle extra. initComponents and onViewClicked read scheme_id,
     * scheme_type, scheme_pic_list, bitmap and bitmap_size from it, so it must be non-null by the
     * time initComponents runs.
     */
    @Autowired(name = "save_bundle")
    protected Bundle bundle;

    /**
     * initComponents sets its label from DKApplication.PRODUCT_ID, which is the same test
     * onMBtBuyClicked uses to choose its branch.
     */
    @BindView(R2.id.bt_buy)
    Button mBtBuy;
    @BindView(R2.id.rv_info)
    RecyclerView mRvInfo;
    /**
     * Each caculateSuccess replaces this list, and the row click listener reads from this field by
     * position. The field therefore has to stay the same list the current adapter was built with.
     */
    private List<NameBean> nameBeans = new ArrayList<>();
    private CommonAdapter<NameBean> nameBeanCommonAdapter;

    /**
     * Scheme id from the bundle. It goes to the quote request, the cart update, order
     * confirmation, the preview page and the ergonomics page.
     */
    private String s_id;
    private Presenter mPresenter;
    /**
     * The last quote shown: either the server's single result or the sum built from several.
     */
    private CaculateMoneyResult caculateMoney;
    /**
     * Set only for scheme type 2048, where the pictures feed the banner.
     */
    private ArrayList<String> schemePicLists;
    /**
     * Scheme type from the bundle. It picks the image view or the banner, the sections built in
     * getNameBean and the page type sent by onBigBangClicked.
     */
    private int schemeType;

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_cabinet_caculate;
    }

    @Override
    public void addTitleType() {
        addTextTitle("柜体BOM信息");
    }

    @Override
    public void initComponents() {

        // Attached here and detached in onDestroy; the quote request in initData goes through it.
        mPresenter = new Presenter();
        mPresenter.attachView(this);

        s_id = bundle.getString("scheme_id");
        // Bundle.getInt returns 0 when scheme_type is missing, and 0 matches no case in
        // getNameBean, so the list would stay empty.
        schemeType = bundle.getInt("scheme_type");

        //判断方案类型,显示不同的图片 iv或者banner
        if (schemeType == 2048) {
            // The banner pages are built by BannerItemView, and Glide loads each string in this
            // list.
            schemePicLists = bundle.getStringArrayList("scheme_pic_list");
            mIvScheme.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            banner.setVpAdapter(schemePicLists, () -> new BannerItemView());
            banner.starLoop();
        } else {
            // Other scheme types show one bitmap, which SDCacheDirCompat looks up by the bundle's
            // bitmap key; the image is set inside the callback when the bitmap arrives.
            SDCacheDirCompat.getCaptureBitmap(bundle.getString("bitmap"), bitmap -> {
                mIvScheme.setImageBitmap(bitmap);
            });
        }

        // A non-empty PRODUCT_ID sends the buy button down the cart-update path, so its label
        // reads as add-to-cart; otherwise it reads as buy-now.
        if (!TextUtils.isEmpty(DKApplication.PRODUCT_ID)) {
            mBtBuy.setText("加入购物车");
        } else {
            mBtBuy.setText("立即购买");
        }
    }

    //获取报价信息
    @Override
    public void initData() {
        // The reply arrives in one of the caculateSuccess overloads. Nothing else on this screen
        // fills the price labels or the list.
        mPresenter.caculateMoney(s_id, schemeType);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared product id so a later screen that checks it takes the buy-now path.
        // The presenter is then detached from this view.
        DKApplication.PRODUCT_ID = "";
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    public void caculateSuccess(YMJCaculateMoneyResult ymjCaculateMoneyResult) {
        // Each entry is a separate quote. They are summed into one result so the rest of the
        // method can work like the single-result overload.
        List<CaculateMoneyResult> results = ymjCaculateMoneyResult.getComplete();
        //将多个方案的报价加在一起
        CaculateMoneyResult all = new CaculateMoneyResult();
        // The section builders iterate these lists without null checks, so they start empty and
        // only non-null lists are appended below.
        all.setScore_products(new ArrayList<>());
        all.setDoor_products(new ArrayList<>());
        all.setPlate_products(new ArrayList<>());
        all.setShoukou_products(new ArrayList<>());
        all.setWujin_products(new ArrayList<>());
        all.setZj_products(new ArrayList<>());
        for (int i = 0; i < results.size(); i++) {

            CaculateMoneyResult ca = results.get(i);
            // addPrice counts a null or empty total as 0.00 and returns a two-decimal string.
            // Unset totals of all therefore start from zero: door prices "120.5" and "79.5" sum to
            // "200.00".
            all.setDoor_price(addPrice(ca.getDoor_price(), all.getDoor_price()));
            all.setDis_door_price(addPrice(ca.getDis_door_price(), all.getDis_door_price()));
            all.setZj_price(addPrice(ca.getZj_price(), all.getZj_price()));
            all.setDis_zj_price(addPrice(ca.getDis_zj_price(), all.getDis_zj_price()));
            all.setWujin_price(addPrice(ca.getWujin_price(), all.getWujin_price()));
            all.setDis_wujin_price(addPrice(ca.getDis_wujin_price(), all.getDis_wujin_price()));
            all.setShoukou_price(addPrice(ca.getShoukou_price(), all.getShoukou_price()));
            all.setDis_shoukou_price(addPrice(ca.getDis_shoukou_price(), all.getDis_shoukou_price()));
            all.setPlate_price(addPrice(ca.getPlate_price(), all.getPlate_price()));
            all.setPlate_dis_price(addPrice(ca.getPlate_dis_price(), all.getPlate_dis_price()));
            all.setGt_price(addPrice(ca.getGt_price(), all.getGt_price()));
            all.setDis_gt_price(addPrice(ca.getDis_gt_price(), all.getDis_gt_price()));
            all.setScheme_price(addPrice(ca.getScheme_price(), all.getScheme_price()));
            all.setScheme_dis_price(addPrice(ca.getScheme_dis_price(), all.getScheme_dis_price()));
            // The discount is not summed; the value from the last quote in the list is kept.
            all.setDiscount(ca.getDiscount());
            // A quote that omits a product list is skipped for that list rather than failing.
            if(ca.getScore_products() != null)
                all.getScore_products().addAll(ca.getScore_products());
            if(ca.getDoor_products() != null)
                all.getDoor_products().addAll(ca.getDoor_products());
            if(ca.getPlate_products() != null)
                all.getPlate_products().addAll(ca.getPlate_products());
            if(ca.getShoukou_products() != null)
                all.getShoukou_products().addAll(ca.getShoukou_products());
            if(ca.getWujin_products() != null)
                all.getWujin_products().addAll(ca.getWujin_products());
            if(ca.getZj_products() != null)
                all.getZj_products().addAll(ca.getZj_products());
        }

        caculateMoney = all;

        //类型2048按类型1构建明细
        if (schemeType == 2048) {
            nameBeans = getNameBeanWrap(1, caculateMoney);
        } else {
            nameBeans = getNameBeanWrap(schemeType, caculateMoney);
        }

        // Math.floor(discount × 100) / 10 shows the discount on a ten-point scale with one
        // decimal. A discount of 0.75 gives floor(75.0) / 10 = 7.5.
        mTvRate.setText("优惠折扣：" + Math.floor(caculateMoney.getDiscount() * 100) / 10 + "折");
        mTvMoney.setText(StringUtil.fromHtml(getString(R.string.custom_money, caculateMoney.getScheme_price())));
        mTvAllMoney.setText(StringUtil.fromHtml(getString(R.string.custom_money2, caculateMoney.getScheme_dis_price())));
        // Shows the discounted price once, without any quantity. The watcher from editNum rewrites
        // this label with price × quantity whenever the quantity text changes.
        mTvWait2Pay.setText(StringUtil.fromHtml("待支付 " + getString(R.string.custom_money, caculateMoney.getScheme_dis_price())));

        //数量更改
        editNum(all);

        // Each row shows the section's icon, its name and its detail string after a yuan sign.
        nameBeanCommonAdapter = new CommonAdapter<NameBean>(this, R.layout.custom_rvitem_info, nameBeans) {
            @Override
            protected void convert(ViewHolder holder, NameBean nameBean, int position) {

                ImageView ivTag = holder.itemView.findViewById(R.id.iv);
                ivTag.setImageResource(nameBean.getRes());

                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                tvName.setText(nameBean.getName());

                TextView tvMoney = holder.itemView.findViewById(R.id.tv_money);
                tvMoney.setText("￥" + nameBean.getDetail());
            }
        };
        // Only taps on the amount or on the arrow of a row react. The section's table and its
        // second table are passed as Gson JSON strings, together with the section's name and
        // total.
        nameBeanCommonAdapter.setOnItemViewClickListener(new OnItemViewClickListenerAdapter(new int[]{R.id.tv_money, R.id.iv_next_navigate}) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                NameBean nameBean = nameBeans.get(position);
                Logger.e("TAG", "nameBean " + nameBean.toString());

                List<List<String>> list = nameBean.getList();
                List<List<String>> standardlist = nameBean.getStandardlist();
                // Every builder in this class puts a header row first, so its table has at least
                // one entry. The toast is reached only for a bean whose list is null or empty.
                if (list != null && list.size() > 0) {
                    ARouter.getInstance().build("/custom/ModuleParticularsActivity")
                            .withString("key_module", new Gson().toJson(list))
                            .withString("key_standard", new Gson().toJson(standardlist))
                            .withString("key_title", nameBean.getName())
                            .withString("key_total", nameBean.getTotal())
                            .navigation();
                } else {
                    DkToastUtil.toToast("没有详细明细内容");
                }
            }
        });

        mRvInfo.setLayoutManager(new DKLinearManager(this));
        mRvInfo.addItemDecoration(new DividerItemDecoration(
                getResources().getColor(R.color.divider), //设置颜色
                AutoUtils.getPercentHeightSize(2), //设置分割线高度
                AutoUtils.getDesignWidthSize(38), //设置分割线左边距
                AutoUtils.getDesignWidthSize(38)) //设置分割线右边距
        );
        mRvInfo.setAdapter(nameBeanCommonAdapter);

    }

    /**
     * Single-quote form of the callback. It fills the same labels and list as the merged form, but
     * passes schemeType to getNameBean unchanged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void caculateSuccess(CaculateMoneyResult caculateMoney) {
        this.caculateMoney = caculateMoney;
        // As in the merged quote, a product list the server leaves out is read as empty.
        if (caculateMoney.getScore_products() == null) caculateMoney.setScore_products(new ArrayList<>());
        if (caculateMoney.getDoor_products() == null) caculateMoney.setDoor_products(new ArrayList<>());
        if (caculateMoney.getPlate_products() == null) caculateMoney.setPlate_products(new ArrayList<>());
        if (caculateMoney.getShoukou_products() == null) caculateMoney.setShoukou_products(new ArrayList<>());
        if (caculateMoney.getWujin_products() == null) caculateMoney.setWujin_products(new ArrayList<>());
        if (caculateMoney.getZj_products() == null) caculateMoney.setZj_products(new ArrayList<>());

        // Logs the whole quote as JSON before it is displayed.
        Logger.info("info", new Gson().toJson(caculateMoney));
        nameBeans = getNameBeanWrap(schemeType, caculateMoney);

        mTvRate.setText("优惠折扣：" + Math.floor(caculateMoney.getDiscount() * 100) / 10 + "折");
        mTvMoney.setText(StringUtil.fromHtml(getString(R.string.custom_money, caculateMoney.getScheme_price())));
        mTvAllMoney.setText(StringUtil.fromHtml(getString(R.string.custom_money2, caculateMoney.getScheme_dis_price())));
        mTvWait2Pay.setText(StringUtil.fromHtml("待支付 " + getString(R.string.custom_money, caculateMoney.getScheme_dis_price())));

        //数量更改
        editNum(caculateMoney);

        nameBeanCommonAdapter = new CommonAdapter<NameBean>(this, R.layout.custom_rvitem_info, nameBeans) {
            @Override
            protected void convert(ViewHolder holder, NameBean nameBean, int position) {

                ImageView ivTag = holder.itemView.findViewById(R.id.iv);
                ivTag.setImageResource(nameBean.getRes());

                TextView tvName = holder.itemView.findViewById(R.id.tv_name);
                tvName.setText(nameBean.getName());

                TextView tvMoney = holder.itemView.findViewById(R.id.tv_money);
                tvMoney.setText("￥" + nameBean.getDetail());
            }
        };
        // Same row-click rule as the merged form: the amount or the arrow opens the detail page
        // when the section has a table.
        nameBeanCommonAdapter.setOnItemViewClickListener(new OnItemViewClickListenerAdapter(new int[]{R.id.tv_money, R.id.iv_next_navigate}) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                NameBean nameBean = nameBeans.get(position);
                Logger.e("TAG", "nameBean " + nameBean.toString());

                List<List<String>> list = nameBean.getList();
                List<List<String>> standardlist = nameBean.getStandardlist();
                if (list != null && list.size() > 0) {
                    ARouter.getInstance().build("/custom/ModuleParticularsActivity")
                            .withString("key_module", new Gson().toJson(list))
                            .withString("key_standard", new Gson().toJson(standardlist))
                            .withString("key_title", nameBean.getName())
                            .withString("key_total", nameBean.getTotal())
                            .navigation();
                } else {
                    DkToastUtil.toToast("没有详细明细内容");
                }
            }
        });

        mRvInfo.setLayoutManager(new DKLinearManager(this));
        mRvInfo.addItemDecoration(new DividerItemDecoration(
                getResources().getColor(R.color.divider), //设置颜色
                AutoUtils.getPercentHeightSize(2), //设置分割线高度
                AutoUtils.getDesignWidthSize(38), //设置分割线左边距
                AutoUtils.getDesignWidthSize(38)) //设置分割线右边距
        );
        mRvInfo.setAdapter(nameBeanCommonAdapter);

    }

    /**
     * Hooks the quantity field and the minus and plus buttons to the amount to pay. The watcher
     * checks the text and rewrites the field when it is invalid. EditText.setText fires the
     * watcher again, so every correction is followed by a pass with the new value, and that pass
     * recomputes the amount.
     */
    private void editNum(CaculateMoneyResult caculateMoney) {
        mEtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is tested with StringUtil.isValid; if it fails, a toast is
                // shown and the field is reset to 1.
                if (!StringUtil.isValid(s.toString().trim())) {
                    DkToastUtil.toToast("数量不为空");
                    Selection.setSelection(s, s.length());
                    mEtNumber.setText("1");
                    return;
                }

                int num;
                // Integer.valueOf fails both on digits beyond int range and on any other
                // non-integer text. Both cases set the field to Integer.MAX_VALUE, so "3000000000"
                // becomes 2147483647.
                try {
                    num = Integer.valueOf(s.toString().trim());
                } catch (NumberFormatException e) {
                    DkToastUtil.toToast("数量不能超过2147483647");
                    Selection.setSelection(s, s.length());
                    mEtNumber.setText(Integer.MAX_VALUE + "");
                    return;
                }
                // Zero or negative counts are reset to 1. This covers 0 from the minus button, and
                // the plus button past 2147483647, which wraps to -2147483648.
                if (num < 1) {
                    DkToastUtil.toToast("数量不为空");
                    Selection.setSelection(s, s.length());
                    mEtNumber.setText("1");
                    return;
                }
                // The discounted unit price is multiplied by the count as a double, then rounded
                // half-up to two places; an empty price counts as 0. For example, "100.50" with
                // count 2 gives 201.0 and is shown as 201.00.
                BigDecimal money = new BigDecimal((TextUtils.isEmpty(caculateMoney.getScheme_dis_price()) ? 0 : Double.parseDouble(caculateMoney.getScheme_dis_price())) * num).setScale(2, BigDecimal.ROUND_HALF_UP);
                mTvWait2Pay.setText(StringUtil.fromHtml("待支付：" + getString(R.string.custom_money, money.toString())));
            }
        });
        mIvNumberReduce.setOnClickListener((view) -> {
            // Steps the count down by one and leaves the limits to the watcher. From 1 this writes
            // 0, which the watcher turns back into 1.
            int i = Integer.valueOf(mEtNumber.getText().toString().trim()) - 1;
            mEtNumber.setText(String.valueOf(i));
        });
        mIvNumberAdd.setOnClickListener((view) -> {
            // Steps the count up by one; the watcher then recomputes the amount to pay.
            int i = Integer.valueOf(mEtNumber.getText().toString().trim()) + 1;
            mEtNumber.setText(String.valueOf(i));
        });
    }


    @OnClick(R2.id.bt_buy)
    public void onMBtBuyClicked() {
        // ivAgree is toggled by the agreement icon. Until it is set, neither purchase path runs.
        if (!ivAgree) {
            DkToastUtil.toToast("请勾选协议");
            return;
        }
        if (!TextUtils.isEmpty(DKApplication.PRODUCT_ID)) { //加入购物车
            // Cart path: updates the existing cart product with this scheme and quantity. On
            // success it opens the cart page in a web view and closes this screen. Errors show a
            // short toast.
            CustomServiceFactory.updateProduct(DKApplication.PRODUCT_ID, s_id, Integer.valueOf(mEtNumber.getText().toString().trim()),this)
                    .subscribe(new RxSubscriber<BaseResponseBody<Object>>() {
                        @Override
                        public void _next(BaseResponseBody<Object> result) {
                            // The cart page URL carries the user id and token as query parameters,
                            // plus page_level=2.
                            String url = BaseUrlApi.getCAR_LIST() + "?user_id=" + DKApplication.getUserId_2() + "&user_token=" + DKApplication.getToken() + "&page_level=2";
                            ARouter.getInstance().build("/app/EZoneDetailActivity")
                                    .withString("url", url)
                                    .navigation();
                            finish();
                        }

                        @Override
                        public void _error(Throwable e) {
                            DkToastUtil.toToast("加入购物车失败");
                        }
                    });
        } else {
            //跳转到结算页面
            ARouter.getInstance().build("/store/ConfirmOrderActivity")
                    .withString("scheme_id", s_id)
                    .withString("from_type", "from_scheme")
                    .withInt("goods_num", Integer.valueOf(mEtNumber.getText().toString().trim()))
                    .navigation();
        }
    }

    @OnClick(R2.id.iv_info)
    public void onMIvInfoClicked() {
        // The info icon only shows the library's toBuildToast message.
        DkToastUtil.toBuildToast();
    }

    @BindView(R2.id.iv_number_reduce)
    ImageView mIvNumberReduce;
    /**
     * Holds the purchase quantity as text. editNum keeps it a positive int, and both buy paths
     * read it back with Integer.valueOf.
     */
    @BindView(R2.id.et_number)
    EditText mEtNumber;
    @BindView(R2.id.iv_number_add)
    ImageView mIvNumberAdd;
    @BindView(R2.id.tv_rate)
    TextView mTvRate;
    @BindView(R2.id.iv_go_detail)
    ImageView mIvGoDetail;
    @BindView(R2.id.iv_info)
    ImageView mIvInfo;
    @BindView(R2.id.iv_agreement)
    ImageView mIvAgreement;
    @BindView(R2.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R2.id.tv_agreement_hint)
    TextView mTvAgreementHint;
    /**
     * Amount to pay. It is set from the quote and rewritten by the quantity watcher.
     */
    @BindView(R2.id.tv_wait_2_pay)
    TextView mTvWait2Pay;
    /**
     * Picture banner, used only for scheme type 2048.
     */
    @BindView(R2.id.dkb_one)
    DkBanner<String> banner;

    /**
     * Agreement flag. It starts false and flips on each tap of the agreement icon, whose image is
     * switched to match.
     */
    boolean ivAgree;

    @OnClick(R2.id.iv_agreement)
    public void onMIvAgreementClicked() {
        ivAgree = !ivAgree;
        mIvAgreement.setImageResource(ivAgree ? R.mipmap.ic_selected_pressed : R.mipmap.ic_selected_normal);
    }

    @OnClick(R2.id.tv_agreement)
    public void onMTvAgreementHintClicked() {
        // Opens LawActivity with type 0.
        ARouter.getInstance().build("/base/LawActivity")
                .withInt("type", 0)
                .navigation();
    }


    //预览
    @OnClick(R2.id.rl_preview)
    public void onViewClicked() {
        // Passes the preview page the bitmap_size string from the incoming bundle, along with the
        // scheme id.
        ARouter.getInstance().build("/custom/PreviewSizeActivity")
                .withString("bitmap_size", bundle.getString("bitmap_size"))
                .withString("scheme_id", s_id)
                .navigation();
    }


    @OnClick(R2.id.rl_ergonomic)
    public void onBigBangClicked() {
        // The type sent to BigBangActivity depends on the scheme type: 512 gives hungCupboard,
        // 1024 and 2048 give cloakroom, and any other value gives 3d. The user token is sent in
        // every case.
        if (schemeType == 512) {
            ARouter.getInstance().
                    build("/custom/BigBangActivity")
                    .withString("scheme_id", s_id)
                    .withString("type", "hungCupboard")
                    .withString("user_token", DKApplication.getToken())
                    .navigation();
        } else if (schemeType == 1024 || schemeType == 2048) {
            ARouter.getInstance().
                    build("/custom/BigBangActivity")
                    .withString("scheme_id", s_id)
                    .withString("type", "cloakroom")
                    .withString("user_token", DKApplication.getToken())
                    .navigation();
        } else {
            ARouter.getInstance().
                    build("/custom/BigBangActivity")
                    .withString("scheme_id", s_id)
                    .withString("type", "3d")
                    .withString("user_token", DKApplication.getToken())
                    .navigation();
        }
    }

    /**
     * 柜体构件明细
     */
    public NameBean getComponentDetail(CaculateMoneyResult card) {

        // Builds the cabinet section: a four-column header, then one row per score product. The
        // plate table from getInnerPlateDetail is attached as its second table, and the plate
        // price fills both price arguments of NameBean.
        List<List<String>> lists = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("名称");
        title.add("材质花色");
        title.add("代码");
        title.add("数量");

        lists.add(title);

        for (ProductsBean score : card.getScore_products()) {
            List<String> item = new ArrayList<>();
            item.add(score.getProduct_name());
            item.add(score.getColor_name());
            item.add(score.getProduct_no());
            // Counts become strings through String.valueOf; the other cells are taken from the
            // product as they are.
            item.add(String.valueOf(score.getProduct_count()));

            lists.add(item);
        }

        return new NameBean("柜体构件明细", card.getPlate_price(), lists, getInnerPlateDetail(card), card.getPlate_price(), R.mipmap.custom_ic_detail_closet);
    }


    /**
     * 构造 滑动门明细
     */
    private NameBean getDoorMaterialDetail(CaculateMoneyResult card) {
        // Builds the door section: a five-column header and one row per door product, with spec,
        // count and unit turned into strings. getInnerDoorStandard supplies its second table.
        List<List<String>> lists = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("名称");
        title.add("代码");
        title.add("长度/规格(mm)");
        title.add("数量");
        title.add("单位");

        lists.add(title);

        for (ProductsBean product : card.getDoor_products()) {
            List<String> item = new ArrayList<>();
            item.add(product.getProduct_name());
            item.add(product.getProduct_no());
            item.add(String.valueOf(product.getProduct_spec()));
            item.add(String.valueOf(product.getProduct_count()));
            item.add(String.valueOf(product.getProduct_unit()));

            lists.add(item);
        }

        return new NameBean("滑动门明细", card.getDoor_price(), lists, getInnerDoorStandard(card), card.getDoor_price(), R.mipmap.custom_ic_detail_door);
    }

    /**
     * 构造 功能构件明细
     */
    public NameBean getFunctionalComponentDetail(CaculateMoneyResult card) {

        // Builds the functional section: six columns per zj product, including unit price and
        // subtotal, with no second table.
        List<List<String>> lists = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("名称");
        title.add("材质花色");
        title.add("代码");
        title.add("单价(元)");
        title.add("数量");
        title.add("小计(元)");

        lists.add(title);

        for (ProductsBean product : card.getZj_products()) {
            List<String> item = new ArrayList<>();
            item.add(product.getProduct_name());
            item.add(product.getColor_name());
            item.add(product.getProduct_no());
            item.add(product.getProduct_price());
            item.add(String.valueOf(product.getProduct_count()));
            item.add(product.getProduct_total_price());

            lists.add(item);
        }

        return new NameBean("功能组件明细", card.getZj_price(), lists, null, card.getZj_price(), R.mipmap.custom_ic_detail_func);
    }


    /**
     * 构造五金附件明细
     */
    public NameBean getHardwareAccessoriesDetail(CaculateMoneyResult card) {

        // Builds the hardware section. A null product still adds a row, left empty, so the table
        // has one row per list entry plus the header.
        List<List<String>> lists = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("名称");
        title.add("代码");
        title.add("规格(mm)");
        title.add("单价(元)");
        title.add("数量");
        title.add("单位");
        title.add("小计(元)");

        lists.add(title);

        for (ProductsBean product : card.getWujin_products()) {
            List<String> item = new ArrayList<>();
            if (product != null) {
                item.add(product.getProduct_name());
                item.add(product.getProduct_no());
                item.add(product.getProduct_spec());
                item.add(product.getProduct_price());
                item.add(String.valueOf(product.getProduct_count()));
                item.add(product.getProduct_unit());
                item.add(product.getProduct_total_price());
            }
            lists.add(item);
        }

        return new NameBean("五金附件明细", card.getWujin_price(), lists, null, card.getWujin_price(), R.mipmap.custom_ic_detail_hardware);
    }

    /**
     * 构造板材信息
     */
    public NameBean getPlateDetail(CaculateMoneyResult card) {

        // Same table shape as getInnerPlateDetail, except that the first cell of each row is taken
        // from the product spec instead of the name.
        List<List<String>> lists = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("板材规格");
        title.add("总面积(m²)");
        title.add("单价(元)");
        title.add("小计(元)");

        lists.add(title);

        for (ProductsBean product : card.getPlate_products()) {
            List<String> item = new ArrayList<>();
            if (product != null) {
                item.add(product.getProduct_spec());
                item.add(String.valueOf(product.getProduct_area()));
                item.add(product.getProduct_price());
                item.add(product.getProduct_total_price());
            }
            lists.add(item);
        }

        return new NameBean("板材信息", card.getPlate_price(), lists, null, card.getPlate_price(), R.mipmap.custom_ic_detail_closet);
    }

    /**
     * 柜体构件明细中的板材信息
     */
    public List<List<String>> getInnerPlateDetail(CaculateMoneyResult card) {

        // Returns a bare table rather than a NameBean; getComponentDetail uses it as the cabinet
        // section's second table. Null products give empty rows.
        List<List<String>> lists = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("板材规格");
        title.add("总面积(m²)");
        title.add("单价(元)");
        title.add("小计(元)");

        lists.add(title);

        for (ProductsBean product : card.getPlate_products()) {
            List<String> item = new ArrayList<>();
            if (product != null) {
                item.add(product.getProduct_name());
                item.add(String.valueOf(product.getProduct_area()));
                item.add(product.getProduct_price());
                item.add(product.getProduct_total_price());
            }
            lists.add(item);
        }

        return lists;
    }

    /**
     * 构造收口附件明细
     */
    public NameBean getSKDetail(CaculateMoneyResult card) {

        // Builds the getSKDetail section: six columns per shoukou product. Null products give
        // empty rows.
        List<List<String>> lists = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("名称");
        title.add("规格(mm)");
        title.add("数量");
        title.add("单位");
        title.add("单价(元)");
        title.add("小计(元)");

        lists.add(title);

        for (ProductsBean product : card.getShoukou_products()) {
            List<String> item = new ArrayList<>();
            if (product != null) {
                item.add(product.getProduct_name());
                item.add(product.getProduct_spec());
                item.add(String.valueOf(product.getProduct_count()));
                item.add(String.valueOf(product.getProduct_unit()));
                item.add(product.getProduct_price());
                item.add(product.getProduct_total_price());
            }
            lists.add(item);
        }

        return new NameBean("收口附件明细", card.getShoukou_price(), lists, null, card.getShoukou_price(), R.mipmap.custom_ic_detail_sk);
    }

    /**
     * 移门规格
     */
    private NameBean getDoorStandard(CaculateMoneyResult door) {

        // Builds a door-spec section from the single DoorBean of the quote. The data row is added
        // only when a DoorBean is present.
        List<List<String>> lists = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("移门规格");
        title.add("单扇面积(m²)");
        title.add("数量");
        title.add("合计面积(m²)");
        title.add("单价(元)");
        title.add("小计(元)");

        lists.add(title);

        DoorBean doorBean = door.getDoor();

        if (doorBean != null) {
            List<String> item = new ArrayList<>();
            item.add(doorBean.getDoor_spec());
            item.add(doorBean.getS_door_area());
            item.add(doorBean.getDoor_has_count());
            item.add(String.valueOf(doorBean.getDoor_area()));
            item.add(doorBean.getO_door_price());
            item.add(doorBean.getDoor_price());

            lists.add(item);
        }


        return new NameBean("移门规格", doorBean.getDoor_spec(), lists, null, doorBean.getDoor_price(), R.mipmap.custom_ic_detail_door);
    }

    //根据方案类型构建报价明细数据
    private List<NameBean> getNameBeanWrap(int schemeType, CaculateMoneyResult
            caculateMoney) {
        return getNameBean(schemeType, caculateMoney);
    }

    //构造滑动门明细 -- 在滑动门明细里面
    private List<List<String>> getInnerDoorStandard(CaculateMoneyResult door) {

        // Second table of the door section, in three parts. First comes a door header, followed by
        // the DoorBean row if it exists with a non-empty spec. Last comes a second header with
        // rows for door products whose number is W04-20-XX-00.
        List<List<String>> lists = new ArrayList<>();
        List<String> title = new ArrayList<>();
        title.add("移门规格");
        title.add("单扇面积");
        title.add("数量");
        title.add("合计面积");
        title.add("单价（元/㎡）");
        title.add("小计(元)");

        lists.add(title);

        DoorBean doorBean = door.getDoor();
        if (doorBean != null && !TextUtils.isEmpty(doorBean.getDoor_spec())) {

            List<String> item = new ArrayList<>();
            item.add(doorBean.getDoor_spec());
            item.add(doorBean.getS_door_area());
            item.add(doorBean.getDoor_has_count());
            item.add(String.valueOf(doorBean.getDoor_area()));
            item.add(doorBean.getO_door_price());
            item.add(doorBean.getDoor_price());

            lists.add(item);
        }

        List<String> title2 = new ArrayList<>();
        title2.add("名称");
        title2.add("代码");
        title2.add("长度/规格(mm)");
        title2.add("数量");
        title2.add("单位");
        title2.add("小计(元)");
        // flag makes the second header appear once, just before the first matching product, and
        // not at all when none match. For example, products [X, W04-20-XX-00, W04-20-XX-00] give:
        // header, door row, second header, two product rows.
        boolean flag = false;

        for (ProductsBean products : door.getDoor_products()) {

            if ("W04-20-XX-00".equals(products.getProduct_no())) {
                if (!flag) {
                    lists.add(title2);
                    flag = true;
                }

                List<String> item = new ArrayList<>();
                item.add(products.getProduct_name());
                item.add(products.getProduct_no());
                // For these rows the length column is filled from the product height.
                item.add(String.valueOf(products.getProduct_height()));
                item.add(String.valueOf(products.getProduct_count()));
                item.add(String.valueOf(products.getProduct_unit()));
                item.add(products.getProduct_total_price());
                lists.add(item);
            }
        }
        return lists;
    }

    /**
     * Chooses which sections appear, and in what order, for each scheme type. Type 1 gets all five
     * builders; type 2 gets all but getSKDetail. Types 4, 16, 64 and 128 get the cabinet,
     * functional and hardware sections, and type 8 gets the door and getSKDetail sections. Any
     * other value gives an empty list, so the RecyclerView shows no rows.
     */
    private List<NameBean> getNameBean(int schemeType, CaculateMoneyResult caculateMoney) {

        List<NameBean> nameBeans = new ArrayList<>();
        switch (schemeType) {
            case 1:
                nameBeans.add(getComponentDetail(caculateMoney));
                nameBeans.add(getFunctionalComponentDetail(caculateMoney));
                nameBeans.add(getHardwareAccessoriesDetail(caculateMoney));
                nameBeans.add(getDoorMaterialDetail(caculateMoney));
                nameBeans.add(getSKDetail(caculateMoney));

                break;
            case 4:
            case 16:
                nameBeans.add(getComponentDetail(caculateMoney));
                nameBeans.add(getFunctionalComponentDetail(caculateMoney));
                nameBeans.add(getHardwareAccessoriesDetail(caculateMoney));
                break;

            case 64:
                nameBeans.add(getComponentDetail(caculateMoney));
                nameBeans.add(getFunctionalComponentDetail(caculateMoney));
                nameBeans.add(getHardwareAccessoriesDetail(caculateMoney));
                break;
            case 128:
                nameBeans.add(getComponentDetail(caculateMoney));
                nameBeans.add(getFunctionalComponentDetail(caculateMoney));
                nameBeans.add(getHardwareAccessoriesDetail(caculateMoney));
                break;
            case 2:
                nameBeans.add(getComponentDetail(caculateMoney));
                nameBeans.add(getFunctionalComponentDetail(caculateMoney));
                nameBeans.add(getHardwareAccessoriesDetail(caculateMoney));
                nameBeans.add(getDoorMaterialDetail(caculateMoney));
                break;

            case 8:
                nameBeans.add(getDoorMaterialDetail(caculateMoney));
                nameBeans.add(getSKDetail(caculateMoney));
                break;
        }

        return nameBeans;
    }

    //添加价格
    public String addPrice(String price1, String price2) {
        // Null or empty inputs count as "0.00", and the sum is formatted with two decimals, so
        // "12.5" plus null gives "12.50". Text that is not a number makes Double.parseDouble
        // throw.
        String priceWrap1 = TextUtils.isEmpty(price1) ? "0.00" : price1;
        String priceWrap2 = TextUtils.isEmpty(price2) ? "0.00" : price2;

        double v = Double.parseDouble(priceWrap1) + Double.parseDouble(priceWrap2);

        return String.format("%.2f", v);
    }

    /**
     * Builds the banner pages for the type-2048 pictures. Each page is a full-size ImageView
     * stretched with FIT_XY, and onBind logs the page's string and then loads it into the view
     * with Glide.
     */
    public class BannerItemView implements VH<String> {

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent) {
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setAdjustViewBounds(true);
            return view;
        }

        @Override
        public void onBind(View itemView, String data) {
            Logger.e(data);
            Glide.with(itemView).load(data).into((ImageView) itemView);
        }
    }

}
