package cn.tellazo.customroom.ui.bom.module_particulars;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.CommonAdapter;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.ViewHolder;
import cn.tellazo.dklibrary.dkui.DKLinearManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of one BOM group (cabinet parts, doors, functional parts, hardware) with their prices,
 * as the BOM screen passed them: two tables as JSON (row 0 of each is its header), the group's
 * name and its total.
 */
@Route(path = "/custom/ModuleParticularsActivity")
public class ModuleParticularsActivity extends BaseActivity {

    @Autowired(name = "key_title")
    protected String title;
    @Autowired(name = "key_module")
    protected String module;
    @Autowired(name = "key_standard")
    protected String standard;
    @Autowired(name = "key_total")
    protected String total;

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_module_particulars;
    }

    @Override
    public void addTitleType() {
        addTextTitle(title == null ? "" : title);
    }

    @Override
    public void initComponents() {
        // The standard table (absent for some groups, sent as "null") follows the parts table.
        List<List<String>> rows = new ArrayList<>(parse(module));
        rows.addAll(parse(standard));

        RecyclerView rvModule = findViewById(R.id.rv_module);
        rvModule.setLayoutManager(new DKLinearManager(this));
        rvModule.setAdapter(new CommonAdapter<List<String>>(this, R.layout.custom_item_module_particulars, rows) {
            @Override
            protected void convert(ViewHolder holder, List<String> row, int position) {
                holder.setText(R.id.tv_row, TextUtils.join("    ", row));
            }
        });
        ((TextView) findViewById(R.id.tv_total)).setText("合计：￥" + total);
    }

    @Override
    public void initData() {

    }

    private static List<List<String>> parse(String json) {
        List<List<String>> rows = new Gson().fromJson(json, new TypeToken<List<List<String>>>() {
        }.getType());
        return rows == null ? new ArrayList<>() : rows;
    }
}
