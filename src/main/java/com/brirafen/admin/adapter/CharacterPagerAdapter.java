/*
 * Gives a ViewPager one page per item in the items list. Each page is built in code as a vertical
 * stack of image, title and mode name, and its background comes from the item's selected flag.
 * setData swaps the list and notifies the pager. getItemPosition then sends every live page back
 * through destroyItem and instantiateItem, so each background is drawn again from the new flags.
 * The page view itself serves as the pager's key, which is why isViewFromObject compares by
 * identity.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brirafen.admin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the role picker. Each page is tagged "tvRecord" + position, which the screen looks up to
 * move the highlight when the selected page changes.
 */
public class CharacterPagerAdapter extends PagerAdapter {
    /**
     * The adapter's own list. setData copies the caller's entries into it, so the list object the
     * caller passed is never held.
     */
    private final List<CharacterItem> items = new ArrayList<>();

    public void setData(List<CharacterItem> data) {
        items.clear();
        // Null data leaves the list empty, so getCount is 0 and no page is built.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view as its key, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CharacterItem item = items.get(position);
        Context context = container.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        // For example, position 2 is tagged "tvRecord2". The position is fixed when the page is
        // built, and the rebuild after setData gives the tag anew.
        page.setTag("tvRecord" + position);
        page.setBackgroundResource(item.isSelected() ? R.drawable.shape_viewpager_bg : R.drawable.bg_white_radius_2dp);
        ImageView image = new ImageView(context);
        image.setImageResource(item.getImageRes());
        page.addView(image);
        TextView title = new TextView(context);
        title.setText(item.getTitle());
        page.addView(title);
        TextView mode = new TextView(context);
        mode.setText(item.getModeName());
        page.addView(mode);
        // The page must be in the container before it is returned. destroyItem removes this same
        // view through the key.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt on notifyDataSetChanged, so the highlight follows the data. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
