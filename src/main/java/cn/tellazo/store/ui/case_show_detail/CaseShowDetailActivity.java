/*
 * Shows one case, identified by a work id that ARouter injects. initData sets up both lists and
 * asks the presenter for the detail and the comments; the presenter answers through the
 * Contract.View callbacks, which fill the header, the two-image list, the counters and the
 * comments. Action taps do nothing until a detail has arrived. The comment input slides up and
 * down by its own height, with two flags preventing overlapping or repeated moves, and a touch
 * outside it or a closing keyboard puts it away. Sending a comment, or returning successfully from
 * the reply screen, clears and reloads the comments.
 */
package cn.tellazo.store.ui.case_show_detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.ArouterConstant;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dkui.DKLinearManager;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.KeyboardChangeListener;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.SoftKeyboardUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.store.local.PhotoBean;
import cn.tellazo.dklibrary.pojo.store.remote.CaseShowDetails;
import cn.tellazo.dklibrary.pojo.store.remote.comment.CommentListeCase;
import cn.tellazo.dklibrary.widget.DividerItemDecoration;
import cn.tellazo.store.R;
import cn.tellazo.store.R2;
import cn.tellazo.store.ui.comment_reply.CommentAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 案例详情.
 */
@Route(path = "/store/CaseShowDetailActivity")
public class CaseShowDetailActivity extends BaseActivity implements Contract.View {


