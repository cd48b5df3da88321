package cn.tellazo.dklibrary.dkbase.base;

/**
 * Sets up its views as soon as they exist, but loads data only once the fragment is visible to the
 * user, and only once per view.
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean isViewCreated;
    private boolean isLoaded;

    /**
     * Sets up the views. Runs once per created view.
     */
    protected abstract void initView();

    /**
     * Loads the data. Runs the first time the fragment is visible with its views created.
     */
    protected abstract void initData();

    @Override
    protected void init() {
        isViewCreated = true;
        initView();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view loads its data again.
        isViewCreated = false;
        isLoaded = false;
    }
}
