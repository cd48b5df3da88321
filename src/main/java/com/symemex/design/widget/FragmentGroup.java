/*
 * Switches which fragment is visible in one container, using one transaction per selection.
 * onItemSelect opens a transaction in the shared transaction field and hides every fragment
 * recorded in fragmentSparseArray. It then lets the subclass's switchItem add or show the chosen
 * one and commits, allowing state loss. addItem, showItem and hideItem all use that field, so they
 * work only after onItemSelect has begun a transaction.
 */
package com.symemex.design.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

public abstract class FragmentGroup {


    protected SparseArray<android.support.v4.app.Fragment> fragmentSparseArray;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private int containerId;


    public FragmentGroup(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }


    public void onItemSelect(int selectIndex) {
        if (null == fragmentManager) {
            return;
        }
        transaction = fragmentManager.beginTransaction();
        // Hiding runs before switchItem so the chosen fragment, shown last, ends up the only
        // visible one.
        hide();
        switchItem(selectIndex);
        transaction.commitAllowingStateLoss();
    }

    protected abstract void switchItem(int index);

    protected void addItem(Fragment fragment, int tag) {
        // Subclasses must create fragmentSparseArray; without it the fragment is still added but
        // never hidden on later switches.
        if (null != fragmentSparseArray) {
            fragmentSparseArray.put(tag, fragment);
        }
        transaction.add(containerId, fragment);

    }


    protected void showItem(android.support.v4.app.Fragment fragment) {
        transaction.show(fragment);
    }

    protected void hide() {

        if (null != fragmentSparseArray) {
            for (int i = 0; i < fragmentSparseArray.size(); i++) {
                Fragment fragment = fragmentSparseArray.valueAt(i);
                if (null != fragment) {
                    hideItem(fragment);
                }
            }
        }
    }

    protected void hideItem(android.support.v4.app.Fragment fragment) {
        if (null != fragment) {
            transaction.hide(fragment);
        }
    }

    /**
     * After this, hide finds nothing to hide and addItem no longer records new fragments.
     */
    public void onDestroyed() {
        if (null != fragmentSparseArray) {
            fragmentSparseArray.clear();
        }
        fragmentSparseArray = null;
    }
}
