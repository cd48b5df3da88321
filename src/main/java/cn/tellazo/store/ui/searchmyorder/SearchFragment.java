/*
 * Runs a search box for the user's orders and keeps a list of past search terms that survives
 * between views. init loads the saved terms from a serialized file into historyList and binds that
 * same list to SearchHistoryAdapter. It then wires up the keyboard search action, the clear icon
 * and taps on history rows. A keyboard search or a history tap ends in onSearchCallback.onSearch,
 * and cancel ends in onCancel. The list is written back to the same file when history is cleared
 * and when the view is destroyed.
 */
package cn.tellazo.store.ui.searchmyorder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.cache.SDCacheDir;
import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkui.DKTextWatcher;
import cn.tellazo.dklibrary.dkui.FlowLayout;
import cn.tellazo.dklibrary.dkutil.SoftKeyboardUtil;
import cn.tellazo.store.R;
import cn.tellazo.store.R2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {


    @BindView(R2.id.edit_search)
    EditText mEditSearch;
    @BindView(R2.id.iv_cleanup)
    ImageView mIvCleanUp;
    @BindView(R2.id.ll_historywrap)
    LinearLayout mLlHistoryWrap;
    @BindView(R2.id.rv_history_record)
    RecyclerView mRvHistoryRecord;
    @BindView(R2.id.fl_hot_search)
    FlowLayout flHotSearch;
    @BindView(R2.id.tv_cancel)
    TextView tvCancle;
    @BindView(R2.id.tv_clearhistory)
    TextView tvClearhistory;
    /**
     * Shared by readHistory, the adapter bound to this instance in init, and saveHistory. The
     * editor handler adds only trimmed, non-empty keywords not already present, in the order they
     * were searched.
     */
    private List<String> historyList = new ArrayList<>();
    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * Must be set through setOnSearchCallback before the user searches, taps a history row or
     * cancels, because those handlers throw NullPointerException when it is null.
     */
    private onSearchCallback mCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.sotre_fragment_search_my_order;
    }


    @OnClick(R2.id.iv_cleanup)
    public void onMIvCleanupClicked(View view) {
        // Emptying the text fires afterTextChanged, which hides this same icon again.
        mEditSearch.setText("");
    }

    @OnClick(R2.id.tv_cancel)
    public void onMTvCancleClicked(View view) {
        if (mCallback == null) {
            throw new NullPointerException("mCallback can't be null.");
        }
        mCallback.onCancel();
    }

    @OnClick(R2.id.tv_clearhistory)
    public void onMTvClearhistoryClicked(View view) {
        // The adapter is cleared and the section hidden before saving, and saveHistory writes
        // historyList, not the adapter, so the file holds whatever that list contains afterwards.
        mSearchHistoryAdapter.clear();
        mLlHistoryWrap.setVisibility(View.GONE);
        saveHistory();
    }

    public void setOnSearchCallback(onSearchCallback mCallback) {
        this.mCallback = mCallback;
    }

    interface onSearchCallback {
        void onSearch(String keyword);

        void onCancel();
    }

    @Override
    protected void init() {
        // readHistory runs before the adapter exists: it fills historyList and may show the
        // history section, and the adapter is then bound to the already filled list.
        readHistory();
        mSearchHistoryAdapter = new SearchHistoryAdapter();
        mRvHistoryRecord.setHasFixedSize(true);
        mRvHistoryRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvHistoryRecord.setAdapter(mSearchHistoryAdapter);
        mSearchHistoryAdapter.bind(historyList);


        // The keyboard is hidden for every editor action, but only IME_ACTION_SEARCH records and
        // dispatches the keyword; returning false leaves other actions to default handling.
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {

            String key = v.getText().toString().trim();
            SoftKeyboardUtil.hideSoftInput(v);
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Example: searching "  shoes " stores "shoes" once, and a later search for
                // "shoes" adds nothing but still calls onSearch. An empty key is not stored, yet
                // onSearch("") is still called.
                if (!key.isEmpty() && !historyList.contains(key)) {
                    historyList.add(key);
                    mSearchHistoryAdapter.notifyDataSetChanged();
                    mLlHistoryWrap.setVisibility(View.VISIBLE);
                }
                if (mCallback == null) {
                    throw new NullPointerException("mCallback can't be null.");
                }
                mCallback.onSearch(key);
                return true;
            }
            return false;
        });
        mEditSearch.addTextChangedListener(new DKTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                // The text is not trimmed here, so a lone space is enough to show the clear icon.
                mIvCleanUp.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        mSearchHistoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.onItemClickListener<String>() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.ViewHolder viewHolder, String data, int pos) {
                // Empty rows are ignored. A valid tap fills the box and searches, but does not
                // reorder or add to the history.
                if (data == null || data.length() == 0) {
                    return;
                }
                mEditSearch.setText(data);
                // Puts the caret after the inserted text.
                mEditSearch.setSelection(data.length());
                if (mCallback == null) {
                    throw new NullPointerException("mCallback can't be null.");
                }
                mCallback.onSearch(data);
            }
        });
    }

    //保存搜索历史
    public void saveHistory() {
        // The file name is appended directly to filesDir as a string, and readHistory builds the
        // identical path, so the two must change together.
        String save = SDCacheDir.getInstance(getActivity()).filesDir + "post_search_history.obj";
        File file = new File(save);
        try {
            // Parent folders and the file are created only when it is absent. Their boolean
            // results are ignored, and any failure lands in the catch below, which only prints it.
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(save);
            try {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                // The whole list is written as one serialized object, which readHistory casts back
                // to List<String>.
                oos.writeObject(historyList);
                oos.flush();
                oos.close();
            } finally {
                // Runs even if serializing fails, so the file stream is not left open.
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public void readHistory() {
        String save = SDCacheDir.getInstance(getActivity()).filesDir + "post_search_history.obj";
        try {
            // On first use the file does not exist; the exception is caught, historyList stays
            // empty and the section keeps its layout visibility.
            FileInputStream fis = new FileInputStream(save);
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);
                List<String> history = (List<String>) ois.readObject();
                if (history != null) {
                    // Loaded entries replace whatever the list already holds.
                    historyList.clear();
                    historyList.addAll(history);
                    // Loading can only show the section; an empty saved list leaves its visibility
                    // unchanged.
                    if (historyList.size() > 0) {
                        mLlHistoryWrap.setVisibility(View.VISIBLE);
                    }
                }
                ois.close();
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        // Saving here persists the list each time the view is torn down, before the superclass
        // releases the view.
        saveHistory();
        super.onDestroyView();
    }
}
