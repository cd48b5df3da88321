/*
 * Shows the signed-in user's message list with pull-to-refresh and paged load-more, and opens a
 * follow-up screen when a message is tapped. Loading is delegated to MessagePresenter, which
 * answers through the MessageContract.View callbacks below: showMessageInfo, showDataEmpty or
 * showLoadMoreEnd with the data, then refreshOrLoadFinish to settle the spinner or footer. The
 * adapter and swipe layout are shared by both refresh paths: the pull gesture and the empty view's
 * retry click. On Android 8.0 and above the screen also registers a notification channel.
 */
package com.symemex.design.mvp.ui.message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkdao.YdMessage;
import cn.tellazo.dklibrary.dkutil.SPUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;
import com.symemex.design.mvp.ui.adapter.MessageAdapter;
import com.symemex.design.widget.CustomLoadMoreView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/MessageCenterActivity")
public class MessageCenterActivity extends BaseActivity implements MessageContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    private MessageAdapter messageAdapter;
    private MessagePresenter presenter;
    private NotificationManager mNotificationManager;


    private int id = 1111;
    private String channelId = "channelId1";

    private String BROADCAST_ACTION = "android.intent.action.BROADCAST_ACTION";

    @Override
    public void addTitleType() {
        addTextTitle("消息中心");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initComponents() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.mainColor));
        swipeRefreshLayout.setOnRefreshListener(this::refreshInfo);

        messageAdapter = new MessageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(messageAdapter);
        messageAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The lambda reads presenter only when load-more fires, so it still works even though
        // presenter is assigned in initData rather than here.
        messageAdapter.setOnLoadMoreListener(() -> presenter.loadMore(), recyclerView);

        // The item is marked read locally and the adapter redrawn right away; the server call in
        // readMessage ignores its result, so the local flag is not rolled back if that call fails.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!messageAdapter.getItem(position).isRead()) {
                messageAdapter.getItem(position).setIs_read(1);
                presenter.readMessage("" + messageAdapter.getItem(position).getMessage_id());
                messageAdapter.notifyDataSetChanged();
            }

            try {
                // Extras must be a JSON object string; malformed JSON throws JSONException, which
                // the catch below logs so the tap simply does nothing further.
                JSONObject object = new JSONObject(messageAdapter.getItem(position).getExtras());
                if (object.has("msg_type")) {
                    // msg_type is read as an int and turned into text, so 3 becomes "3"; a
                    // non-numeric msg_type throws JSONException.
                    String type = object.getInt("msg_type") + "";
                    if (TextUtils.equals(type, "1")) {
                        ARouter.getInstance().build("/app/OtherWebViewActivity")
                                .withString("url", object.optString("url"))
                                .navigation();
                    } else if (TextUtils.equals(type, "0")) {
                        // 类型 0 不跳转
                    } else if (TextUtils.equals(type, "4")) {
                        ARouter.getInstance().build("/app/PromotionActivity").navigation();
                    } else if (TextUtils.equals(type, "3")) {
                        // A missing commission_id yields the -1 default, which suppresses
                        // navigation; otherwise the id is passed as msg_id, the extra
                        // MessageDetailsActivity expects.
                        long id = object.optLong("commission_id", -1);
                        if (id != -1) {
                            ARouter.getInstance().build("/app/MessageDetailsActivity")
                                    .withLong("msg_id", id)
                                    .navigation();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        // The manager must be fetched before addNotificationChannel, which dereferences it on
        // Android 8.0 and above.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        addNotificationChannel();

    }

    public void addNotificationChannel() {
        //8.0以下不需要通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "渠道名称1", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("渠道描述1");
            channel.enableLights(true);
            channel.enableVibration(true);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void initData() {
        // The presenter must be created and attached before refreshInfo, because the refresh calls
        // presenter.onRefresh and the presenter's request uses the attached view.
        presenter = new MessagePresenter();
        presenter.attachView(this);

        refreshInfo();
    }

    @Override
    public void showMessageInfo(List<YdMessage> data, boolean isRefresh) {
        if (isRefresh) {
            messageAdapter.setNewData(data);
        } else {
            if (data.size() > 0)
                messageAdapter.addData(data);
        }

        // 20 matches the page size the presenter requests, so a shorter page means the server has
        // nothing further and load-more is closed. In that case the message_id of the adapter's
        // first item is stored in the "yd_msg" preferences under the user id plus
        // "last_message_id".
        if (data.size() < 20) {
            SPUtils.getInstance("yd_msg").put(DKApplication.getUserId_2() + "last_message_id", messageAdapter.getItem(0).getMessage_id());
            messageAdapter.loadMoreEnd();
        } else {
            messageAdapter.loadMoreComplete();
        }

    }

    @Override
    public void refreshOrLoadFinish(boolean isRefresh, boolean isSuccess) {
        // A finished refresh re-enables the load-more that refreshInfo switched off and stops the
        // spinner. A failed load-more shows the retry footer; a successful one needs nothing here
        // because showMessageInfo already ended or completed loading.
        if (isRefresh) {
            messageAdapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (!isSuccess) {
                messageAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void refreshInfo() {
        // Load-more is disabled while refreshing so a page request cannot run alongside the page-1
        // reload.
        swipeRefreshLayout.setRefreshing(true);
        messageAdapter.setEnableLoadMore(false);
        presenter.onRefresh();
    }

    @Override
    public void showLoadMoreEnd() {
        messageAdapter.loadMoreEnd();
    }

    private View emptyView;
    private TextView tvRetry;
    private TextView tvErrorTips;

    @Override
    public void showDataEmpty(int type) {
        showEmpty(type);
    }

    /**
     * The empty view is inflated once and reused; its click repeats what refreshInfo does.
     */
    private void showEmpty(int type) {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_no_account, null);
            tvRetry = emptyView.findViewById(R.id.tv_retry);
            tvErrorTips = emptyView.findViewById(R.id.tv_error_tips);

            emptyView.setOnClickListener((view -> {
                messageAdapter.setEnableLoadMore(false);
                swipeRefreshLayout.setRefreshing(true);
                presenter.onRefresh();
            }));
        }

        // Type 0 means the load failed and offers retry text; any other type means there are
        // simply no messages, so the retry text is cleared.
        if (type == 0) {
            tvErrorTips.setText("加载数据失败！");
            tvRetry.setText("重新加载");
        } else {
            tvErrorTips.setText("暂无消息");
            tvRetry.setText("");
        }

        // The list is cleared before the empty view is set, because the adapter shows the empty
        // view only when it has no data.
        messageAdapter.setNewData(null);
        messageAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the presenter's reference to this activity lets the activity be released after
        // it is destroyed.
        presenter.detachView();
    }
}
