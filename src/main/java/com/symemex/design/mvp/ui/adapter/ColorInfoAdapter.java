/*
 * Shows the properties of one color as label/value rows: labels come from nameList by position,
 * values from each item's pair value. setEditMode restyles every row. Labels get an asterisk, the
 * first four rows become typeable or clickable, and rows from position 4 on show an edit button
 * beside a color swatch. The row labeled "花色图片" shows an image instead of text. getColorName and
 * getColorNumber read rows 1 and 2 back, and changeColorType writes a chosen category into the
 * category row.
 */
package com.symemex.design.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symemex.colorpick.AlphaTileView;
import com.symemex.design.R;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.lang3.tuple.Pair;

public class ColorInfoAdapter extends BaseQuickAdapter<Pair<String,String>,ColorInfoAdapter.ViewHolder> {

    /**
     * Indexed by adapter position, so it needs at least as many entries as there are items.
     */
    private String[] nameList;
    private boolean isChange;
    private boolean isEditMode;
    /**
     * Position of the category row. It starts at 3 and is overwritten when the "花色分类" row is bound
     * in edit mode.
     */
    private int colorTypePosition = 3;//花色的 位置


    public ColorInfoAdapter(@NonNull String[] nameList) {
        super(R.layout.item_color_info,new ArrayList<>());
        this.nameList = nameList;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull  ViewHolder holder, Pair<String, String> item) {
        int position = holder.getAdapterPosition();

        if (isEditMode){
            // The style span covers index 0 to 1, only the added asterisk, so the label text
            // itself keeps its normal style.
            SpannableString ss = new SpannableString("*"+nameList[position]);
            TextAppearanceSpan ptSizeSpan = new TextAppearanceSpan(holder.tvName.getContext(), R.style.color_name_text_edit);
            ss.setSpan(ptSizeSpan,0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(ss);
        }else {
            holder.tvName.setText(nameList[position]);
        }


        holder.tvInfo.setText(item.getValue());




        // The image row swaps the text field for the image frame, and registers taps on both the
        // image and the upload button.
        if (TextUtils.equals(nameList[position],"花色图片")){
            holder.addOnClickListener(R.id.iv_color_img);
            holder.addOnClickListener(R.id.btn_upload_img);
            holder.frameImg.setVisibility(View.VISIBLE);
            holder.tvInfo.setVisibility(View.GONE);

            holder.uploadImgBtn.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            holder.imgTips.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            SpannableString ss = new SpannableString(holder.imgTips.getText().toString());
            TextAppearanceSpan ptSizeSpan = new TextAppearanceSpan(holder.tvName.getContext(), R.style.color_name_text_edit);
            // The span covers the first 12 characters of the tips text, so that text must be at
            // least 12 characters long or setSpan throws.
            ss.setSpan(ptSizeSpan,0,12,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.imgTips.setText(ss);

            if (TextUtils.isEmpty(item.getValue())){
                holder.imageView.setImageResource(R.mipmap.ic_add_pic);
            }else {
                // A value containing the path separator, such as a file path, loads as a local
                // file; any other non-empty value goes to setNormalPhoto.
                if (item.getValue().contains(File.separator)) {
                    PicUtil.setLocalPhoto(holder.imageView, item.getValue());
                }else {
                    PicUtil.setNormalPhoto(holder.imageView,item.getValue());
                }
            }
        }else {
            holder.tvInfo.setVisibility(View.VISIBLE);
            holder.frameImg.setVisibility(View.GONE);
        }
        if (isEditMode){
            holder.addOnClickListener(R.id.btn_edit_color);
            holder.viewGroup.setBackgroundResource(R.drawable.shape_edit_color_text);
        }else {
            holder.viewGroup.setBackgroundResource(0);
        }

        // Focus and cursor are reset on every bind, so a recycled holder that was editable does
        // not stay editable. The branch below turns them back on only for typeable rows.
        holder.tvInfo.setCursorVisible(false);
        holder.tvInfo.setFocusable(false);
        holder.tvInfo.setFocusableInTouchMode(false);

        // Rows 0 to 3 hold text. In edit mode the category row takes taps instead of typing, and
        // the others accept typing.
        if (position < 4){
            holder.editColorBtn.setVisibility(View.GONE);
            holder.alphaTileView.setVisibility(View.GONE);
            if (isEditMode) {
                if (TextUtils.equals(nameList[position], "花色分类")) {
                    colorTypePosition = position;
                    holder.addOnClickListener(R.id.tv_info);
                } else {
                    holder.tvInfo.setCursorVisible(true);
                    holder.tvInfo.setFocusable(true);
                    holder.tvInfo.setFocusableInTouchMode(true);
                }
                holder.tvInfo.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }else {
            // From position 4 on, each value must be a string Color.parseColor accepts, such as
            // "#FF0000"; otherwise binding throws IllegalArgumentException.
            holder.editColorBtn.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            holder.alphaTileView.setVisibility(View.VISIBLE);
            holder.alphaTileView.setPaintColor(Color.parseColor(item.getValue()));
        }
    }

    public String getColorName(RecyclerView recyclerView){
        // Reads the row's current on-screen text rather than the item's value, so typed edits are
        // included. It returns "" when no TextView is found for row 1.
        View view = getViewByPosition(recyclerView, 1, R.id.tv_info);
        if (view == null || !(view instanceof TextView)){
            return "";
        }
        return ((TextView)view).getText().toString();
    }

    public String getColorNumber(RecyclerView recyclerView){
        View view = getViewByPosition(recyclerView, 2, R.id.tv_info);
        if (view == null  || !(view instanceof TextView)){
            return "";
        }
        return ((TextView)view).getText().toString();
    }
    public void changeColorType(String typeName){
        if (colorTypePosition != -1){
            // Changes the pair in place, so items must be mutable pairs; an ImmutablePair throws
            // on setValue. Only that row is then rebound.
            Pair<String, String> info = getItem(colorTypePosition);
            info.setValue(typeName);
            notifyItemChanged(colorTypePosition);
        }
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.frame_edit_bg)
        ViewGroup viewGroup;


        @BindView(R.id.tv_info_name)
        TextView tvName;

        @BindView(R.id.img_tips)
        TextView imgTips;

        @BindView(R.id.btn_upload_img)
        Button uploadImgBtn;

        @BindView(R.id.alphaTileView)
        AlphaTileView alphaTileView;


        @BindView(R.id.tv_info)
        EditText tvInfo;

        @BindView(R.id.frame_color_img)
        ViewGroup frameImg;

        @BindView(R.id.iv_color_img)
        ImageView imageView;

        @BindView(R.id.btn_edit_color)
        Button editColorBtn;



        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
