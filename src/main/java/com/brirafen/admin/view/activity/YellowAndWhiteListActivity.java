/*
 * Shows the yellow list and the white list as two tabs in a ViewPager, each page a
 * YellowAndWhiteFragment. The activity tracks the selected page and keeps a separate edit-mode
 * flag for each tab. The title bar's right button toggles edit mode for the current tab. The
 * bottom tvEdit button either deletes the selection or opens an add dialog, depending on that
 * flag. Typing in the search box filters the current page only. Every action finds its fragment
 * through the fragment manager by indexing with currentPage, and does nothing unless exactly two
 * fragments are present.
 */
package com.brirafen.admin.view.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.view.fragment.YellowAndWhiteFragment;
import com.brirafen.admin.widget.dialog.InputDialog2;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class YellowAndWhiteListActivity extends BaseManyActivity {

    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.et_search)
    EditText etSearch;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Pager position of the shown tab: 0 is the yellow list, 1 the white list. It is updated only
     * in onPageSelected.
     */
    private int currentPage = 0;
    /**
     * One flag per tab, so switching tabs keeps each tab's edit state; only toggleEditMode changes
     * them.
     */
    private boolean yellowEditMode = false;
    private boolean whiteEditMode = false;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yellow_white_list;
    }

    @Override
    protected String getTitleText() {
        return "黄白名单";
    }

    @Override
    protected void initViews() {
        // Order matters: the fragments are later looked up by page index, so the yellow fragment
        // must stay first. The int passed is 1 for yellow and 0 for white.
        fragments.add(YellowAndWhiteFragment.newInstance("黄名单", 1));
        fragments.add(YellowAndWhiteFragment.newInstance("白名单", 0));
        // The title array must match the fragment list in order and length.
        stl.setViewPager(vp, new String[]{"黄名单", "白名单"}, YellowAndWhiteListActivity.this, fragments);

        // updateEditButton is not called here, so until the first page change or toggle the bottom
        // button keeps the text and colours set in the layout.
        showRightText(true, "编辑");

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Redraws both buttons from the newly selected tab's own flag.
                updateEditButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 添加搜索监听
        etSearch.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Runs on every edit and filters only the current fragment; switching tabs does
                // not apply the keyword to the other page.
                filterByKeyword(s.toString());
            }
        });
    }

    @OnClick(R.id.tv_edit)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                handleEditAction();
                break;
        }

    }

    private void handleEditAction() {
        YellowAndWhiteFragment mFragment;
        // This local list shadows the field and comes from the fragment manager. The code assumes
        // it holds the two pages in pager order; in any other case the action is skipped silently.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() == 2 && fragments.get(currentPage) != null && fragments.get(currentPage) instanceof YellowAndWhiteFragment) {
            mFragment = (YellowAndWhiteFragment) fragments.get(currentPage);
        } else {
            return;
        }

        boolean isEditMode = false;
        switch (currentPage) {
            case 0:
                isEditMode = yellowEditMode;
                break;
            case 1:
                isEditMode = whiteEditMode;
                break;
        }
        
        // Pushes the activity's flag into the fragment before acting, so the fragment's mode
        // matches the buttons.
        mFragment.setEditMode(isEditMode);
        
        // In edit mode the bottom button deletes the selected items and the edit flag stays on;
        // otherwise it opens the add dialog.
        switch (currentPage) {
            case 0:
                if (yellowEditMode) {
                    // 处于编辑模式，点击删除
                    mFragment.deleteSelected();
                } else {
                    showAddDialog(mFragment);
                }
                break;
            case 1:
                if (whiteEditMode) {
                    // 处于编辑模式，点击删除
                    mFragment.deleteSelected();
                } else {
                    showAddDialog(mFragment);
                }
                break;
        }
    }

    private void filterByKeyword(String keyword) {
        YellowAndWhiteFragment mFragment;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() == 2 && fragments.get(currentPage) != null && fragments.get(currentPage) instanceof YellowAndWhiteFragment) {
            mFragment = (YellowAndWhiteFragment) fragments.get(currentPage);
        } else {
            return;
        }
        mFragment.search(keyword);
    }

    private void showAddDialog(YellowAndWhiteFragment mFragment) {
        // The dialog is shown before its title and callback are set.
        InputDialog2 inputDialog2 = new InputDialog2(mContext);
        inputDialog2.show();

        // Page 0 gets the add-yellow title; any other page gets the add-white title.
        String  dialogTitle = currentPage == 0 ? "添加黄名单" : "添加白名单";
        inputDialog2.setDialogTitle(dialogTitle);

        inputDialog2.setInputCallback(new InputDialog2.InputCallback() {
            @Override
            public void onInput(String input) {
                // Adds to the fragment that was current when the dialog opened, even if the user
                // switched tabs in between.
                mFragment.addItem(input);
            }
        });
    }
    
    /**
     * While editing, the right button reads "cancel" in blue and the bottom button "delete" on the
     * accent colour. Otherwise they read "edit" and "+ add" for the current list on white.
     */
    private void updateEditButton(int position) {
        switch (position) {
            case 0: // 黄名单页面
                if (yellowEditMode) {
                    showRightText(true, "取消");
                    setRightTextColor(getResources().getColor(R.color.tab_bar_blue));
                } else {
                    showRightText(true, "编辑");
                    setRightTextColor(getResources().getColor(R.color.primarytext));
                }
                if (yellowEditMode) {
                    tvEdit.setText("删除");
                    tvEdit.setTextColor(getResources().getColor(R.color.white));
                    tvEdit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    tvEdit.setText("+ 添加黄名单");
                    tvEdit.setTextColor(getResources().getColor(R.color.primarytext));
                    tvEdit.setBackgroundColor(getResources().getColor(R.color.white));
                }
                break;
            case 1: // 白名单页面
                if (whiteEditMode) {
                    showRightText(true, "取消");
                    setRightTextColor(getResources().getColor(R.color.tab_bar_blue));
                } else {
                    showRightText(true, "编辑");
                    setRightTextColor(getResources().getColor(R.color.primarytext));
                }
                if (whiteEditMode) {
                    tvEdit.setText("删除");
                    tvEdit.setTextColor(getResources().getColor(R.color.white));
                    tvEdit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    tvEdit.setText("+ 添加白名单");
                    tvEdit.setTextColor(getResources().getColor(R.color.primarytext));
                    tvEdit.setBackgroundColor(getResources().getColor(R.color.white));
                }
                break;
        }
    }

    @Override
    protected void onRightClick() {
        // The base handling runs before the toggle.
        super.onRightClick();
        toggleEditMode();
    }

    /**
     * Example: on page 1 with whiteEditMode false, the flag becomes true, the buttons show cancel
     * and delete, and the fragment gets setEditMode(true). If the fragment lookup fails, the flag
     * and buttons still change, but the fragment is not told.
     */
    private void toggleEditMode() {
        // 切换当前页面的编辑模式状态
        if (currentPage == 0) {
            yellowEditMode = !yellowEditMode;
        } else {
            whiteEditMode = !whiteEditMode;
        }
        updateEditButton(currentPage);
        YellowAndWhiteFragment mFragment;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() == 2 && fragments.get(currentPage) != null && fragments.get(currentPage) instanceof YellowAndWhiteFragment) {
            mFragment = (YellowAndWhiteFragment) fragments.get(currentPage);
        } else {
            return;
        }
        mFragment.setEditMode(currentPage == 0 ? yellowEditMode : whiteEditMode);
    }
}
