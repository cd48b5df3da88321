/*
 * Backs HelpActivity's expandable help list. The activity fills groupStrings, and a group's posts
 * are fetched only the first time it is expanded, then cached in childStrings under the group's
 * position. Child counts read that cache, so a group shows no rows until its request succeeds and
 * notifyDataSetChanged redraws the list. Tapping a post opens its detail route with the post's id.
 * The network request is stored in the activity's subscription field, and failures go to the
 * activity's error method.
 */
package cn.tellazo.user.ui.personalinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.pojo.helper_center.ClassifyPosts;
import cn.tellazo.user.pojo.helper_center.HelpClassify;
import cn.tellazo.user.ui.personalinfo.setting.HelpActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Help categories as groups; a group's posts are loaded from the server the first time it is
 * opened, and a post opens its detail screen.
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {

    /**
     * Owning screen: it receives each child request in its subscription field and handles failures
     * through its error method.
     */
    private final HelpActivity activity;
    /**
     * Group rows, filled by the owner; an index here is also the key of that group's posts in
     * childStrings.
     */
    public List<HelpClassify> groupStrings = new ArrayList<>();
    /**
     * Posts cached per group position; an absent key means the group has not been loaded yet.
     */
    public Map<Integer, List<ClassifyPosts.ListBean>> childStrings = new HashMap<>();

    public ExpandListAdapter(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Only a group with no cached list triggers a request, so reopening a loaded group reuses
        // its posts. A group whose answer had no list stays uncached and asks again on its next
        // expand.
        if (childStrings.get(groupPosition) == null) {
            loadChildItemList(groupPosition, groupStrings.get(groupPosition).getId());
        }
    }

    /**
     * Children are stored by group position, as HelpActivity stores them.
     */
    private void loadChildItemList(int groupPosition, int classifyId) {
        // The answer is unwrapped by HttpResultFunc and then passes through DialogShowFunc bound
        // to the activity; errors go to activity::error.
        activity.subscription = UserServiceFactory.getClassifyPosts(classifyId, activity)
                .map(new HttpResultFunc<>())
                .compose(new DialogShowFunc<>(activity))
                .subscribe(classifyPosts -> {
                    if (classifyPosts.getList() != null) {
                        childStrings.put(groupPosition, classifyPosts.getList());
                        // Redraw so getChildrenCount sees the new list.
                        notifyDataSetChanged();
                    } else {
                        // Shows a toast and caches nothing, so the group stays empty and is
                        // requested again on its next expand.
                        DkToastUtil.toToast("没有相关数据");
                    }
                }, activity::error);
    }

    @Override
    public int getGroupCount() {
        return groupStrings.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ClassifyPosts.ListBean> children = childStrings.get(groupPosition);
        // A group that is not loaded counts as empty, so the list never asks for its children.
        return children == null ? 0 : children.size();
    }

    @Override
    public HelpClassify getGroup(int groupPosition) {
        return groupStrings.get(groupPosition);
    }

    @Override
    public ClassifyPosts.ListBean getChild(int groupPosition, int childPosition) {
        // Only reached for positions counted by getChildrenCount, which always lie inside a cached
        // list.
        return childStrings.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_help_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(getGroup(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_help_child, parent, false);
        }
        ClassifyPosts.ListBean post = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(post.getTitle());
        // The listener is set again on every bind, so a recycled row opens its current post. For
        // example, a row rebound from post id 7 to post id 9 routes with id 9.
        convertView.setOnClickListener(v -> ARouter.getInstance().build("/user/HelpDetailActivity")
                .withInt("id", post.getId())
                .navigation());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
