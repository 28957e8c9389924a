/*
 * Supplies the three fragments of the main screen's ViewPager2, creating a new fragment for each
 * position the pager asks for.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ui.fragment.ExploreFragment;
import ui.fragment.HistoryFragment;
import ui.fragment.SettingFragment;

/**
 * The main screen's pages, in the order of the bottom bar: explore, history, settings.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every position other than 0 and 1 gets settings.
        if (position == 0) {
            return new ExploreFragment();
        } else if (position == 1) {
            return new HistoryFragment();
        }
        return new SettingFragment();
    }

    @Override
    public int getItemCount() {
        // Raising this without a new branch above would add more settings pages.
        return 3;
    }
}
