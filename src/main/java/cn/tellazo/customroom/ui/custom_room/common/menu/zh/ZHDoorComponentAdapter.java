/*
 * Recycler adapter whose rows each show a titled, numbered three-column grid of door options; a
 * long press on a door starts a drag-and-drop. Each row sets its frame height to a third of the
 * screen height minus 70dp. It hands the row's door list and cabinet structure to its own
 * ZHDoorItemAdapter and feeds grid touches to a GestureDetector. A long press turns the item's
 * scheme type into a scheme name and looks up a DoorBean for the first configured door height. It
 * then posts a drag event on the app bus and starts the drag with an Intent ClipData, a local
 * state and a sized shadow.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.zh;

import android.content.ClipData;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.pojo.remote.ZHDoorConfig;
import cn.tellazo.customroom.pojo.remote.ZHDoorConfigWithType;
import cn.tellazo.customroom.ui.custom_room.common.MyLocalState;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnDoorManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.DoorBean;
import cn.tellazo.customroom.widget.DragAdjustHeightViewShadow;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

public class ZHDoorComponentAdapter extends BaseRecyclerAdapter<ZHDoorConfigWithType, ZHDoorComponentAdapter.ViewHolder> {


    public void setOnDoorColorSelectListener(OnDoorColorClickListener listener) {
        this.mOnSelectListener = listener;
    }

    public interface OnDoorColorClickListener {
        public void onDoorColorClick(PopBean cabinetDoor);
    }

    private OnDoorColorClickListener mOnSelectListener;


    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_zh_door_component_patent, viewGroup, false);
        ViewGroup frame_single_component = view.findViewById(R.id.frame_single_component);
        ViewGroup.LayoutParams layoutParams = frame_single_component.getLayoutParams();
        // Example: on a 2340px-tall screen at 3x density, 70dp is 210px, so each frame is (2340 -
        // 210) / 3 = 710px; integer division drops any remainder.
        layoutParams.height = (QMUIDisplayHelper.getScreenHeight(viewGroup.getContext()) - QMUIDisplayHelper.dpToPx(70)) / 3;
        frame_single_component.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, ZHDoorConfigWithType zhDoorWithType, int i) {
        viewHolder.bindDoorData(zhDoorWithType, i);
    }


    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R2.id.tv_title)
        TextView mTvTitle;
        @BindView(R2.id.tv_serial_number)
        TextView tvSerialNumber;
        @BindView(R2.id.rv)
        RecyclerView recyclerView;

        /**
         * Each holder owns its own inner adapter, so rebinding a recycled row only replaces that
         * adapter's data.
         */
        ZHDoorItemAdapter adapter = new ZHDoorItemAdapter(0, 0, ImageView.ScaleType.FIT_XY);

        GestureDetector mGestureDetector;

        public ViewHolder(View view) {
            super(view);
            recyclerView.setLayoutManager(new GridLayoutManager(mTvTitle.getContext(), 3));
            recyclerView.setAdapter(adapter);
            mGestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                public void onLongPress(MotionEvent e) {
                    // Maps the press point to the grid child beneath it; a press between items
                    // finds no child and starts nothing.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        int position = recyclerView.getChildLayoutPosition(child);
                        dragZHDoorComponent(child, position);
                    }
                }

            });

            // Intercepts only when the detector reports an event as handled; the long press itself
            // is acted on inside onLongPress.
            recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    return mGestureDetector.onTouchEvent(e);

                }
            });
        }

        public void bindDoorData(ZHDoorConfigWithType zhDoorWithType, int i) {
            adapter.setNewData(zhDoorWithType.getDoor());
            adapter.setCabinetStructure(zhDoorWithType.getCabinetStructure());
            mTvTitle.setText(zhDoorWithType.getTitleName());
            // Serial numbers start at 1: the row at adapter position 0 shows 1.
            tvSerialNumber.setText(String.valueOf(i + 1));
        }

        public void dragZHDoorComponent(View child, int position) {
            PopBean bean = adapter.getItem(position);
            // Items that are not ZHDoorData fall back to the board-door type "PB".
            String uiType = "PB";
            if (bean instanceof ZHDoorConfig.ZHDoorData) {
                uiType = ((ZHDoorConfig.ZHDoorData) bean).getScheme_type();
            }
            AppBus.getInstance().post(E_Good_Drag.newInstance().setTag(BaseRightNavigationFragment.ZH_OPEN_DOORS));
            final int HEIGHT_MM = 637;
            String ZHSchemeNameByType = getDoorSchemeNameByType(uiType);
            DoorBean doorBean;

            // If DOOR_MAP_LIST has no entry for the resolved name, the type is reset to "PB" and
            // that entry is used instead, so the type and name set below always match the chosen
            // bean.
            if (OnDoorManagerImpl.DOOR_MAP_LIST.containsKey(ZHSchemeNameByType)) {
                doorBean = OnDoorManagerImpl.DOOR_MAP_LIST.get(ZHSchemeNameByType).get(CustomConstantRes.Config.DOOR_HEIGHTS[0]);
            } else {
                uiType = "PB";
                doorBean = OnDoorManagerImpl.DOOR_MAP_LIST.get(getDoorSchemeNameByType(uiType)).get(CustomConstantRes.Config.DOOR_HEIGHTS[0]);
            }
            // These setters act on the object held in DOOR_MAP_LIST, since get returns the stored
            // reference.
            doorBean.setProductType(uiType);
            doorBean.setProductName(getDoorSchemeNameByType(doorBean.getProductType()));
            final int PROPORTION = 3;

            // The drag height is three times averageHeightPX, so an average of 120 gives 360px.
            // When that product is 0, the image's current on-screen height is used instead.
            int dargHeightPx = DragAdjustHeightViewShadow.averageHeightPX * PROPORTION;
            if (dargHeightPx == 0) {
                dargHeightPx = child.findViewById(R.id.iv_ima).getHeight();
            }

            // The drop side reads the door bean and the cabinet structure from these Intent
            // extras. The local state carries the image view, the pixel height, the fixed
            // HEIGHT_MM, the structure and the product name.
            Intent intent = new Intent();
            intent.putExtra("zh_door_component", doorBean);
            intent.putExtra("zh_cabinet_structure_key", adapter.getCabinetStructure());
            ClipData clipData = ClipData.newIntent(getclipdatalabel(), intent);
            MyLocalState localState = new MyLocalState(child.findViewById(R.id.iv_ima));
            localState.getView().setDrawingCacheEnabled(true);
            localState.setHeightPx(dargHeightPx)
                    .setHeightMm(HEIGHT_MM)
                    .setCabinetStructure(adapter.getCabinetStructure())
                    .setProductName(doorBean.getProductName());

            DragAdjustHeightViewShadow myDragShadowBuilder = new DragAdjustHeightViewShadow(child.findViewById(R.id.iv_ima).getWidth(),
                    dargHeightPx, adapter.getCabinetStructure(),false);
            myDragShadowBuilder.setProductName(doorBean.getProductName());
            myDragShadowBuilder.setDkGroup(getclipdatalabel());
            // Passing 0 as the flags starts the drag without any global or URI-permission flags.
            ViewCompat.startDragAndDrop(child, clipData, myDragShadowBuilder, localState, 0);
        }

        /**
         * Maps "BL", "PB" and "LHJ" to their scheme names; any other value gets the board-door
         * name, the same as "PB".
         */
        public String getDoorSchemeNameByType(String scheme_type) {
            String result;
            switch (scheme_type) {
                case "BL"://框门
                    result = "综合柜木框门";
                    break;
                case "PB"://板门
                    result = "综合柜木板门";
                    break;
                case "LHJ"://铝合金
                    result = "综合柜铝合金门";
                    break;
                default:
                    result = "综合柜木板门";
                    break;
            }
            return result;
        }

        /**
         * Used both as the ClipData label and as the shadow's group, so both carry "door".
         */
        protected String getclipdatalabel() {
            return "door";
        }

    }
}
