/*
 * Lets the user set the height and width of a combined book cabinet with two slider views, then
 * pick a tolerance of 50, 100 or 150 from a three-row list that shows how many schemes match each
 * one. Each slider change asks the presenter for fresh counts for the current height and width.
 * The reply arrives in onGetZHGWucha and goes through updateList, which may auto-select a row
 * before the rows are redrawn. While counts load, the progress callbacks swap each row's number
 * for a spinner. Confirming waits one second behind the base dialog, then builds a CustomModel and
 * routes either to demand publishing or to case selection, which needs a tolerance.
 */
package cn.tellazo.operation.compositive_cabinet.bookCabinet;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.CommonAdapter;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.ViewHolder;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.dklibrary.widget.DividerItemDecoration;
import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.SetParamsActivity;
import cn.tellazo.operation.pojo.CustomModel;
import cn.tellazo.operation.pojo.SchemeCountWucha;
import cn.tellazo.operation.pojo.SchemeCountWuchaLocal;
import cn.tellazo.operation.widget.SetCabinetParamsView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/step/BookCabinetActivity")
public class ZHGSetParamsActivity extends SetParamsActivity implements Contract.View {
    @BindView(cn.tellazo.operation.R.id.iv_ima)
    ImageView mIvIma;
    @BindView(cn.tellazo.operation.R.id.asp_cabinet_height)
    SetCabinetParamsView mAspCabinetHeight;
    @BindView(cn.tellazo.operation.R.id.asp_cabinet_width)
    SetCabinetParamsView mAspCabinetWidth;
    @BindView(cn.tellazo.operation.R.id.tv_affirm)
    TextView mTvAffirm;
    @BindView(cn.tellazo.operation.R.id.rv_range)
    RecyclerView rangeRecyclerView;
    Presenter mPresenter;
    CustomModel model;

    //秀场需求
    @Autowired(name = "is_publish")
    boolean isPublish;
    @Autowired(name = "demand_type")
    int demandType;

    /**
     * Default sizes, used for the initial slider positions and for the model until a slider
     * reports a value.
     */
    private int height = 2100;
    private int width = 2530;
    /**
     * Selected tolerance type (50, 100 or 150), or -1 when no row is chosen; it is changed
     * together with mCheckedId.
     */
    private int wucha = -1;
    private RvAdapter commonAdapter;

    /**
     * values holds the latest counts from the presenter; list is the adapter's own backing list,
     * refilled by copying in updateList.
     */
    List<SchemeCountWuchaLocal> values = new ArrayList<>();
    List<SchemeCountWuchaLocal> list = new ArrayList<>();

    /**
     * Starts true, so the rows show spinners until the first hideProgressDialog call.
     */
    private boolean showWuChaLoading = true;
    private int mCheckedId = -1;
    /**
     * Kept so onDestroy can remove the confirm step if the activity goes away before the step
     * runs.
     */
    private Runnable mAffirmTask;


    @Override
    public int getLayoutId() {
        return cn.tellazo.operation.R.layout.activity_book_cabinet_compositive_cabinet;
    }

    @Override
    public void addTitleType() {
        addTextTitle(CommonTitleUtil.getaddCommonTitle(isPublish,demandType));
    }

    @Override
    public void initComponents() {
        super.initComponents();
        initKeyBoardListener(mAspCabinetWidth, mAspCabinetHeight);//监听键盘弹出
        mPresenter = new Presenter();
        mPresenter.attachView(this);

        mAspCabinetHeight.setOnKeyboardChangeListener(this);
        // The lambda parameter shadows the field, so this.height is needed to store it; the
        // request always uses both current sizes.
        mAspCabinetHeight.setValueListener(height -> {
            this.height = height;
            mPresenter.getZHGWucha(this.height, this.width);
        });
        // Queued on the view, so it runs after initComponents has returned and the width bounds
        // below are already set.
        mAspCabinetHeight.post(() -> {
            //没有手动触碰到
            mAspCabinetHeight.updateProgressFormClick(0, height);
        });
        mAspCabinetWidth.post(() -> {
            //没有手动触碰到
            mAspCabinetWidth.updateProgressFormClick(0, width);
        });
        mAspCabinetWidth.setValueListener(new SetCabinetParamsView.OnValueUpdateListener() {
            @Override
            public void onUpdate(int i) {
                width = i;
                mPresenter.getZHGWucha(height, width);
            }
        });
        setAdapter();
        //第一次加载为0
        values.add(new SchemeCountWuchaLocal(50, 0));
        values.add(new SchemeCountWuchaLocal(100, 0));
        values.add(new SchemeCountWuchaLocal(150, 0));
        // All counts are zero here, so updateList selects no row and wucha stays -1.
        updateList(values);
        mAspCabinetWidth.setOnKeyboardChangeListener(this);//监听键盘弹出
        // Width bounds for the slider.
        mAspCabinetWidth.setMinValue(464);
        mAspCabinetWidth.setMaxValue(4861);
    }

