package cn.tellazo.dklibrary.widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and fills one page of a DkBanner.
 */
public interface VH<T> {

    View createView(LayoutInflater inflater, ViewGroup container);

    void onBind(View view, T data);
}
