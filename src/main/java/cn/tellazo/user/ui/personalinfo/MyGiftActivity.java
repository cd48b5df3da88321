/*
 * Shows the user's gift list and sends a tapped gift to the store search screen. Each onResume
 * requests page 1 with 20 entries from UserServiceFactory. Once HttpResultFunc unwraps the reply,
 * a null or empty list shows the mNormalLL placeholder, and any other list fills mListView through
 * setAdapter. The adapter is created on the first non-empty result and reused after that, so item
 * clicks always read the list bound last. Tapping look_active_tv only swaps the placeholder for
 * the list and does not fetch anything.
 */
package cn.tellazo.user.ui.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.CustomTitleUtils;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.MyGiftInfo;
import cn.tellazo.user.ui.personalinfo.adapter.MyGiftDataAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;

import java.util.List;

@Route(path = "/user/MyGiftActivity")
public class MyGiftActivity extends BaseActivity implements BaseView, View.OnClickListener {

    /**
     * Bound to the look_active_tv TextView. Its click is routed to onClick by initComponents.
     */
    @BindView(cn.tellazo.user.R.id.look_active_tv)
    TextView mTargetActiveLL;

    @BindView(cn.tellazo.user.R.id.right_title)
    TextView rightTitle;

    @BindView(R.id.ll_normal)
    LinearLayout mNormalLL;

    @BindView(R.id.iv_onback)
    ImageView mBackIV;

    @BindView(cn.tellazo.customroom.R.id.lv_gift)
    ListView mListView;

    /**
     * Null until the first non-empty gift list arrives. From then on setAdapter only swaps the
     * list inside it.
     */
    MyGiftDataAdapter myGiftDataAdapter;

    @Override
    public void addTitleType() {
    }

    @Override
    public int getLayoutId() {
        return cn.tellazo.user.R.layout.activity_my_gift;
    }

    @Override
    public void initData() {
        // The title text is set here because addTitleType is left empty. The status bar is tinted
        // with the library's main colour.
        rightTitle.setText("我的礼物");
        CustomTitleUtils.compat(this, getResources().getColor(cn.tellazo.dklibrary.R.color.mainColor));

        this.mBackIV.setOnClickListener(v -> finish());
    }

    @Override
    public void initComponents() {
        mTargetActiveLL.setOnClickListener(this);

        // Position indexes straight into the adapter's current list, so the rows shown must come
        // from the list last passed to setAdapter. The item's activity id is forwarded as
        // active_id.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            MyGiftInfo.Gift item = (MyGiftInfo.Gift) myGiftDataAdapter.getList().get(position);

            ARouter.getInstance()
                    .build("/store/SearchActivity")
                    .withInt("active_id",item.getActivity_id())
                    .navigation();

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so each return to this screen fetches page 1 again, with at
        // most 20 gifts as the arguments ask.
        UserServiceFactory.getMyGiftList(1, 20,this)
                .map(new HttpResultFunc<>())
                .subscribe(new RxSubscriber<MyGiftInfo>() {
                    @Override
                    public void _next(MyGiftInfo data) {
                        List<MyGiftInfo.Gift> list = data.getGift_list();
                        // A null list is handled like an empty one: the placeholder is shown, the
                        // list is hidden and the adapter is not touched.
                        if (list == null || list.isEmpty()) {
                            mNormalLL.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }else{
                            setAdapter(list);
                            mNormalLL.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        // Failures go to the base activity's error handler, and both views keep
                        // their current visibility.
                        MyGiftActivity.this.error(e);
                    }
                });
    }

    /**
     * Example: a first call with 3 gifts creates the adapter, gives it the list and attaches it. A
     * later call with 5 gifts only replaces the list and notifies the same adapter.
     */
    private void setAdapter(List<MyGiftInfo.Gift> list){
        if (myGiftDataAdapter == null) {
            myGiftDataAdapter = new MyGiftDataAdapter(this);
            myGiftDataAdapter.setList(list);
            mListView.setAdapter(myGiftDataAdapter);
        }else{
            myGiftDataAdapter.setList(list);
            myGiftDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. Then a look_active_tv click shows the list, even
        // when it has no rows.
        super.onClick(v);
        int id = v.getId();
        if (id == cn.tellazo.user.R.id.look_active_tv) {
            mNormalLL.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }
}
