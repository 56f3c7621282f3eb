/*
 * Shows the registration roles as swipeable pages in a ViewPager, then opens the next registration
 * screen chosen by the character code when Next is tapped. initData builds the adapter and
 * transformer, wires them into the pager and sets character. The page-change listener added in
 * initListeners keeps the three text views and the page backgrounds in step with the selected
 * position. onClick packs character into a Bundle and routes on its value. The image, title, mode
 * and description arrays are read by the same position, so they must stay aligned.
 */
package com.brirafen.entrance.regist;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.CharacterPagerAdapter;
import com.brirafen.admin.adapter.CharacterItem;
import com.brirafen.admin.adapter.CharacterPageTransformer;
import com.brirafen.admin.utils.ActivityUtils;
import com.brirafen.admin.view.base.BaseTitleActivity;
import com.brirafen.courier.view.user.CaptureActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCharacterActivity extends BaseTitleActivity implements View.OnClickListener {
    @BindView(R.id.vp_choose_character)
    ViewPager mViewPager;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.contentTextView1)
    TextView contentTextView1;
    @BindView(R.id.content_second)
    TextView content_second;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;

    private CharacterPagerAdapter pageAdapter;
    private CharacterPageTransformer pageTransformer;
    private int[] images = {
            R.drawable.yizhan,
            R.drawable.free,
            R.drawable.kuajie,
            R.mipmap.ic_launcher};
    /**
     * Holds only the item built from index 1 of the arrays, so the adapter gets one page.
     */
    List<CharacterItem> pageItems = new ArrayList<>();
    private String[] titles = {"快递员", "智能驿站", "代收点（店铺）","小飞侠"};
    private String[] modeNames = {"快递员模式", "驿站管理模式", "安全代收快递包裹","代买代送代办事"};
    private String[] descriptions = {"随时配送，高效工作", "轻松做老板，工作效率高", "支持快速异地代发","放心交给小飞侠"};
    /**
     * Role code sent as the "character" extra and used to pick the next screen: 20 opens
     * RegisterActivity and 30 opens CaptureActivity. It starts at 20, but initData sets it to 30.
     */
    private int character = 20;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, and nothing in this class calls getPresenter.
        return null;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_choose_character;
    }

    @Override
    protected String getTitleText() {
        return "注册";
    }

    @Override
    protected void initData() {
        pageAdapter = new CharacterPagerAdapter();
        pageItems.add(new CharacterItem(images[1],titles[1], modeNames[1], descriptions[1], true));
        pageAdapter.setData(pageItems);
        // The transformer takes the pager and the filled adapter, so it is built after setData and
        // before setPageTransformer installs it.
        pageTransformer = new CharacterPageTransformer(mViewPager, pageAdapter);
        pageTransformer.setScaleEnabled(true);
        mViewPager.setAdapter(pageAdapter);
        mViewPager.setPageTransformer(false, pageTransformer);
        mViewPager.setOffscreenPageLimit(3);//设置预加载的数量:3
        character = 30;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                titleTextView.setText(titles[position]);
                contentTextView1.setText(modeNames[position]);
                content_second.setText(descriptions[position]);
                // Clears every page's highlight first. Pages are found by the tag "tvRecord" plus
                // their index, and a page the pager has not created returns null and is skipped.
                for (int i = 0; i < pageItems.size(); i++) {
                    LinearLayout tvRecord = (LinearLayout) mViewPager.findViewWithTag("tvRecord" + i);
                    if (tvRecord != null) {
                        tvRecord.setBackgroundResource(R.drawable.bg_white_radius_2dp);
                    }
                }
                // Then highlights only the selected page, so at most one created page carries the
                // selected background.
                LinearLayout tvRecord = (LinearLayout) mViewPager.findViewWithTag("tvRecord" + position);
                if (tvRecord != null) {
                    tvRecord.setBackgroundResource(R.drawable.shape_viewpager_bg);
                }
                // Makes the pager re-query its pages through the adapter after the backgrounds
                // change.
                pageAdapter.notifyDataSetChanged();
                // Only position 0 changes the role, and it writes the same 30 that initData set;
                // every other position keeps the current value.
                switch (position) {
                    case 0:
                        character = 30;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.btn_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                Bundle bundle = new Bundle();
                // The next screen reads the role from the "character" extra; RegisterActivity does
                // so in initViews.
                bundle.putInt("character", character);
                switch (character) {
                    case 20:
                        ActivityUtils.start(mContext, RegisterActivity.class, bundle);
                        break;
                    case 30:

                        // For role 30 this screen finishes, so going back from the scan screen
                        // does not return here; role 20 leaves it on the stack.
                        ActivityUtils.start(mContext, CaptureActivity.class, bundle);
                        finish();
                        break;
                }
                break;
        }
    }
}
