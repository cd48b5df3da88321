/*
 * Picks a cloakroom case through two server calls, one after the other. initData sends the area
 * data and scheme id to create a room scheme; only when that succeeds is the returned scheme id
 * stored and getCabinets called, and its result becomes the pager's pages. A failure in either
 * call goes to the activity's error handling, and the chain stops there. The stored scheme id is
 * what the second call queries and what a tap hands back to the caller.
 */
package cn.tellazo.customroom.ui.ymj_select_case;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.YMJSchemeRoomCase;
import cn.tellazo.customroom.pojo.remote.ymj.YMJAreaDataBean;
import cn.tellazo.customroom.pojo.remote.ymj.YMJSchemeListBean;
import cn.tellazo.customroom.ui.select_case.SelectCaseAdapter;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

/**
 * Case picker of one cloakroom room: creates the room's scheme on the server from the area the
 * cloakroom page measured, shows the cabinets the server fitted into it, and on a tap hands the
 * scheme's id back to the cloakroom page (RESULT_OK, extra "scheme_id").
 */
@Route(path = "/custom/YMJSelectCaseActivity")
public class YMJSelectCaseActivity extends BaseActivity implements BaseView {

    /**
     * Filled from the intent extra of this name by the matching ISyringe class; both values are
     * sent to the server unchanged.
     */
    @Autowired(name = "key_area_data")
    protected String areaData;
    @Autowired(name = "key_ymj_scheme_id")
    protected String ymjSchemeId;

    private ViewPager mVp;
    private TextView tvCaseCount;
    /**
     * Scheme id from the create call; null until that call succeeds.
     */
    private String schemeId;

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_ymj_select_case;
    }

    @Override
    public void addTitleType() {

    }

    @Override
    public void initComponents() {
        mVp = findViewById(R.id.vp);
        tvCaseCount = findViewById(R.id.tv_case_count);
    }

    @Override
    public void initData() {
        // Step one creates the scheme; the cabinet query needs its id, so it runs from _next
        // instead of alongside this call.
        CustomServiceFactory.createSingleYMJScheme(DKApplication.getToken(), new YMJAreaDataBean(ymjSchemeId, areaData), this)
                .map(new HttpResultFunc<YMJSchemeRoomCase>())
                .subscribe(new RxSubscriber<YMJSchemeRoomCase>() {
                    @Override
                    public void _next(YMJSchemeRoomCase roomCase) {
                        // Stored before getCabinets because that method reads the field rather
                        // than taking a parameter.
                        schemeId = roomCase.getScheme_id();
                        getCabinets();
                    }

                    @Override
                    public void _error(Throwable error) {
                        // The qualified call reaches the activity's error method, not a method of
                        // the subscriber.
                        YMJSelectCaseActivity.this.error(error);
                    }
                });
    }

    private void getCabinets() {
        CustomServiceFactory.getYMJCabinets(DKApplication.getToken(), schemeId, this)
                .map(new HttpResultFunc<YMJSchemeListBean>())
                .subscribe(new RxSubscriber<YMJSchemeListBean>() {
                    @Override
                    public void _next(YMJSchemeListBean listBean) {
                        // A null list is allowed: the count shows 0 and the adapter has no pages.
                        showCabinets(listBean.getList());
                    }

                    @Override
                    public void _error(Throwable error) {
                        YMJSelectCaseActivity.this.error(error);
                    }
                });
    }

    private void showCabinets(List<SchemesBean> cabinets) {
        // Shows how many cabinets came back, with null counted as 0.
        tvCaseCount.setText(getString(R.string.customroom_f_case_count, cabinets == null ? 0 : cabinets.size()));
        SelectCaseAdapter adapter = new SelectCaseAdapter(cabinets);
        // Every page returns the same scheme id; the tapped bean and position are not used.
        adapter.setOnItemClickListener((bean, position) -> {
            // The caller reads the id from the scheme_id extra of the result.
            setResult(RESULT_OK, new Intent().putExtra("scheme_id", schemeId));
            finish();
        });
        mVp.setAdapter(adapter);
    }
}
