/*
 * Supplies a fixed grid of six cells, one per entry in the parallel NAMES and IMAGES arrays, so
 * both arrays must keep the same length and order. Each cell is inflated with its height forced to
 * the constructor's itemHeight. A tap is passed to the optional listener as the holder's current
 * adapter position.
 */
package com.symemex.design.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symemex.design.R;

/**
 * The grid of cabinet designers on the home page, in the order CustomizingFragment opens them:
 * in-wall sliding door, free-standing sliding door, standard hinged door, book cabinet, porch
 * cabinet, tatami. Every cell is itemHeight pixels high.
 */
public class DesignItemAdapter extends RecyclerView.Adapter<DesignItemAdapter.ViewHolder> {

    /**
     * Position i shows NAMES[i] with IMAGES[i], and getItemCount counts only this array, so an
     * entry added here needs a matching entry in IMAGES at the same index.
     */
    private static final int[] NAMES = {R.string.design_type_in_wall, R.string.design_type_out_wall,
            R.string.design_type_open_standard, R.string.design_type_book_cabinet,
            R.string.design_type_porch, R.string.design_type_tatami};
    private static final int[] IMAGES = {R.mipmap.ic_into_the_wall_closet_door, R.mipmap.ic_independent_wardrobe,
            R.mipmap.ic_flat_door_standard_wardrobe, R.mipmap.ic_bookcase_and_door_classification,
            R.mipmap.ic_porch_cabinet, R.mipmap.ic_tatami};

    /**
     * A height in pixels that replaces the layout's own height on every inflated cell.
     */
    private final int itemHeight;
    private OnItemClickListener onItemClickListener;

    public DesignItemAdapter(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * The listener can be set, replaced or set to null at any time, because each click reads this
     * field when it happens, not when the cell is bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_design_type, parent, false);
        // Inflating with the parent but with attachToRoot false gives the view the parent's layout
        // params, so getLayoutParams is non-null here and the height is in place before the first
        // measure.
        view.getLayoutParams().height = itemHeight;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ivImg.setImageResource(IMAGES[position]);
        holder.tvName.setText(NAMES[position]);
        // getAdapterPosition gives the holder's position at tap time, not the position it was
        // bound at, so a moved cell reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Finds the image and name views once per inflated cell, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_design_img);
            tvName = view.findViewById(R.id.tv_design_name);
        }
    }
}
