/*
 * Maps tab indices 0, 1 and 2 to three home fragments, creating each one the first time it is
 * selected and reusing it afterwards.
 */
package com.symemex.design.widget;

import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.symemex.design.mvp.ui.main.CustomizingFragment;
import com.symemex.design.mvp.ui.main.InspiringFragment;
import com.symemex.design.mvp.ui.main.MineFragment;

public class HomeFragmentGroup extends FragmentGroup {


    private MineFragment mineFragment;
    private InspiringFragment inspiringFragment;
    private CustomizingFragment customizingFragment;

    public HomeFragmentGroup(FragmentManager fragmentManager, int containerId) {
        super(fragmentManager, containerId);
        // The capacity is only a starting size; the array grows to hold all three fragments.
        fragmentSparseArray = new SparseArray<>(2);
    }



    /**
     * The first selection of an index adds the new fragment with that index as its tag, which
     * registers it for hiding on later switches; later selections only show it. Any other index
     * leaves every fragment hidden.
     */
    @Override
    protected void switchItem(int index) {

        switch (index) {
            case 0:
                if (customizingFragment == null) {
                    customizingFragment = new CustomizingFragment();
                    addItem(customizingFragment, index);
                } else {
                    showItem(customizingFragment);
                }
                break;
            case 1:
                if (inspiringFragment == null) {
                    inspiringFragment = new InspiringFragment();
                    addItem(inspiringFragment, index);
                } else {
                    showItem(inspiringFragment);
                }
                break;
            case 2:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    addItem(mineFragment, index);
                } else {
                    showItem(mineFragment);
                }
            default:
                break;
        }
    }
}
