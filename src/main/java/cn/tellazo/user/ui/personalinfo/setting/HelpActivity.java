/*
 * Shows the help centre: it loads help categories from the user service into an expandable list,
 * loads the posts for one category into the same adapter on request, and routes the two service
 * buttons. initComponents creates the adapter, initData fills its groups, and loadChildItemList
 * adds child lists keyed by group position, so both network callbacks write into the one shared
 * adapter. Each request shows a loading dialog while it runs and sends failures to the inherited
 * error handler.
 */
package cn.tellazo.user.ui.personalinfo.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.helper_center.ClassifyPosts;
import cn.tellazo.user.pojo.helper_center.HelpClassify;
import cn.tellazo.user.ui.personalinfo.ExpandListAdapter;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * Registered under this route path so other modules can open the screen by path rather than by
 * class.
 */
@Route(path = "/user/HelpActivity")
public class HelpActivity extends BaseActivity implements BaseView {

    @BindView(R2.id.expand_list)
    ExpandableListView expandList;
    /**
     * Shared by both network callbacks; it stays null until initComponents runs.
     */
    ExpandListAdapter expandListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void addTitleType() {
        addTextTitle("帮助中心");
    }

    @Override
    public void initData() {
        // Unwraps the HTTP result and stores the subscription in the inherited field, replacing
        // any earlier one. A non-null list becomes the adapter's groups, and the adapter is
        // attached to the list only then; a null list leaves the list empty and shows a no-data
        // toast.
        subscription = UserServiceFactory.getHelperClassify()
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(this))
                .subscribe(new RxSubscriber<List<HelpClassify>>() {
                    @Override
                    public void _next(List<HelpClassify> helpClassifies) {
                        if (helpClassifies != null) {
                            expandListAdapter.groupStrings = helpClassifies;
                            expandList.setAdapter(expandListAdapter);
                        } else {
                            DkToastUtil.toToast("没有相关数据");
                        }

                    }

                    @Override
                    public void _error(Throwable e) {
                        error(e);
                    }
                });

    }

    /**
     * Fetches posts for classifyId and stores them in the adapter's child map under groupPosition,
     * so a second call for the same group overwrites the earlier list; notifyDataSetChanged then
     * redraws the rows. groupPosition is final because the callback captures it.
     */
    final void loadChildItemList(final int groupPosition, int classifyId) {
        subscription = UserServiceFactory.getClassifyPosts(classifyId, this)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(this))
                .subscribe(new RxSubscriber<ClassifyPosts>() {
                    @Override
                    public void _next(ClassifyPosts classifyPosts) {
                        final List<ClassifyPosts.ListBean> classifyPostsList = classifyPosts.getList();
                        if (classifyPostsList != null) {
                            expandListAdapter.childStrings.put(groupPosition, classifyPostsList);
                            expandListAdapter.notifyDataSetChanged();
                        } else {
                            DkToastUtil.toToast("没有相关数据");
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        error(e);
                    }
                });
    }

    @Override
    public void initComponents() {
        expandListAdapter = new ExpandListAdapter(this);
        // Passing null removes the default expand arrow from the group rows.
        expandList.setGroupIndicator(null);
    }

    @onSingleClick
    @OnClick({R2.id.ll_smart_service, R2.id.ll_online_service})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.ll_smart_service) {                                      // 智能客服
                ARouter.getInstance().build("/user/TalkingActivity")
                        .navigation();
        } else if (id == R.id.ll_online_service) {                              // 在线客服
                // Opens the chat app through its URL scheme only when the package check passes;
                // otherwise no activity may handle the intent and startActivity would throw
                // ActivityNotFoundException.
                if (isQQClientAvailable(this)) {
                    final String qqUrl = "mqqwpa://im/chat?chat_type=crm&uin=" + 10001 + "&version" +
                            "=1&src_type=web&web_src=http:://wpa.b.qq.com";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                } else {
                    Toast.makeText(this, "您的手机暂未安装QQ客户端", Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * 判断qq是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package name for an exact match; flag 0 asks for no extra package
        // details, and a null list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mobileqq".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

}
