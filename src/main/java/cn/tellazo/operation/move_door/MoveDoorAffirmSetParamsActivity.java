/*
 * Confirmation screen of the sliding-door flow: it shows the model's hole width, door height and
 * door count, and lets the user go on only after ticking the checkbox. The three fields are filled
 * from intent extras by ARouter injection in addTitleType. initData dereferences model, so it
 * relies on that injection having run first. Confirming hands the model to case selection with the
 * sliding-door designer route, then closes this screen.
 */
package cn.tellazo.operation.move_door;

import android.widget.CheckBox;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.R;
import cn.tellazo.operation.pojo.CustomModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Confirmation step of the sliding-door wardrobe: shows the sizes set on the previous screen and,
 * once the checkbox is ticked, opens case selection for the sliding-door designer.
 */
@Route(path = "/step/MoveDoorAffirmSetParamsActivity")
public class MoveDoorAffirmSetParamsActivity extends BaseActivity {

    /**
     * Nullable: injection reads this extra without a default, so a launch without custom_model
     * leaves it null and initData fails.
     */
    @Autowired(name = "custom_model")
    CustomModel model;
    @Autowired(name = "is_publish")
    boolean isPublish;
    @Autowired(name = "demand_type")
    int demandType;

    private CheckBox mCbAffirm;

    @Override
    public int getLayoutId() {
        return R.layout.step_activity_move_door_affirm_set_params;
    }

    @Override
    public void addTitleType() {
        // Injection happens here, so the title built on the next line already sees the injected
        // isPublish and demandType.
        ARouter.getInstance().inject(this);
        addTextTitle(CommonTitleUtil.getaddCommonTitle(isPublish, demandType));
    }

    @Override
    public void initComponents() {
        mCbAffirm = findViewById(R.id.cb_affirm);
        // The button's background is the only visible sign of the checkbox state; it switches
        // between the blue_2ff and black99 colours.
        mCbAffirm.setOnCheckedChangeListener((button, checked) ->
                findViewById(R.id.tv_affirm).setBackgroundResource(checked ? R.color.blue_2ff : R.color.black99));
        findViewById(R.id.tv_affirm).setOnClickListener(v -> onAffirmClicked());
        findViewById(R.id.tv_previous).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_size)).setText(getString(R.string.step_move_door_size,
                model.getHoleWidth(), model.getDoorHeight(), model.getDoorNum()));
    }

    private void onAffirmClicked() {
        // Tapping while unchecked only shows the toast asking the user to tick the box; nothing is
        // navigated.
        if (!mCbAffirm.isChecked()) {
            DkToastUtil.toToast("请勾选确认");
            return;
        }
        // The model goes out under key_custom_mode, a different key from the custom_model extra
        // this screen reads, along with the designer route as custom_path.
        ARouter.getInstance().build("/custom/SelectCaseActivity")
                .withParcelable("key_custom_mode", model)
                .withString("custom_path", "/custom/MoveDoorActivity")
                .navigation();
        // Finishing here means Back from case selection skips this confirmation.
        finish();
    }
}
