/*
 * Builds a dialog of filter options in a two-column grid, placed at the window's end edge at full
 * height with its own window animation. Tapping an option only remembers it. The complete button
 * hands the remembered option, or null if none was tapped, to the callback; reset clears it and
 * hands over a new empty option. The callback is set only by the constructor that takes a
 * listener.
 */
package cn.tellazo.store.ui.case_show_detail;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkui.DKClickListener;
import cn.tellazo.dklibrary.pojo.store.remote.FiltrateOptionCase;
import cn.tellazo.store.R;
import cn.tellazo.store.R2;

import java.util.ArrayList;
import java.util.List;

public class FiltrateDialog extends Dialog {
    List<FiltrateOptionCase> list = new ArrayList<>();
    @BindView(R2.id.rv_options)
    RecyclerView mRvOptions;
    @BindView(R2.id.tv_with_desc)
    TextView mTvWithDesc;
    @BindView(R2.id.ed_width_min)
    EditText mEdWidthMin;
    @BindView(R2.id.ed_width_max)
    EditText mEdWidthMax;
    @BindView(R2.id.tv_height_desc)
    TextView mTvHeightDesc;
    @BindView(R2.id.ed_height_min)
    EditText mEdHeightMin;
    @BindView(R2.id.ed_height_max)
    EditText mEdHeightMax;
    private FiltrateOptionsAdapter adapter;
    private DKClickListener callback;
    private FiltrateOptionCase filtrateOptionCase;

    public FiltrateDialog(@NonNull Context context,@StyleRes int themeResId, List<FiltrateOptionCase> datas) {
        super(context, themeResId);

        // requestWindowFeature must run before setContentView below, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Zero decor padding, wrap-content width, match-parent height and END gravity together
            // make the dialog a full-height side panel as wide as its content.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.END);
            window.setWindowAnimations(R.style.dialogWindowAnim_for_right);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_case_show_filtrate, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // list receives its own copy of the option references, while the adapter is bound to the
        // caller's list as passed.
        this.list.addAll(datas);
        adapter = new FiltrateOptionsAdapter();
        mRvOptions.setAdapter(adapter);
        mRvOptions.setLayoutManager(new GridLayoutManager(context, 2));
        adapter.bind(datas);
        // A tap replaces the remembered option; nothing is reported until complete or reset is
        // pressed.
        adapter.setOnItemClickListener((holder, data, position) -> {
            filtrateOptionCase = data;
        });
    }

    public FiltrateDialog(@NonNull Context context, List<FiltrateOptionCase> datas, DKClickListener<FiltrateOptionCase> dkClickListener) {
        // Uses a fixed dialog theme; the listener is stored after construction, and it is read
        // only in the button handlers.
        this(context, R.style.Theme_Light_Dialog,datas);
        callback = dkClickListener;
    }


    @OnClick(R2.id.tv_reset)
    public void onMTvResetClicked() {
        // Reset clears the stored selection and reports a freshly constructed, empty option.
        filtrateOptionCase = null;
        callback.clickDetail(new FiltrateOptionCase());
    }

    @OnClick(R2.id.tv_complete)
    public void onMTvCompleteClicked() {
        callback.clickDetail(this.filtrateOptionCase);
    }
}
