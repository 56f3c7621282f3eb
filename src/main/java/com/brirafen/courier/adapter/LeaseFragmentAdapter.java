package com.brirafen.courier.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** One page per subsidiary cabinet fragment, in list order, untitled. */
public class LeaseFragmentAdapter extends CollectPagerAdapter {

    public LeaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, null, fragments);
    }
}
