/*
 * Binds the list and its swipe layout of MyTicketFragment to its fields and clears them on unbind.
 * There is no decor-view constructor, so the caller passes the fragment's root view.
 */
package cn.tellazo.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.tellazo.user.R;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Binds the views and clicks that MyTicketFragment declares with Butter Knife annotations.
 */
public class MyTicketFragment_ViewBinding implements Unbinder {
  private MyTicketFragment target;

  @UiThread
  public MyTicketFragment_ViewBinding(final MyTicketFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another class fails here, naming the quoted
    // field.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToloadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToloadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketFragment target = this.target;
    // unbind works once; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToloadLayout = null;
  }
}
