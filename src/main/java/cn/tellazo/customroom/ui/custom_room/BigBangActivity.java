package cn.tellazo.customroom.ui.custom_room;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkui.X5WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Shows a stored scheme in the 3D page: the page gets the scheme id, the kind of view ("3d",
 * "hungCupboard", "cloakroom") and the user's token.
 */
@Route(path = "/custom/BigBangActivity")
public class BigBangActivity extends BaseActivity {

    @Autowired(name = "scheme_id")
    String schemeId;
    @Autowired(name = "type")
    String type;
    @Autowired(name = "user_token")
    String userToken;

    private X5WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_big_bang;
    }

    @Override
    public void addTitleType() {

    }

    @Override
    public void initComponents() {
        mWebView = findViewById(R.id.wb);
    }

    @Override
    public void initData() {
        mWebView.loadUrl(DKApplication.getDomain3DUrl() + "?scheme_id=" + schemeId + "&type=" + type + "&token=" + userToken);
    }
}
