/*
 * Shows a first-run guide as a dialog that cannot be cancelled: three fixed drawables are paged
 * through a ViewPager by LeadPagerAdapter, and a row of dot indicators follows the selected page.
 * onCreate inflates the layout, fills imageIds and only then calls initView, which needs both that
 * list and the indicator container ll. Reflection reads the pager's right EdgeEffect, so a
 * scroll-state change while that glow is still animating writes false under "isFirstRunLead1"
 * through SpUtils. Back presses, outside touches and cancel are all blocked, so the close image is
 * the only way out.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.EdgeEffectCompat;
import androidx.viewpager.widget.ViewPager;

import app.adapter.LeadPagerAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.SpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LaunchGuideDialog extends Dialog implements View.OnClickListener {
    private ViewPager viewPager;
    private Context context;
    private List<Integer> imageIds = new ArrayList<>();
    /**
     * One dot per guide image, in page order; onPageSelected indexes this list by page position,
     * so the order must match the pager's pages.
     */
    private List<ImageView> indicators;
    private LinearLayout ll;
    private EdgeEffectCompat mRightEdge;
    private EdgeEffect mRightEdgeEffect;
    private int initialPage = 0;
    private ImageView iv_diss_miss;

    /**
     * The context is also stored by the two-argument constructor; it is used to build the
     * indicator views, the adapter and the SpUtils write.
     */
    public LaunchGuideDialog(Context context) {
        this(context, R.style.Dialog);
        this.context = context;
    }

    public LaunchGuideDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private void initView() {
        indicators = new ArrayList<>();
        // Dots are built only for two or more images; with one or none, indicators stays empty and
        // the loop in onPageSelected has nothing to update. For the three images added in onCreate
        // this gives three dots, the first shown as checked1.
        if (imageIds != null && imageIds.size() > 1) {
            for (int i = 0; i < imageIds.size(); i++) {
                ImageView imageView = new ImageView(context);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.checked1);
                } else {
                    imageView.setImageResource(R.drawable.unchecked);
                }
                LinearLayout.LayoutParams paValue = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The right margin is a raw pixel value that is not scaled by screen density.
                paValue.rightMargin = 15;
                imageView.setLayoutParams(paValue);
                indicators.add(imageView);
                ll.addView(imageView, paValue);
            }
        }
        viewPager.setAdapter(new LeadPagerAdapter(context, imageIds, initialPage));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_diss_miss:// 点击消失
                // Closing here does not touch the first-run flag; only the overscroll check in the
                // page listener writes it.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_launch, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        viewPager = (ViewPager) contentView.findViewById(R.id.vp_launch);
        iv_diss_miss = (ImageView) contentView.findViewById(R.id.iv_diss_miss);
        ll = (LinearLayout) contentView.findViewById(R.id.ll_lunbo_ll);
        iv_diss_miss.setOnClickListener(this);
        imageIds.add(R.drawable.d);
        imageIds.add(R.drawable.e);
        imageIds.add(R.drawable.f);
        // initView must run after the three ids are added, because it sizes the indicator row from
        // imageIds; it also relies on viewPager and ll found above.
        initView();
        // read the pager's right edge effect to detect overscroll past the last page
        try {
            // If either field is missing or has another type, the exception is printed and
            // mRightEdgeEffect stays null, so the first-run flag is never cleared.
            Field mLeftEdgeField = viewPager.getClass().getDeclaredField("mLeftEdge");
            Field mRightEdgeField = viewPager.getClass().getDeclaredField("mRightEdge");
            if (mLeftEdgeField != null && mRightEdgeField != null) {
                mLeftEdgeField.setAccessible(true);
                mRightEdgeField.setAccessible(true);
                mRightEdgeEffect = (EdgeEffect) mRightEdgeField.get(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int arg) {
                // isFinished() is false while the right-edge glow is animating, which happens when
                // the user drags past the last page; any scroll-state change during that time
                // clears the flag, and later triggers just write false again.
                if (mRightEdgeEffect != null && !mRightEdgeEffect.isFinished()) {
                    SpUtils.putBoolean(context, "isFirstRunLead1", false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Example: moving to page 2 of three sets dots 0 and 1 to unchecked and dot 2 to
                // checked1.
                for (int i = 0; i < indicators.size(); i++) {
                    if (position == i) {
                        indicators.get(i).setImageResource(R.drawable.checked1);
                    } else {
                        indicators.get(i).setImageResource(R.drawable.unchecked);
                    }
                }
            }
        });
        // swallow the back key so the guide cannot be closed with it
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Only the first back event (repeat count 0) is reported as handled;
                // setCancelable(false) below also keeps held, repeated presses from cancelling.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        setCancelable(false);
    }


}
