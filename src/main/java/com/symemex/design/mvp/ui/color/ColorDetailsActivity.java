/*
 * Shows one colour record for viewing, editing or creating, as rows of key/value pairs fed to
 * ColorInfoAdapter. The presenter loads the record, and showInfo turns it into pairs in keyNames
 * order, with row 0 used as the image. The photo picker, colour dialog and category popup write
 * back into these pairs and into colorInfo. Saving checks the inputs, uploads a local image first
 * when needed, then sends a map to the presenter. saveSuccess either finishes or opens the 3D
 * upload screen, whose result also ends the activity. A colorId of 0 means a new record, which
 * starts in edit mode.
 */
package com.symemex.design.mvp.ui.color;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.BigPhotoActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkui.dialog.PhotoPicker2;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.symemex.design.R;
import com.symemex.design.bean.ColorCategoryList;
import com.symemex.design.bean.ColorList;
import com.symemex.design.mvp.ui.adapter.ColorInfoAdapter;
import com.symemex.design.widget.CategoryPopupWindow;
import com.symemex.design.widget.dialog.ColorPickDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;

public class ColorDetailsActivity extends BaseActivity implements ColorDetailsContract.View {

    /**
     * onActivityResult handles this code itself and passes every other request code to the photo
     * picker.
     */
    public static final int UPLOAD3D_REQUEST_CODE = 100;
    public static final String COLOR_ID_KEY = "colorId";
    public static final String COLOR_CATEGORY = "color_category";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.operate_btn)
    Button operateBtn;

    /**
     * colorId 0 marks a new record; category_id 0 means no category is chosen, which blocks
     * saving.
     */
    private int colorId, category_id;

    /**
     * The code indexes names by the same row position as the pairs built from keyNames, so both
     * arrays must list rows in the same order.
     */
    private String[] keyNames;
    private String[] names;
    private ColorInfoAdapter colorInfoAdapter;

    private ColorDetailsPresenter presenter;

    RxPermissions rxPermissions;
    private PhotoPicker2 mPhotoPicker;

    private String imgKey;
    private boolean isEditMode;
    /**
     * Set while saving and read in saveSuccess to decide whether the 3D upload screen follows.
     */
    private boolean needUpload3d;

    private ColorList.ColorInfo colorInfo;
    private List<Pair<String, String>> colorInfoList;
    private CategoryPopupWindow popupWindow;
    private List<ColorCategoryList.ColorCategory> simpleBeans = new ArrayList<>();

    @Override
    public void addTitleType() {
        // A missing extra gives 0, which is treated as creating a new colour.
        colorId = getIntent().getIntExtra(COLOR_ID_KEY, 0);
        simpleBeans = getIntent().getParcelableArrayListExtra(COLOR_CATEGORY);
        if (simpleBeans == null) {
            DkToastUtil.toToast("花色分类数据错误");
            finish();
        } else {
            addTextTitle(colorId == 0 ? "新增花色" : "花色详情");
        }
    }

    @Override
    public void initComponents() {

        keyNames = getResources().getStringArray(R.array.color_info_name_key);
        names = getResources().getStringArray(R.array.color_info_name);

        colorInfoList = new ArrayList<>();

        presenter = new ColorDetailsPresenter();
        presenter.attachView(this);
        presenter.setColor_id(colorId);

        rxPermissions = new RxPermissions(this);

        mPhotoPicker = new PhotoPicker2(this, 1024, 1024);

        mPhotoPicker.setPhotoPickerListener(path -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the image bounds are decoded, so the size can be checked without loading the
            // full bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            int pickHeight = options.outHeight;
            int pickWidth = options.outWidth;

            Logger.e("图片尺寸", "通过Options获取到的图片大小"
                    + "width:" + pickWidth + " height: " + pickHeight);
            // Both sides must be at least 400 px, so a 400×399 image is rejected. An accepted
            // local path goes into row 0, and saveColorInfo later detects it as a file to upload.
            if (pickHeight >= 400 && pickWidth >= 400) {
                colorInfoList.get(0).setValue(path);
                colorInfoAdapter.notifyItemChanged(0);
            } else DkToastUtil.toToast("图片尺寸太小");
        });

        colorInfoAdapter = new ColorInfoAdapter(names);
        colorInfoAdapter.setChange(colorId != 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(colorInfoAdapter);
        colorInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The keyboard is hidden first so it does not cover the popup, dialog or picker that
            // follows.
            hideSystemKeyBoard(view);

            switch (view.getId()) {
                case R.id.tv_info:
                    showTypePopup(view);
                    break;
                case R.id.btn_upload_img:
                    uploadPic();
                    break;
                case R.id.btn_edit_color:
                    showColorPickDialog(position);
                    break;
                case R.id.iv_color_img:
                    // Tapping the image opens it full size when row 0 has a value, and opens the
                    // picker otherwise.
                    String url = colorInfoList.get(0).getValue();
                    if (!TextUtils.isEmpty(url))
                        startActivity(new Intent(mContext, BigPhotoActivity.class).putExtra("url", url).putExtra
                                ("picindex", 0));
                    else uploadPic();
                    break;
            }
        });
    }

    public void hideSystemKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPLOAD3D_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                DkToastUtil.toToast("保存成功");
                setResult(RESULT_OK);
                finish();
            } else DkToastUtil.toToast("保存失败");
        } else mPhotoPicker.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadPic() {
        mPhotoPicker.showDialog(true);
    }

    private void showColorPickDialog(int position) {
        ColorPickDialog dialog = new ColorPickDialog(mContext, color -> {
            // Updates the adapter row and redraws it, then copies the colour into the matching
            // colorInfo field.
            colorInfoAdapter.getItem(position).setValue(color);
            colorInfoAdapter.notifyItemChanged(position);
            changeColorInfo(position, color);
        }, names[position]);
        dialog.show();
        // Copies the current image from row 0 into colorInfo before initColor, so the dialog sees
        // a newly picked image. colorInfo is set by showInfo, so this needs a loaded record.
        colorInfo.setColor_image(colorInfoList.get(0).getValue());
        dialog.initColor(colorInfo, colorInfoAdapter.getItem(position).getValue());
    }

    private void changeColorInfo(int position, String color) {
        // The match is on the row label text: labels not listed here change only the adapter row,
        // not colorInfo.
        switch (names[position]) {
            case "门边框颜色":
                colorInfo.setBorder_color(color);
                break;
            case "铝合金颜色（白）":
                colorInfo.setAlloy_color(color);
                break;
            case "铝合金颜色（黑）":
                colorInfo.setAlloy_color_black(color);
                break;
            case "材质颜色":
                colorInfo.setMaterial_color(color);
                break;
            case "把手颜色":
                colorInfo.setHandle_color(color);
                break;
            case "平开门线条(浅色)":
                colorInfo.setFigure_color(color);
                break;
            case "平开门线条(深色)":
                colorInfo.setFigure_color_dark(color);
                break;
            case "平开门线条(边框)":
                colorInfo.setFigure_border_color(color);
                break;
            case "平开门线条(金属)":
                colorInfo.setFigure_metal_color(color);
                break;
        }
    }

    private void showTypePopup(View v) {

        // The popup is built once, sized to the first anchor's width, and reused on later taps.
        if (popupWindow == null) {
            popupWindow = new CategoryPopupWindow(this, (category_id, category_name) -> {
                // The chosen id feeds the category check and the saved map; the adapter only shows
                // the name.
                this.category_id = category_id;
                colorInfoAdapter.changeColorType(category_name);
            }, v.getWidth(), simpleBeans);
        }

        popupWindow.showAsDropDown(v);
    }

    @Override
    public void initData() {
        // Starts in read mode; showInfo switches a new record into edit mode.
        presenter.onRefresh();
        colorInfoAdapter.setEditMode(false);
    }

    @OnClick(R.id.operate_btn)
    public void onOperateClick() {
        // The button text doubles as the state: "修改" enters edit mode, and any other text saves.
        if (operateBtn.getText().toString().equals("修改")) {
            isEditMode = true;
            colorInfoAdapter.setEditMode(true);
            operateBtn.setText("提交");
        } else saveColorInfo();
    }

    private void saveColorInfo() {
        // Checks run in order (image, name, number, category), and the first failure shows a toast
        // and stops the save.
        if (TextUtils.isEmpty(colorInfoList.get(0).getValue())) {
            DkToastUtil.toToast("花色图片不能为空");
            return;
        }
        String color_name = colorInfoAdapter.getColorName(recyclerView);
        if (TextUtils.isEmpty(color_name)) {
            DkToastUtil.toToast("花色名称不能为空");
            return;
        }
        String color_no = colorInfoAdapter.getColorNumber(recyclerView);
        if (TextUtils.isEmpty(color_no)) {
            DkToastUtil.toToast("花色编号不能为空");
            return;

        }
        if (category_id == 0) {
            DkToastUtil.toToast("请选择花色分类");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Copies every pair under its keyNames key; the puts below then overwrite the name,
        // number, image, id and category entries.
        for (Pair pair : colorInfoList) {
            map.put(pair.getKey().toString(), pair.getValue());
        }

        // A path containing "Android/data/" counts as a local file, so it is uploaded first.
        // uploadPicSuccess then puts the returned key in row 0 and calls this method again, which
        // skips this branch. A new image also always leads to a 3D upload.
        if (colorInfoList.get(0).getValue().contains("Android/data/")) { //是本地图片，即需要重新上传
            needUpload3d = true;
            showProgressDialog();
            presenter.uploadPic(colorInfoList.get(0).getValue());
            return;
        } else if (colorInfo.getMaterial() == null) {
            // 尚无材质，需要上传3D
            needUpload3d = true;
        } else {
            // An existing material is kept; when none exists, the save is followed by the 3D
            // upload instead.
            map.put("material", colorInfo.getMaterial());
        }

        map.put("color_name", color_name);
        map.put("color_no", color_no);
        // Uses imgKey, the server key, rather than row 0, which may have held a local path.
        map.put("color_image", imgKey);
        map.put("color_id", colorId);
        map.put("category_id", category_id);

        presenter.saveColorInfo(map);
    }

    @Override
    public void saveSuccess(int colorId) {
        if (needUpload3d) {
            // The saved id returned by the presenter is appended to the 3D upload URL, so a new
            // record's real id is used.
            String url = BaseUrlApi.getUpload3DUrl() + colorId;
            Intent intent = new Intent(mContext, Upload3D4ColorActivity.class);
            intent.putExtra("url", url);
            startActivityForResult(intent,UPLOAD3D_REQUEST_CODE);
        } else {
            DkToastUtil.toToast("保存成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void saveFailure() {

    }

    @Override
    public void showInfo(ColorList.ColorInfo info) {
        colorInfo = info;

        // Clearing first keeps a repeated load from appending duplicate rows.
        colorInfoList.clear();

        // The bean is serialised with Gson and re-parsed with fastjson so fields can be looked up
        // by the key names; a missing field gives null and becomes "".
        JSONObject json = JSON.parseObject(new Gson().toJson(info));

        for (String key : keyNames) {

            Object value = json.get(key);
            if (TextUtils.equals("color_image", key)) {
                // Keeps the server key for the image separately, because row 0 may later be
                // replaced by a local path.
                imgKey = json.getString("color_image");
            }

            MutablePair<String, String> mutablePair;

            if (TextUtils.equals("category_id", key)) {
                // getIntValue gives 0 when the field is absent. The name falls back to "请选择" for a
                // new record and to "未知分类" for an existing one whose id matches no category.
                category_id = json.getIntValue(key);

                String categoryName = colorId == 0 ? "请选择" : "未知分类";

                for (ColorCategoryList.ColorCategory simpleBean : simpleBeans) {
                    if (simpleBean.getCategory_id() == category_id) {
                        categoryName = simpleBean.getCategory_name();
                        break;
                    }
                }

                mutablePair = new MutablePair<>(key, categoryName);

            } else mutablePair = new MutablePair<>(key, value == null ? "" : String.valueOf(value));

            colorInfoList.add(mutablePair);
        }

        colorInfoAdapter.setNewData(colorInfoList);

        operateBtn.setVisibility(View.VISIBLE);

        // For a new record this calls the button handler, so edit mode is entered only while the
        // button still reads "修改"; any other text would start a save.
        if (colorId == 0) onOperateClick();
    }

    @Override
    public void uploadPicSuccess(String key) {
        imgKey = key;
        // The key has no "Android/data/" in it, so the repeated save goes on to build the map
        // instead of uploading again.
        colorInfoList.get(0).setValue(key);
        saveColorInfo();
    }

    /**
     * 展示花色数据为空
     */
    @Override
    public void showDataEmpty(int content) {

    }

    @Override
    public void updateProgress(double progress) {
        // normalDialog is null unless a progress dialog was shown, and progress updates are then
        // ignored.
        if (normalDialog != null) {
            // The fraction is shown as a whole percent, so 0.456 shows as "46%".
            String string = String.format(Locale.getDefault(), "%.0f", 100 * progress);
            normalDialog.setContent(string + "%");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_color_details;
    }
}
