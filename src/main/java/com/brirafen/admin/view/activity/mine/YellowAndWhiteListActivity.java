/*
 * Hosts two YellowAndWhiteFragment pages in a tabbed ViewPager, page 0 for the yellow list and
 * page 1 for the white list. Search text, edit mode, deletion and additions go to whichever page
 * is current. Each page has its own edit flag: the title bar's right text toggles the current
 * page's flag, and updateEditButton redraws the right text and the bottom button from it. Every
 * action finds its page by indexing the fragment manager's list with currentPage. It does nothing
 * unless that list holds exactly two entries and the indexed one is a YellowAndWhiteFragment.
 */
package com.brirafen.admin.view.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.brirafen.admin.databinding.ActivityYellowWhiteListBinding;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.view.fragment.YellowAndWhiteFragment;
import com.brirafen.admin.widget.dialog.PhoneInputDialog;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 黄名单/白名单管理Activity
 * 功能：显示黄名单和白名单列表，支持搜索、添加、编辑和删除
 */
public class YellowAndWhiteListActivity extends BaseMany1Activity<MvpView, Presenter<MvpView>, ActivityYellowWhiteListBinding> {

    // Fragment列表
    private ArrayList<Fragment> fragments = new ArrayList<>();
    // 当前页面索引
    private int currentPage = 0;
    // 黄名单编辑状态
    private boolean yellowEditing = false;
    // 白名单编辑状态
    private boolean whiteEditing = false;

