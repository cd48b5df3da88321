/*
 * Extends the shared set-params card with a list of error ranges, where each row shows a scheme
 * count or a spinner, plus a check box. updateList replaces the rows, showProgress and
 * hideProgress switch every row between count and spinner, and a tap on a row's check box goes
 * through selectRange. The chosen range is stored as the row's type value, with -1 meaning none,
 * and every change to it is passed to onSelect. A width change is passed to onUpdate from
 * notifyUp.
 */
package cn.tellazo.operation.compositive_cabinet.bookCabinet;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.tellazo.operation.R;
import cn.tellazo.operation.pojo.SchemeCountWuchaLocal;
import cn.tellazo.operation.widget.AutoSetParamsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cabinet-width card that also lists the error ranges with the number of schemes matching the
 * width in each. A range with schemes can be chosen; onSelect reports its size in mm, or -1 when
 * none is chosen.
 */
public class SetParamsViewWidth extends AutoSetParamsView {

    public interface OnValueUpdateListener {
        void onUpdate(int value);

        void onSelect(int range);
    }

    private OnValueUpdateListener mListener;

    private final List<SchemeCountWuchaLocal> ranges = new ArrayList<>();

    /**
     * Holds a type value, not a list position, so the choice survives the list being reordered or
     * replaced.
     */
    private int selectedRange = -1;

    private boolean showProgress;

    private RecyclerView mRvRange;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.step_layout_choice_case, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SchemeCountWuchaLocal item = ranges.get(position);
            TextView numView = holder.itemView.findViewById(R.id.tv_scheme_num);
            numView.setText("方案匹配 " + item.getValue() + " 种");
            ((TextView) holder.itemView.findViewById(R.id.tv_type)).setText("± " + item.getType() / 10 + "公分范围内");
            holder.itemView.findViewById(R.id.pb_scheme).setVisibility(showProgress ? View.VISIBLE : View.GONE);
            // INVISIBLE rather than GONE keeps the space the count takes while the spinner is
            // shown.
            numView.setVisibility(showProgress ? View.INVISIBLE : View.VISIBLE);
            CheckBox cbSelect = holder.itemView.findViewById(R.id.cb_select);
            // Clears any change listener left on the recycled box before its state is set.
            cbSelect.setOnCheckedChangeListener(null);
            // The box is set from selectedRange on every bind; a tap flips it on screen, then
            // selectRange rebinds every row from the field.
            cbSelect.setChecked(item.getType() == selectedRange);
            // A click listener, not a checked-change listener, so only user taps reach
            // selectRange.
            cbSelect.setOnClickListener(v -> selectRange(item));
        }

        @Override
        public int getItemCount() {
            return ranges.size();
        }
    };

    public SetParamsViewWidth(Context context) {
        this(context, null);
    }

    public SetParamsViewWidth(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetParamsViewWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.step_layout_choice_cabinet_width;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRvRange = findViewById(R.id.rv_range);
        mRvRange.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRange.setAdapter(adapter);
    }

    public void setValueListener(OnValueUpdateListener listener) {
        mListener = listener;
    }

    /**
     * When publishing a demand no error range is asked for, so the list is hidden.
     */
    public void setmIsShowErrorRangeCaseHint(boolean isPublish) {
        // Needs onFinishInflate to have run first, because mRvRange is set there.
        mRvRange.setVisibility(isPublish ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the bounds change here; nothing is redrawn or reported.
     */
    public void setMinAndMaxValue(int min, int max) {
        minValue = min;
        maxValue = max;
    }

    /**
     * Shows the width (brought into range) and reports it as a finished change.
     */
    public void updateProgressFormClick(int value) {
        // Calls the two-argument form inherited from AutoSetParamsView, then notifyUp so that the
        // listener hears the value.
        updateProgressFormClick(0, value);
        notifyUp();
    }

    @Override
    protected void notifyUp() {
        // The parent's notifyUp runs before onUpdate, so the listener is called after the parent's
        // own handling.
        super.notifyUp();
        if (mListener != null) {
            mListener.onUpdate(getValue());
        }
    }

    /**
     * Shows the new counts. A chosen range that no longer has schemes is given up.
     */
    public void updateList(List<SchemeCountWuchaLocal> list) {
        // If the list already held is passed in, the copy is skipped, since clearing first would
        // also empty the source and leave nothing to add.
        if (list != ranges) {
            ranges.clear();
            ranges.addAll(list);
        }
        // Example: range 50 is chosen and the new list gives type 50 a value of 0, so the loop
        // finds no match and the choice is reset, which sends onSelect(-1). A type missing from
        // the new list resets the choice too.
        if (selectedRange != -1) {
            boolean stillMatches = false;
            for (SchemeCountWuchaLocal item : ranges) {
                if (item.getType() == selectedRange && item.getValue() > 0) {
                    stillMatches = true;
                }
            }
            if (!stillMatches) {
                setSelectedRange(-1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void selectRange(SchemeCountWuchaLocal item) {
        // A row with no schemes cannot be chosen; the rebind undoes the check the tap put on its
        // box.
        if (item.getValue() == 0) {
            adapter.notifyDataSetChanged();
            return;
        }
        // Tapping the chosen row again clears the choice, and tapping another row replaces it, so
        // at most one range is chosen.
        setSelectedRange(item.getType() == selectedRange ? -1 : item.getType());
        adapter.notifyDataSetChanged();
    }

    private void setSelectedRange(int range) {
        // The listener hears every change, including the resets made by updateList.
        selectedRange = range;
        if (mListener != null) {
            mListener.onSelect(range);
        }
    }

    public void showProgress() {
        // The flag applies to every row, so all counts switch together on the rebind.
        showProgress = true;
        adapter.notifyDataSetChanged();
    }

    public void hideProgress() {
        showProgress = false;
        adapter.notifyDataSetChanged();
    }
}
