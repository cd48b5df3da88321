/*
 * Popup that shows the hole-type grid in four columns and reports the tapped type to its caller.
 * initialize inflates and binds the layout and fills the adapter with mockDatas. It also wires
 * item clicks to dismiss the popup and then call OnSelectListener with the position and Bean.
 * setSelect passes a highlighted index on to the adapter, and tapping iv_operator closes the
 * popup.
 */
package cn.tellazo.operation.common.choice_type_of_hole;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkui.popwin.DKPopWindow;
import cn.tellazo.operation.R;
import cn.tellazo.operation.pojo.Bean;

public class ChoiceTypeOfHolePop extends DKPopWindow {


    @BindView(R.id.rv_types)
    RecyclerView mRvTypes;
    private ChoiceTypeOfHoleAdapter mAdapter;

    public ChoiceTypeOfHolePop(Context context, OnSelectListener onSelectListener) {
        super(context);
        initialize(context,onSelectListener);

    }


    private void initialize(Context context, OnSelectListener onSelectListener) {
        View contentView = View.inflate(context, R.layout.step_pop_choice_type_of_hole,null);
        // Binding has to come before mRvTypes is used below, otherwise the field is still null.
        ButterKnife.bind(this,contentView);
        setContentView(contentView);
        mRvTypes.setLayoutManager(new GridLayoutManager(context,4));
        mAdapter = new ChoiceTypeOfHoleAdapter();

        mRvTypes.setAdapter(mAdapter.bind(ChoiceTypeOfHoleAdapter.mockDatas()));

        ChoiceTypeOfHolePop choiceTypeOfHolePop = this;


        // The popup is dismissed before onSelect is called. When this returns, the adapter's click
        // handler still updates the selection and redraws.
        mAdapter.setOnItemClickListener((viewHolder, bean, i) -> {
            choiceTypeOfHolePop.dismiss();
            onSelectListener.onSelect(i,bean);
        });
        contentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        setBackgroundDrawable(new ColorDrawable());
        // Touches outside the popup don't dismiss it, and it does not take focus.
        setOutsideTouchable(false);
        setFocusable(false);
        setContentView(contentView);
        setAnimationStyle(R.style.choice_type_of_hole);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }




    @OnClick(cn.tellazo.operation.R.id.iv_operator)
    public void onMIvOperatorClicked(View view) {
        dismiss();
    }

    public interface OnSelectListener{
        void onSelect(int position,Bean bean);
    }

    /**
     * Relies on mAdapter, which the constructor creates, so it works any time after construction.
     */
    public void setSelect(int select){
        mAdapter.setSelect(select);
    }
}
