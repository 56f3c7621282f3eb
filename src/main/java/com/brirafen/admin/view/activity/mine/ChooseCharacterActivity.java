/*
 * Role picker: initViews fills a ViewPager through CharacterPagerAdapter with CharacterItem
 * entries built from parallel arrays, with a scaling page transformer. When a page is selected,
 * the text views show that position's strings and the matching card is highlighted. The
 * characterType field carries the choice: the next button puts it in a Bundle under "character"
 * and uses it to pick the screen to open.
 */
package com.brirafen.admin.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.CharacterItem;
import com.brirafen.admin.adapter.CharacterPageTransformer;
import com.brirafen.admin.adapter.CharacterPagerAdapter;
import com.brirafen.admin.utils.ActivityUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCharacterActivity extends BaseManyActivity implements View.OnClickListener {
    @BindView(R.id.vp_choose_character)
    ViewPager mViewPager;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.contentTextView1)
    TextView contentTextView1;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.content_second)
    TextView content_second;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * The four arrays are parallel: index i of each describes the same role, so they must keep the
     * same length and order.
     */
    private int[] imageIds = new int[]{R.drawable.yizhan, R.drawable.free, R.drawable.kuajie, R.mipmap.ic_launcher};
    List<CharacterItem> characters = new ArrayList<>();
    private String[] titles = new String[]{"快递员", "智能驿站", "代收点（店铺）", "小飞侠"};
    private String[] contents = new String[]{"快递员模式", "驿站管理模式", "安全代收快递包裹", "代买代送代办事"};
    private String[] descriptions = new String[]{"随时配送，高效工作", "轻松做老板，工作效率高", "支持快速异地代发", "放心交给小飞侠"};
    private CharacterPagerAdapter characterAdapter;
    private CharacterPageTransformer pageTransformer;
    /**
     * 角色类型，20还未选择，30点击的是快递员
     */
    private int characterType = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_character;
    }

    @Override
    protected String getTitleText() {
        return "注册";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        characterAdapter = new CharacterPagerAdapter();
        // Only one item is added, built from index 1 of each array, so the pager holds a single
        // page at position 0.
        characters.add(new CharacterItem(imageIds[1], titles[1], contents[1], descriptions[1], true));
        characterAdapter.setData(characters);
        pageTransformer = new CharacterPageTransformer(mViewPager, characterAdapter);
        pageTransformer.setScaleEnabled(true);
        mViewPager.setAdapter(characterAdapter);
        mViewPager.setPageTransformer(false, pageTransformer);
        // Keeps up to three pages on each side alive, so findViewWithTag in the page listener can
        // still reach their cards.
        mViewPager.setOffscreenPageLimit(3);
        // With this set here, the next button opens CaptureActivity unless the value is changed
        // later.
        characterType = 30;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                titleTextView.setText(titles[i]);
                contentTextView1.setText(contents[i]);
                content_second.setText(descriptions[i]);
                // Resets every card tagged "tvRecord" plus an index to the plain background first,
                // then highlights the selected one; the reverse order would overwrite the
                // highlight. Cards not found return null and are skipped.
                for (int j = 0, size = characters.size(); j < size; j++) {
                    LinearLayout tvRecord = mViewPager.findViewWithTag("tvRecord" + j);
                    if (tvRecord != null) {
                        tvRecord.setBackgroundResource(R.drawable.bg_white_radius_2dp);
                    }
                }
                LinearLayout tvRecord = mViewPager.findViewWithTag("tvRecord" + i);
                if (tvRecord != null) {
                    tvRecord.setBackgroundResource(R.drawable.shape_viewpager_bg);
                }
                // Asks the adapter to refresh its pages after the selection changes.
                characterAdapter.notifyDataSetChanged();
                if (i == 0) {
                    characterType = 30;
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
        if (v.getId() == R.id.btn_next) {
            Bundle bundle = new Bundle();
            bundle.putInt("character", characterType);
            // Case 20 opens RegisterActivity and keeps this screen on the back stack; case 30
            // opens CaptureActivity and finishes this one; any other value does nothing.
            switch (characterType) {
                case 20:
                    ActivityUtils.startActivity(mContext, RegisterActivity.class, bundle);
                    break;
                case 30:
                    ActivityUtils.startActivity(mContext, CaptureActivity.class, bundle);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

}
