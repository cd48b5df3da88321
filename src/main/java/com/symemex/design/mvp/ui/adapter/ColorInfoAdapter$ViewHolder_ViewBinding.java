/*
 * Ties the nine views of a color-info row holder to its layout, and releases them. Field types
 * differ: two ViewGroups, two TextViews, an EditText, an ImageView, two Buttons and an
 * AlphaTileView. Each lookup checks that the found view has the stated type. unbind clears the
 * holder reference and then nulls every field, and it throws if it runs twice.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symemex.colorpick.AlphaTileView;
import com.symemex.design.R;

public class ColorInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ColorInfoAdapter.ViewHolder target;

  @UiThread
  public ColorInfoAdapter$ViewHolder_ViewBinding(ColorInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.frame_edit_bg, "field 'viewGroup'", ViewGroup.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvName'", TextView.class);
    target.imgTips = Utils.findRequiredViewAsType(source, R.id.img_tips, "field 'imgTips'", TextView.class);
    target.uploadImgBtn = Utils.findRequiredViewAsType(source, R.id.btn_upload_img, "field 'uploadImgBtn'", Button.class);
    // The AlphaTileView comes from the colorpick package; ColorInfoAdapter paints it with a parsed
    // color.
    target.alphaTileView = Utils.findRequiredViewAsType(source, R.id.alphaTileView, "field 'alphaTileView'", AlphaTileView.class);
    // tvInfo is bound as an EditText, so the adapter can switch its focus and input type per row.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", EditText.class);
    target.frameImg = Utils.findRequiredViewAsType(source, R.id.frame_color_img, "field 'frameImg'", ViewGroup.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_color_img, "field 'imageView'", ImageView.class);
    target.editColorBtn = Utils.findRequiredViewAsType(source, R.id.btn_edit_color, "field 'editColorBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.tvName = null;
    target.imgTips = null;
    target.uploadImgBtn = null;
    target.alphaTileView = null;
    target.tvInfo = null;
    target.frameImg = null;
    target.imageView = null;
    target.editColorBtn = null;
  }
}
