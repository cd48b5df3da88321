/*
 * Adds setters that call RecyclerView's own setters and return this, so the fixed-size flag, the
 * layout manager and the adapter can be set in one chained expression.
 */
package cn.tellazo.dklibrary.dkui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView whose set-up calls return the view, so they can be chained.
 */
public class FredRecyclerView extends RecyclerView {

    public FredRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FredRecyclerView setHasFixedSize2(boolean hasFixedSize) {
        setHasFixedSize(hasFixedSize);
        return this;
    }

    public FredRecyclerView setLayoutManager2(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
        return this;
    }

    public FredRecyclerView setAdapter2(Adapter adapter) {
        setAdapter(adapter);
        return this;
    }
}
