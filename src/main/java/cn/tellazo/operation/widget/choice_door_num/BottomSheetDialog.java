/*
 * Shows a full-width dialog anchored to the bottom of the window that lists choices in a
 * RecyclerView and reports the picked entry to a listener. The constructor inflates the layout,
 * sets up the window, binds the list, and installs an adapter and an item decoration. Tapping an
 * item always dismisses the dialog. Only entries with a non-negative code reach the
 * OnUpdateDoorNumberListener, so `setNumberListener` must be called before such an item can be
 * tapped. The decoration paints white strips in the side margins that join the rows into one
 * rounded card, with the last row drawn as a separate rounded card.
 */
package cn.tellazo.operation.widget.choice_door_num;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkui.DKLinearLayoutManager;
import cn.tellazo.operation.R;
import cn.tellazo.operation.R2;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BottomSheetDialog extends Dialog {

    /**
     * Created in the constructor, so `setDatas` can be called on any constructed dialog.
     */
    private BottomSheetDialogAdapter adapter;
    @BindView(R2.id.rv_num)
    RecyclerView mRvNum;
    private OnUpdateDoorNumberListener numberListener;

    /**
     * 回调按钮，点击级别
     */
    public interface OnUpdateDoorNumberListener {
        void updateText(String param, int position);
    }

    /**
     * Replaces the listed rows by handing the list to the adapter's `bind`.
     */
    public void setDatas(List<BottomSheetDialogAdapter.BottomBean> list) {
        adapter.bind(list);
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public BottomSheetDialog setNumberListener(OnUpdateDoorNumberListener numberListener) {
        this.numberListener = numberListener;
        return this;
    }

    public BottomSheetDialog(@NonNull Context context) {
        // Uses the app's light dialog theme by default.
        this(context, R.style.Theme_Light_Dialog);
    }

    public BottomSheetDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.step_dialog_choice_door_num, null);
        // 获得dialog的window窗口
        Window window = getWindow();
        // The window settings are skipped when there is no window, but the views are still bound
        // below.
        if (window != null) {
            window.setWindowAnimations(R.style.custom_anim_for_bottom);
            // 设置dialog布局
            window.setContentView(view);
            // 设置弹出的方向，也可以在style样式里面设置
            window.setGravity(Gravity.BOTTOM);
            // 设置窗口的大小
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // Must run before `mRvNum` is used on the next lines, because binding is what assigns it
        // from the inflated view.
        ButterKnife.bind(this, view);

        adapter = new BottomSheetDialogAdapter();
        mRvNum.setLayoutManager(new DKLinearLayoutManager(getContext()));
        mRvNum.setAdapter(adapter);
        // Dismisses first and then forwards the text, passing the entry's code (not its adapter
        // position) as the callback's position argument; entries with a negative code only close
        // the dialog.
        adapter.setOnItemClickListener((holder, data, position) -> {
            dismiss();
            if (data.getCode() >= 0) {
                numberListener.updateText(data.getText(), data.getCode());
            }
        });

        mRvNum.addItemDecoration(new RecyclerView.ItemDecoration() {

            // These four values are design sizes that the AutoUtils calls scale to the screen
            // before use.
            int veritcalOffset = 15;

            int veritcalOffset2 = 2;

            int horizontalOffset = 20;

            int radius = 10;

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.WHITE);
                // Each visible child gets its shapes by position: the last row, or both rows when
                // there are exactly two, gets full rounded side strips; row 0 gets strips rounded
                // at the top; row itemCount-2 gets strips rounded at the bottom; any other row
                // gets plain strips. For example, with 4 items, rows 0 to 2 form one card rounded
                // at both ends and row 3 is its own card.
                int itemCount = parent.getAdapter().getItemCount();
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {

                    View view = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(view);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // The strip bounds include the child's margins but not the decoration offsets,
                    // so the 2-unit gaps between rows stay unpainted.
                    int left = view.getLeft() - params.leftMargin;
                    int right = view.getRight() + params.rightMargin;
                    int top = view.getTop() - params.topMargin;
                    int bottom = view.getBottom() + params.bottomMargin;
                    if (position == itemCount - 1 || itemCount == 2) {
                        drawRoundRect(c, paint, left, right, top, bottom);
                    } else if (position == 0) {
                        // The strip starts one radius below the top, and the circles centred there
                        // round off its upper ends.
                        drawRect(c, paint, left, right, top + AutoUtils.getPercentWidthSize(radius), bottom);

                        drawCircle(c, paint, left, right, top + AutoUtils.getPercentWidthSize(radius));
                    } else if (position == itemCount - 2) {
                        //图中的圆形
                        drawRect(c, paint, left, right, top, bottom - AutoUtils.getPercentWidthSize(radius));
                        drawCircle(c, paint, left, right, bottom - AutoUtils.getPercentWidthSize(radius));
                    } else {
                        drawRect(c, paint, left, right, top, bottom);
                    }
                }
            }

            // Draws one circle centred on each side edge, so half of each circle lies outside the
            // row.
            private void drawCircle(Canvas c, Paint paint, int left, int right, int middle) {
                c.drawCircle(left, middle, AutoUtils.getPercentWidthSize(radius), paint);
                c.drawCircle(right, middle, AutoUtils.getPercentWidthSize(radius), paint);
            }

            // Draws two rounded strips, each two radii wide and centred on the row's left and
            // right edges.
            private void drawRoundRect(Canvas c, Paint paint, int left, int right, int top, int bottom) {
                //图形的边
                c.drawRoundRect(new RectF(left - AutoUtils.getPercentWidthSize(radius), top,
                                left + AutoUtils.getPercentWidthSize(radius), bottom), AutoUtils.getPercentWidthSize(radius),
                        AutoUtils.getPercentWidthSize(radius), paint);
                c.drawRoundRect(new RectF(right - AutoUtils.getPercentWidthSize(radius), top,
                                right + AutoUtils.getPercentWidthSize(radius), bottom), AutoUtils.getPercentWidthSize(radius),
                        AutoUtils.getPercentWidthSize(radius), paint);
            }

            // Draws two square-cornered strips, each two radii wide and centred on the left and
            // right edges.
            private void drawRect(Canvas c, Paint paint, int left, int right, int top, int bottom) {
                c.drawRect(new RectF(left - AutoUtils.getPercentWidthSize(radius), top,
                        left + AutoUtils.getPercentWidthSize(radius), bottom), paint);
                c.drawRect(new RectF(right - AutoUtils.getPercentWidthSize(radius), top,
                        right + AutoUtils.getPercentWidthSize(radius), bottom), paint);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                // The last row gets a top and a bottom gap that set it apart from the card above.
                // Row itemCount-2 gets no gap, so it ends the card flush. Every other row gets a
                // thin bottom gap.
                if (position == itemCount - 1) {
                    outRect.top = AutoUtils.getPercentHeightSize(veritcalOffset);
                    outRect.bottom = AutoUtils.getPercentHeightSize(veritcalOffset);
                } else if (position != itemCount - 2) {
                    outRect.bottom = AutoUtils.getPercentHeightSize(veritcalOffset2);
                }
                // The side insets include the radius, which leaves room for the strips drawn
                // around each edge.
                outRect.right = AutoUtils.getPercentHeightSize(horizontalOffset + radius);
                outRect.left = AutoUtils.getPercentHeightSize(horizontalOffset + radius);
            }
        });
    }

}