    @BindView(R2.id.iv_header)
    ImageView mIvHeader;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.iv_desinger_mark)
    ImageView mIvDesingerMark;
    @BindView(R2.id.tv_case_title)
    TextView mTvCaseTitle;
    @BindView(R2.id.rv_case_info)
    RecyclerView mRvCaseInfo;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R2.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R2.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R2.id.tv_collect_num)
    TextView mTvCollectNum;
    @BindView(R2.id.tv_empty_hint)
    TextView mTvEmptyHint;
    @BindView(R2.id.iv_like)
    ImageView mIvLike;
    @BindView(R2.id.iv_comment)
    ImageView mIvComment;
    @BindView(R2.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.rootView)
    LinearLayout mRootView;
    @BindView(R2.id.ll_in_bottom_input)
    LinearLayout mLLInBottomInput;

    /**
     * Filled by ARouter.inject in initData from the extra named "/store/work_id"; every presenter
     * request and the use-case navigation pass it on unchanged.
     */
    @Autowired(name = "/store/work_id")
    public String workId;
    private Contract.Presenter mPresenter;
    private CaseShowDetailsAdapter mShowDetailsAdapter;
    private CommentAdapter mCommentAdapter;
    /**
     * Set only when a detail response carries a works_detail; until then the like, collect,
     * comment and use-case handlers just log and return. Nothing in this class sets it back to
     * false.
     */
    private boolean hasData;
    /**
     * True from the start to the end of a slide animation of the bottom input, so showBottomInput
     * and hideBottomInput ignore calls made while the panel is moving.
     */
    private boolean animaing;
    /**
     * True once the bottom input has finished sliding up; show runs only when it is false and hide
     * only when it is true, so the relative translation is never applied twice in one direction.
     */
    private boolean isShow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_show_detail;
    }

    @Override
    public void addTitleType() {
        addTextTitle("案例详情");
    }

    @Override
    public void initComponents() {
        // initData sends its requests through mPresenter, so the presenter is created and attached
        // here.
        mPresenter = new Presenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Injection has to come first: workId stays null until it runs, and it is passed to both
        // requests below.
        ARouter.getInstance().inject(this);

        mCommentAdapter = new CommentAdapter(true);
        mRvComment.setLayoutManager(new DKLinearManager(this));
        mRvComment.setAdapter(mCommentAdapter);
        mRvComment.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.divider),
                AutoUtils.getPercentHeightSize(2)));
        // The comment adapter starts from an empty list, to which onWorksComments appends with
        // loadMore.
        mCommentAdapter.bind(new ArrayList<>());

        // The reply screen is opened with a request code so that onActivityResult can reload the
        // comments when it returns RESULT_OK.
        mCommentAdapter.setOnItemClickListener((holder, bean, position) -> {
            ARouter.getInstance()
                    .build("/store/StoreCommentReplyActivity")
                    .withString("comment_id", String.valueOf(bean.getComment_id()))
                    .navigation(CaseShowDetailActivity.this, ArouterConstant.Store.StoreCommentReplyActivity.REQUEST_CODE);
        });

        mShowDetailsAdapter = new CaseShowDetailsAdapter();
        mRvCaseInfo.setLayoutManager(new DKLinearManager(this));
        mRvCaseInfo.setAdapter(mShowDetailsAdapter);
        mRvCaseInfo.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.white),
                AutoUtils.getPercentHeightSize(20)));
        // Detail and comments are requested separately; their answers arrive through onWorksDetail
        // and onWorksComments.
        mPresenter.getWorksDetail(workId);
        mPresenter.getWorksComments(workId);

        SoftKeyboardUtil.setBottomInputScroll(mRootView, mLLInBottomInput);
        keyboardChangeListener = new KeyboardChangeListener(this);
        // A closing keyboard also slides the comment input back down; hideBottomInput does nothing
        // if the panel is not shown.
        keyboardChangeListener.setKeyBoardListener((isShowing, keyboardHeight) -> {
            if (!isShowing) {
                hideBottomInput();
            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy that happens before initComponents has assigned the
        // presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onWorksDetail(CaseShowDetails data) {
        // A null response, or one without works_detail, leaves the views untouched and hasData
        // false, so the action buttons stay inert.
        if (data != null && data.getWorks_detail() != null) {
            CaseShowDetails.WorksDetailBean detailData = data.getWorks_detail();
            mTvName.setText(StringUtil.safeString(detailData.getUsername()));
            PicUtil.setHeadPhoto(mIvHeader, detailData.getAvatar());
            mIvDesingerMark.setImageResource(R.mipmap.label_desinger);

            mTvCaseTitle.setText(StringUtil.safeString(detailData.getTitle()));
            mTvContent.setText(StringUtil.safeString(detailData.getContent()));

            // The case list always holds exactly two entries: the scene image first and the scheme
            // image second, each paired with a fixed label.
            ArrayList<PhotoBean> beans = new ArrayList<>();
            beans.add(new PhotoBean(detailData.getScene_src(), "渲染图"));
            beans.add(new PhotoBean(detailData.getScheme_src(), "平面图"));
            mShowDetailsAdapter.bind(beans);

            // A flag counts as set only when it equals "yes" in any letter case; any other value,
            // null included, shows the unpressed icon.
            mIvCollect.setImageResource("yes".equalsIgnoreCase(detailData.getIs_collect()) ? R.mipmap.ic_collect_pressed : R.mipmap.ic_collection);
            mIvLike.setImageResource("yes".equalsIgnoreCase(detailData.getIs_praise()) ? R.mipmap.ic_praise_grey_pressed : R.mipmap.ic_praise_grey);
            mTvLikeNum.setText(StringUtil.safeString(detailData.getPraise_count()));
            mTvCommentNum.setText(StringUtil.safeString(detailData.getComment_count()));
            mTvCollectNum.setText(StringUtil.safeString(detailData.getCollect_count()));


            // Set last, after every view has been filled, so the click handlers are unlocked only
            // for a complete screen.
            hasData = true;
        }
    }

    @Override
    public void onWorksPraise(boolean isPraised) {
        // The count is adjusted on screen rather than reloaded: the shown number is parsed and
        // moved by one, e.g. "12" becomes "13" when praised and "11" when unpraised.
        mIvLike.setImageResource(isPraised ? R.mipmap.ic_praise_grey_pressed : R.mipmap.ic_praise_grey);
        mTvLikeNum.setText(isPraised ? String.valueOf(Integer.valueOf(mTvLikeNum.getText().toString().trim()) + 1) : String.valueOf(Integer.valueOf(mTvLikeNum.getText().toString().trim()) - 1));

    }

    @Override
    public void onWorksCollect(boolean isCollected) {
        // Same local adjustment as for praise, applied to the collect count.
        mIvCollect.setImageResource(isCollected ? R.mipmap.ic_collect_pressed : R.mipmap.ic_collection);
        mTvCollectNum.setText(isCollected ? String.valueOf(Integer.valueOf(mTvCollectNum.getText().toString().trim()) + 1) : String.valueOf(Integer.valueOf(mTvCollectNum.getText().toString().trim()) - 1));

    }

    @Override
    public void onWorksComments(CommentListeCase data) {
        // An empty or missing list appends nothing. The hint then follows whether the adapter is
        // empty.
        if (data != null && data.getComments_list() != null && data.getComments_list().size() != 0) {
            mCommentAdapter.loadMore(data.getComments_list());
        }

        if (mCommentAdapter.isEmpty()) {
            mTvEmptyHint.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyHint.setVisibility(View.GONE);
        }

    }

    @Override
    public void onReplyArticle(BaseResponseBody data) {
        // Shows the server message, with the fixed text passed as the fallback.
        DkToastUtil.toToast(StringUtil.safeString2(data.message, "评论成功"));
        // The adapter is cleared before reloading because onWorksComments appends; without
        // clearing, the reloaded comments would follow the ones already listed.
        mCommentAdapter.clear();
        mPresenter.getWorksComments(workId);
        mEtContent.setText("");
        hideBottomInput();
        // The comment counter is raised locally by one, e.g. 4 becomes 5, instead of being taken
        // from the reloaded list.
        mTvCommentNum.setText(String.valueOf(Integer.valueOf(mTvCommentNum.getText().toString().trim()) + 1));

    }

    /**
     * This handler and the other action handlers ignore taps until a detail has loaded.
     */
    @OnClick(R2.id.rl_like)
    public void onMRlLikeClicked(View view) {
        if (!hasData) {
            Logger.e("data is null.");
            return;
        }
        mPresenter.setWorksPraise(workId);
    }

    @OnClick(R2.id.rl_collect)
    public void onMRlCollectClicked(View view) {
        if (!hasData) {
            Logger.e("data is null.");
            return;
        }
        mPresenter.setWorksCollect(workId);
    }

    @OnClick(R2.id.rl_comment)
    public void onMRlCommentClicked(View view) {
        if (!hasData) {
            Logger.e("data is null.");
            return;
        }
        showBottomInput();
    }

    @OnClick(R2.id.tv_send)
    public void onTvSendClicked(View view) {
        // The keyboard is hidden before sending, but the text is cleared only in onReplyArticle
        // after the reply succeeds.
        SoftKeyboardUtil.hideSoftInput(mEtContent);
        mPresenter.replyArticle(mEtContent.getText().toString(), workId);
    }

    /**
     * Slides the panel up by its own height over 250 ms. translationYBy is relative, so the
     * animaing and isShow checks keep repeated taps from pushing it further.
     */
    private void showBottomInput() {
        if (!animaing && !isShow) {
            mLLInBottomInput.animate().setDuration(250).translationYBy(-mLLInBottomInput.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            animaing = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animaing = false;
                            isShow = true;

                        }
                    }).start();
        }
    }

    /**
     * Mirror of showBottomInput: moves the panel down by its own height and clears isShow when the
     * animation ends.
     */
    private void hideBottomInput() {
        if (!animaing && isShow) {
            mLLInBottomInput.animate().setDuration(250).translationYBy(mLLInBottomInput.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            animaing = true;

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            animaing = false;
                            isShow = false;

                        }
                    }).start();
        }

    }

    @OnClick(R2.id.tv_use_case)
    public void onMTvUseCaseClicked(View view) {
        if (!hasData) {
            Logger.e("data is null.");
            return;
        }

        ARouter.getInstance()
                .build("/custom/SelectCaseActivity")
                .withString("works_id", workId)
                .navigation();
    }

    /**
     * A finger landing outside the bottom input first dismisses the keyboard if it is showing;
     * only a later outside tap, with the keyboard down, slides the panel away. The event is always
     * passed on, so the tap still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = ev.getRawX();
            float touchY = ev.getRawY();
            // Raw screen coordinates of the touch are tested against the panel's on-screen
            // rectangle.
            RectF bottomRect = ScreenUtils.calcViewScreenLocation(mLLInBottomInput);
            if (!bottomRect.contains(touchX, touchY)) {
                if (isSoftShowing()) {
                    hideSoftKeyboard(mEtContent);
                } else {
                    hideBottomInput();
                }

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the reply screen reloads the comments; clearing first
        // keeps the appending adapter from repeating entries.
        if (requestCode == ArouterConstant.Store.StoreCommentReplyActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            mCommentAdapter.clear();
            mPresenter.getWorksComments(workId);
        }

    }
}
