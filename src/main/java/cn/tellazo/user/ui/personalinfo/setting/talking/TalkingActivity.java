/*
 * Chat page whose RecyclerView shows the messages from TalkingAdapter.mockDatas in a vertical
 * list; nothing is fetched in initData.
 */
package cn.tellazo.user.ui.personalinfo.setting.talking;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.user.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The smart customer service chat.
 */
@Route(path = "/user/TalkingActivity")
public class TalkingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_talking;
    }

    @Override
    public void addTitleType() {
        addTextTitle("智能客服");
    }

    @Override
    public void initComponents() {
        RecyclerView rv = findViewById(R.id.rv_talking);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // setAdapter receives whatever bind returns, so bind has to hand back an adapter already
        // holding the list.
        rv.setAdapter(new TalkingAdapter().bind(TalkingAdapter.mockDatas()));
    }

    @Override
    public void initData() {
    }
}