    @Override
    protected void initContent() {
        // 初始化Fragment列表："黄名单"和"白名单"
        fragments.add(YellowAndWhiteFragment.newInstance("黄名单", 1));
        // Yellow gets 1 and white gets 0 as newInstance's second argument, the reverse of their
        // page indexes 0 and 1. That number therefore cannot stand in for currentPage.
        fragments.add(YellowAndWhiteFragment.newInstance("白名单", 0));
        // 绑定标签栏与ViewPager
        binding.stl.setViewPager(binding.vp, new String[]{"黄名单", "白名单"}, this, fragments);

        // 显示右侧编辑按钮
        setRightText(true, "编辑");


        // 设置ViewPager页面切换监听
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 保存当前页面索引并更新编辑按钮状态
                currentPage = position;
                // Runs on every page change, so the buttons show the newly selected page's own
                // edit flag rather than the previous page's.
                updateEditButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 设置搜索框文本变化监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Passes the whole text after each edit to the current page only; the other page is
            // not told about it.
            @Override
            public void afterTextChanged(Editable s) {
                // 根据搜索关键词过滤列表
                filterList(s.toString());
            }
        });

        // 设置底部按钮点击事件
        binding.tvEdit.setOnClickListener(v -> onEditButtonClick());
    }

    /**
     * 更新编辑按钮状态
     * 根据页面索引和编辑状态，改变右侧按钮和底部按钮的文字、颜色和背景
     * @param position 当前页面索引 (0:黄名单, 1:白名单)
     */
    private void updateEditButton(int position) {
        // Any position other than 0 or 1 matches no case and leaves both buttons as they are.
        switch (position) {
            case 0: // 黄名单页面
                // 更新右侧按钮
                if (yellowEditing) {
                    // 编辑状态: 显示"取消"文字,蓝色
                    setRightText(true, "取消");
                    setRightTextColor(getResources().getColor(R.color.tab_bar_blue));
                } else {
                    // 正常状态: 显示"编辑"文字
                    setRightText(true, "编辑");
                    setRightTextColor(getResources().getColor(R.color.primarytext));
                }
                // 更新底部按钮
                if (yellowEditing) {
                    // 编辑状态: 显示"删除"按钮
                    binding.tvEdit.setText("删除");
                    binding.tvEdit.setTextColor(getResources().getColor(R.color.white));
                    binding.tvEdit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    // 正常状态: 显示"添加黄名单"按钮,白色背景
                    binding.tvEdit.setText("+ 添加黄名单");
                    binding.tvEdit.setTextColor(getResources().getColor(R.color.primarytext));
                    binding.tvEdit.setBackgroundColor(getResources().getColor(R.color.white));
                }
                break;

            case 1: // 白名单页面
                // 更新右侧按钮
                if (whiteEditing) {
                    // 编辑状态: 显示"取消"文字,蓝色
                    setRightText(true, "取消");
                    setRightTextColor(getResources().getColor(R.color.tab_bar_blue));
                } else {
                    // 正常状态: 显示"编辑"文字
                    setRightText(true, "编辑");
                    setRightTextColor(getResources().getColor(R.color.primarytext));
                }
                // 更新底部按钮
                if (whiteEditing) {
                    // 编辑状态: 显示"删除"按钮
                    binding.tvEdit.setText("删除");
                    binding.tvEdit.setTextColor(getResources().getColor(R.color.white));
                    binding.tvEdit.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    // 正常状态: 显示"添加白名单"按钮,白色背景
                    binding.tvEdit.setText("+ 添加白名单");
                    binding.tvEdit.setTextColor(getResources().getColor(R.color.primarytext));
                    binding.tvEdit.setBackgroundColor(getResources().getColor(R.color.white));
                }
                break;
        }
    }

    /**
     * 底部按钮点击事件处理
     * 功能:编辑状态下删除选中项,否则显示添加对话框
     */
    private void onEditButtonClick() {
        // 获取当前显示的Fragment
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The returned list is indexed by currentPage. If it does not hold exactly two entries, or
        // the entry is not a YellowAndWhiteFragment, the click does nothing.
        if (fragments != null && fragments.size() == 2 && fragments.get(currentPage) != null && fragments.get(currentPage) instanceof YellowAndWhiteFragment) {
            // This is the fragment manager's list, not the fragments field, which only feeds the
            // tab bar.
            YellowAndWhiteFragment fragment = (YellowAndWhiteFragment) fragments.get(currentPage);
            // Sends the current flag again before acting. The fragment's mode then matches this
            // activity's even if an earlier onRightTextClick could not reach the fragment.
            fragment.setEditMode(currentPage == 0 ? yellowEditing : whiteEditing);

            switch (currentPage) {
                case 0: // 黄名单页面
                    if (yellowEditing) {
                        fragment.deleteSelected();
                    } else {
                        showAddDialog(fragment);
                    }
                    break;
                case 1: // 白名单页面
                    if (whiteEditing) {
                        fragment.deleteSelected();
                    } else {
                        showAddDialog(fragment);
                    }
                    break;
            }
        }
    }

    /**
     * 标题栏右侧按钮点击事件处理
     * 功能:切换当前页面的编辑状态
     */
    @Override
    protected void onRightTextClick() {
        // Only the current page's flag flips. Switching pages mid-edit leaves the other page's
        // state untouched, and onPageSelected later redraws the buttons from that saved flag.
        super.onRightTextClick();

        // 切换编辑状态
        if (currentPage == 0) {
            yellowEditing = !yellowEditing;
        } else {
            whiteEditing = !whiteEditing;
        }

        // 更新按钮状态
        updateEditButton(currentPage);

        // 通知Fragment更新编辑状态
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Uses the same guard as onEditButtonClick. If it fails, the buttons still change but the
        // fragment is not told until the next onEditButtonClick call sets its mode.
        if (fragments != null && fragments.size() == 2 && fragments.get(currentPage) != null && fragments.get(currentPage) instanceof YellowAndWhiteFragment) {
            ((YellowAndWhiteFragment) fragments.get(currentPage)).setEditMode(currentPage == 0 ? yellowEditing : whiteEditing);
        }
    }

    /**
     * 根据关键词过滤列表
     * @param keyword 搜索关键词
     */
    private void filterList(String keyword) {
        // 获取当前Fragment并调用其过滤方法
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Uses the same two-entry guard, so a keyword typed while the manager does not hold both
        // pages filters nothing.
        if (fragments != null && fragments.size() == 2 && fragments.get(currentPage) != null && fragments.get(currentPage) instanceof YellowAndWhiteFragment) {
            YellowAndWhiteFragment fragment = (YellowAndWhiteFragment) fragments.get(currentPage);
            fragment.setKeyword(keyword);
        }
    }

    /**
     * 显示添加项对话框
     * @param fragment 当前Fragment,用于添加项到列表
     */
    private void showAddDialog(YellowAndWhiteFragment fragment) {
        // 创建电话输入对话框
        PhoneInputDialog dialog = new PhoneInputDialog(hostContext);
        // The dialog is shown before its title and listener are set. The title is chosen from
        // currentPage at this moment.
        dialog.show();

        // 根据当前页面设置对话框标题
        dialog.setTitleText(currentPage == 0 ? "添加黄名单" : "添加白名单");

        // 设置确定按钮回调
        dialog.setOnConfirmListener(new PhoneInputDialog.OnPhoneConfirmListener() {
            // The fragment passed in is captured here. A confirmed number goes to the page that
            // was current when the dialog opened, even if the tabs change before confirming.
            @Override
            public void onConfirm(String phone) {
                // 添加电话号码到列表
                fragment.addPhone(phone);
            }
        });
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
    public Presenter createPresenter() {
        // Returns null; this class calls no presenter methods.
        return null;
    }
}
