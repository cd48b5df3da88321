package cn.tellazo.store.ui.case_show_detail;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.pojo.store.remote.CaseShowDetails;
import cn.tellazo.dklibrary.pojo.store.remote.comment.CommentListeCase;

/**
 * Contract between the case detail screen and its presenter.
 */
public interface Contract {

    interface View extends BaseView {
        void onWorksDetail(CaseShowDetails data);

        /**
         * isPraised: whether the case is praised after the toggle.
         */
        void onWorksPraise(boolean isPraised);

        /**
         * isCollected: whether the case is collected after the toggle.
         */
        void onWorksCollect(boolean isCollected);

        void onWorksComments(CommentListeCase data);

        void onReplyArticle(BaseResponseBody data);
    }

    interface Presenter extends BasePresenter<View> {
        void getWorksDetail(String workId);

        void getWorksComments(String workId);

        void setWorksPraise(String workId);

        void setWorksCollect(String workId);

        void replyArticle(String content, String workId);
    }
}
