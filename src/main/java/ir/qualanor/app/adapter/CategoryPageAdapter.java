/*
 * Supplies a pager with one CategoryTabFragment per tab, built from the category id at the same
 * position in mId and titled from mPageTitle. The tab count comes from numOfTabs, so both arrays
 * need at least that many entries, or getItem and getPageTitle throw.
 */
package ir.qualanor.app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ir.qualanor.app.CategoryTabFragment;

public class CategoryPageAdapter extends FragmentStatePagerAdapter {

    public String[] mPageTitle;
    public int mNumOfTabs;
    public int[] mId;

    public CategoryPageAdapter(FragmentManager fm, int numOfTabs, String[] pageTitle, int[] id) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
        this.mPageTitle = pageTitle;
        this.mId = id;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment; only the category id carries over from one instance to
        // the next.
        return CategoryTabFragment.newInstance(mId[position]);
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTitle[position];
    }
}
