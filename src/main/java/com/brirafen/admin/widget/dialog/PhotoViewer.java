/*
 * Shows a list of images full-screen in a PopupWindow holding a ViewPager, with a "current/total"
 * counter. show stores the paths and the start index, builds the popup, and then builds the pager;
 * setupPager needs the contentView that showPopup creates, so the order matters. Each path that
 * exists as a local file is loaded from disk, and any other path is loaded as a URL with a Referer
 * header. While the popup is up, the activity window's alpha is 0, and the dismiss listener resets
 * it to 1. A tap on the content or the image, or the back key, closes the popup.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.ViewPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.brirafen.admin.R;
import com.brirafen.admin.utils.LogUtils2;
import com.brirafen.admin.utils.glide.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 显示大图弹窗
 */
public class PhotoViewer {

    /**
     * Set to null after the tap handlers dismiss the popup; those handlers check it for null
     * before using it.
     */
    private PopupWindow popupWindow;

    //图片文件路径
    private List<String> photoPaths;
    /**
     * One inflated page per path, in the same order, so a page index is also a path index.
     */
    private List<View> pageViews;

    private ViewPager viewPager;
    private TextView countView;
    private View contentView;

    private int position = 0;

    private PhotoViewer shownInstance;

    /**
     * Building an instance shows the popup at once.
     */
    public PhotoViewer(Activity activity, List<String> paths, View rootView, int position) {
        show(activity, paths, rootView, position);
    }

    /**
     * 带 Referer 请求头的图片地址
     */
    private GlideUrl buildGlideUrl(String url) {
        // Wraps the address with a fixed Referer header, which Glide sends with the image request.
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        builder.addHeader("Referer", "https://photos.example");
        LazyHeaders headers = builder.build();

        return new GlideUrl(url, headers);
    }

    private void showPopup(final Activity activity, View rootview) {

        contentView = LayoutInflater.from(activity).inflate(R.layout.popwindow_photo, null);
        // The last argument makes the popup focusable, so it receives key events, including back.
        popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        // A fully transparent background.
        ColorDrawable dw = new ColorDrawable(0x00000000);    //0x00000000
        popupWindow.setBackgroundDrawable(dw);
        contentView.setFocusableInTouchMode(true);
        popupWindow.setFocusable(true);
        contentView.setFocusable(true);

        // Hides the activity window while the viewer is shown. The dismiss listener restores it
        // however the popup was closed.
        setWindowAlpha(activity, 0.0f);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });
        // Any touch on the content dismisses the popup. Returning false lets the touch also reach
        // the child views.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    shownInstance = null;
                }
                return false;
            }
        });

        //监听返回键关闭弹窗
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Returns false, so the back event is not consumed after the popup is dismissed.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    private void setupPager(final Activity activity) {
        viewPager = (ViewPager) contentView.findViewById(R.id.pop_photo_viewpager);
        countView = (TextView) contentView.findViewById(R.id.pop_photo_count);
        // For example, position 2 with five paths shows "3/5".
        countView.setText((position + 1) + "/" + photoPaths.size());
        for (int i = 0; i < photoPaths.size(); i++) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.viewpager_photo_item, null);
            pageViews.add(itemView);

            // Only the start page gets its image and click listener here; the other pages are
            // filled in when selected. The page-change listener is added after setCurrentItem, so
            // it does not fire for this first page, which is why this page is handled here.
            if (i == position) {
                ImageView photoView = (ImageView) pageViews.get(i).findViewById(R.id.photo_item);
                //加载图片资源
                File file = new File(photoPaths.get(i));
                if (file.exists()) {
                    Glide.with(activity).load(file).apply(ImageLoader.requestOptions).into(photoView);
                } else {
                    Glide.with(activity).load(buildGlideUrl(photoPaths.get(i))).apply(ImageLoader.requestOptions).into(photoView);
                }
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                            shownInstance = null;
                        }
                    }
                });
            }
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        viewPager.setCurrentItem(position);

        //监听图片页切换，切换图片
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {

                // Runs on every selection, so going back to a page reloads its image. These loads
                // do not apply ImageLoader.requestOptions, unlike the load of the start page.
                countView.setText((index + 1) + "/" + photoPaths.size());
                ImageView photoView = (ImageView) pageViews.get(index).findViewById(R.id.photo_item);
                File file = new File(photoPaths.get(index));
                if (file.exists()) {
                    Glide.with(activity).load(file).into(photoView);
                } else {
                    Glide.with(activity).load(buildGlideUrl(photoPaths.get(index))).into(photoView);
                }

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            popupWindow = null;
                            shownInstance = null;
                        }
                    }
                });
            }
        });
    }

    /**
     * Changes the whole activity window's attributes and adds the dim-behind flag on every call,
     * including the restore to 1.0.
     */
    public void setWindowAlpha(Activity mAcitvity, float alpha) {
        LayoutParams lp = mAcitvity.getWindow().getAttributes();
        lp.alpha = alpha;
        mAcitvity.getWindow().addFlags(LayoutParams.FLAG_DIM_BEHIND);
        mAcitvity.getWindow().setAttributes(lp);
    }

    public PhotoViewer show(final Activity activity, List<String> paths, View rootView, int position) {
        // A fresh page list for each call, so calling show again does not add to pages from an
        // earlier call.
        pageViews = new ArrayList<>();
        photoPaths = paths;
        LogUtils2.logWithTag("photo", "显示图片列表:" + LogUtils2.toJson2(photoPaths));
        this.position = position;
        showPopup(activity, rootView);
        setupPager(activity);
        return shownInstance;
    }
}
