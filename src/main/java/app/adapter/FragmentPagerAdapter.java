/*
 * Feeds a ViewPager2 from a list of ready-made Fragment instances, returning the listed instance
 * for each page and the list size as the page count.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentPagerAdapter extends FragmentStateAdapter {
    /**
     * Null until setFragments runs, so it must be set before the pager asks for pages or the
     * count.
     */
    private List<Fragment> fragments;

    public FragmentPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
