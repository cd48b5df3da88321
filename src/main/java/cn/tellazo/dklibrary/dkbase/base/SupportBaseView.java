package cn.tellazo.dklibrary.dkbase.base;

import android.support.annotation.StringRes;

/**
 * What every base screen offers its presenters: error reporting, the progress dialog and the empty
 * page.
 */
public interface SupportBaseView {

    void error(Throwable throwable);

    void error(String msg);

    void error(@StringRes int errorResource);

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * Shows the empty page with the given image; texts holds one or two string resources.
     */
    void showEmpty(int resId, int... texts);
}