    @Override
    public void onDestroy() {
        // Removes a pending confirm step so it cannot navigate after the activity is destroyed.
        if (mAspCabinetWidth != null) {
            mAspCabinetWidth.removeCallbacks(mAffirmTask);
        }
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showProgressDialog() {
        // Instead of a dialog, loading is shown inside each row by setting the flag and redrawing;
        // nothing happens before the adapter exists.
        if (commonAdapter != null) {
            showWuChaLoading = true;
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mAspCabinetWidth != null) {
            // The 500 ms delay keeps the spinners visible for a moment even when the reply comes
            // fast.
            mAspCabinetWidth.postDelayed(() -> {
                showWuChaLoading = false;
                commonAdapter.notifyDataSetChanged();
            }, 500);//延迟过度
        }

    }

    /**
     * Hides the keyboard and shows the base class dialog, then runs the confirm step one second
     * later through the width view's message queue.
     */
    @OnClick(2131493257)
    public void onViewClicked() {
        //隐藏键盘
        hideKeyBoard();
        super.showProgressDialog();
        //模拟网络请求
        mAffirmTask = new Runnable() {
            @Override
            public void run() {
                ZHGSetParamsActivity.super.hideProgressDialog();
                //设置Model值
                setValue();
                //判断是否是秀场发布
                if (isPublish) {
                    ARouter.getInstance().build("/demand/PublishDemandActivity")
                            .withParcelable("demand_modle", model) //数据
                            .withInt("demand_type", demandType)   //出入类型
                            .navigation();
                } else {
                    //普通定制需求
                    if (wucha == -1) {
                        // Publishing accepts wucha -1, but case selection needs a chosen
                        // tolerance; by this point the dialog is already hidden and the model is
                        // already built.
                        DkToastUtil.toToast("误差范围不为空");
                        return;
                    }
                    ARouter.getInstance().build("/custom/SelectCaseActivity")
                            .withParcelable("key_custom_mode", model)  //数据
                            .withInt("user_width", width)
                            .withInt("user_height", height)
                            .withString("custom_path", "/custom/ZHGActivity") //下一步路径
                            .navigation();

                }
            }
        };
        mAspCabinetWidth.postDelayed(mAffirmTask, 1000);
    }

    /**
     * 创建对象
     */
    private void setValue() {
        // Thickness is fixed at 350; wucha is passed through as -1 when no row is picked.
        model = new CustomModel()
                .setCabinetHeight(height)
                .setCabinetWidth(width)
                .setErrorrange(wucha)
                .setCabinetThick(350);//不需要计算
    }

    /**
     * First clears a selection whose row now has a count of 0. It then auto-selects: a one-row
     * list picks its row if the count is positive, while a longer list picks only index 1, and
     * only when its count is positive, which replaces any other choice. For example, counts 3,4,0
     * select the 100 row, while counts 3,0,7 keep the earlier choice unless that row had 0. The
     * rows are then copied into the adapter's list and redrawn.
     */
    public void updateList(List<SchemeCountWuchaLocal> list) {
        if (mCheckedId >= 0 && mCheckedId < list.size() && list.get(mCheckedId).getValue() == 0) {
            mCheckedId = -1;
            this.wucha = -1;
        }
        for (int i = 0; i < list.size(); i++) {
            SchemeCountWuchaLocal wucha = list.get(i);
            if (wucha.getValue() > 0) {
                //设置被默认选中的项
                if (list.size() <= 1) {
                    this.wucha = wucha.getType();
                    mCheckedId = i;
                    break;
                } else {
                    if (i == 1) {
                        this.wucha = wucha.getType();
                        mCheckedId = i;
                        break;
                    }
                }
            }
        }
        this.list.clear();
        this.list.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    //设置列表
    private void setAdapter() {
        // The adapter reads the list field, so new data must go through updateList to be shown.
        commonAdapter = new RvAdapter(mContext, list);
        commonAdapter.setHasStableIds(true);
        // Vertical scrolling is turned off, so the three rows are laid out in full.
        rangeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rangeRecyclerView.addItemDecoration(new DividerItemDecoration(Color.parseColor("#667391"),
                QMUIDisplayHelper.dpToPx(1),
                QMUIDisplayHelper.dpToPx(16), QMUIDisplayHelper.dpToPx(20)));
        rangeRecyclerView.setAdapter(commonAdapter);
    }

    class RvAdapter extends CommonAdapter<SchemeCountWuchaLocal> {


        public RvAdapter(Context context, List<SchemeCountWuchaLocal> datas) {
            super(context, cn.tellazo.operation.R.layout.step_layout_choice_case, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SchemeCountWuchaLocal item, int position) {
            // For example, a count of 12 gives "方案匹配 12 种", and the span covers indices 5 to 7,
            // which are the two digits.
            TextView numView = holder.itemView.findViewById(cn.tellazo.operation.R.id.tv_scheme_num);
            String numString = String.valueOf(item.getValue());
            String tip = "方案匹配 " + numString + " 种";
            SpannableString spannableString = new SpannableString(tip);
            //索引号是从 5 开始的,哪个字符串在前面就从哪个索引号开始
            spannableString.setSpan(new TextAppearanceSpan(mContext, cn.tellazo.operation.R.style.custom_scheme_count), 5, 5 + numString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            numView.setText(spannableString);
            View progress = holder.itemView.findViewById(cn.tellazo.operation.R.id.pb_scheme);
            TextView schemeType = holder.itemView.findViewById(cn.tellazo.operation.R.id.tv_type);
            // Integer division: type 150 shows "± 15公分范围内".
            schemeType.setText("± " + item.getType() / 10 + "公分范围内");
            if (showWuChaLoading) {
                progress.setVisibility(View.VISIBLE);
                numView.setVisibility(View.INVISIBLE);
            } else {
                progress.setVisibility(View.GONE);
                numView.setVisibility(View.VISIBLE);
            }
            CheckBox cbSelect = holder.itemView.findViewById(cn.tellazo.operation.R.id.cb_select);
            // The selection is drawn with a background image, not the checked state; the checked
            // listener is cleared because row views are reused.
            if (mCheckedId == position) {
                cbSelect.setBackgroundResource(cn.tellazo.operation.R.mipmap.base_radio_sel);
            } else {
                cbSelect.setBackgroundResource(cn.tellazo.operation.R.mipmap.base_radio_normal);
            }
            cbSelect.setOnCheckedChangeListener(null);
            // Rows with a count of 0 ignore clicks; clicking the selected row deselects it and
            // sets wucha back to -1, and clicking any other row selects it.
            cbSelect.setOnClickListener(v -> {
                if (item.getValue() == 0) {
                    //点击的是方案数量为0的
                    return;
                }
                if (mCheckedId == position) {
                    mCheckedId = -1;
                    wucha = -1;
                } else {
                    mCheckedId = position;
                    wucha = item.getType();
                }
                RvAdapter.this.notifyDataSetChanged();
            });

        }
    }

    @Override
    public void onGetZHGWucha(SchemeCountWucha schemeCountWucha) {
        // Counts are read by the fixed keys 50, 100 and 150 and put into rows in that order,
        // matching the tolerance types.
        int _50 = schemeCountWucha.getCount().get_$50();
        int _100 = schemeCountWucha.getCount().get_$100();
        int _150 = schemeCountWucha.getCount().get_$150();
        values.clear();
        values.add(new SchemeCountWuchaLocal(50, _50));
        values.add(new SchemeCountWuchaLocal(100, _100));
        values.add(new SchemeCountWuchaLocal(150, _150));
        updateList(values);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getSchemeBType() {
        // Fixed scheme codes for this cabinet type, supplied through the base class overrides.
        return "CWSN";
    }

    @Override
    public String getSchemeType() {
        return "ZH";
    }
}
