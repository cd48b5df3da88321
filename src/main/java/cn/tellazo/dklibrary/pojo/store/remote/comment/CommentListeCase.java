package cn.tellazo.dklibrary.pojo.store.remote.comment;

import java.util.List;

/**
 * A page of comments on a case.
 */
public class CommentListeCase {

    private List<CommentsListBean> comments_list;

    public List<CommentsListBean> getComments_list() {
        return comments_list;
    }
}
