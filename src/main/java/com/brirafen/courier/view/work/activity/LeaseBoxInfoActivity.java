/*
 * Lets the user choose lockers to lease, with one pager page per subsidiary code. initView sets up
 * the page listener and a horizontal indicator list backed by checkedList, then asks the presenter
 * to load boxes. The presenter's onBoxInfoLoaded call groups the boxes by subsidiary code, sorts
 * the groups numerically and builds one LeaseSubsidiaryBoxFragment per group. Arrow clicks and
 * page swipes keep currentPosition and the checked indicator in step. Confirming gathers every
 * page's selected boxes, returns them as JSON with result code 1001 and closes the activity.
 */
package com.brirafen.courier.view.work.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.courier.mvp.contract.lease.LeaseBoxPresenter;
import com.brirafen.courier.mvp.contract.lease.LeaseBoxView;
import com.brirafen.courier.mvp.presenter.LeaseBoxPresenterImpl;
import com.brirafen.courier.adapter.DogAdpater;
import com.brirafen.courier.adapter.LeaseFragmentAdapter;
import com.brirafen.courier.bean.BoxInfoBean;
import com.brirafen.courier.view.work.fragment.LeaseSubsidiaryBoxFragment;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 格柜租赁
 */
public class LeaseBoxInfoActivity extends BaseManyActivity implements LeaseBoxView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.box_fra)
    RelativeLayout boxFra;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<BoxInfoBean> boxInfoList = new ArrayList<>();  // 智能柜信息
    /**
     * Filled only in submitSelectedBoxes, from every page's selection.
     */
    private List<BoxInfoBean> selectedBoxList = new ArrayList<>();  // 选中的智能柜信息
    /**
     * Keyed by subsidiary code. It is replaced by a LinkedHashMap after sorting, so iteration
     * follows ascending numeric code.
     */
    private Map<String, List<BoxInfoBean>> subsidiaryMap = new HashMap<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private LeaseFragmentAdapter fragmentAdapter;
    /**
     * Index of the visible page, shared by the arrow buttons, the page listener and the initial
     * selection.
     */
    private int currentPosition = 0;
    private DogAdpater dogAdapter;
    /**
     * One flag per fragment, in page order, handed to DogAdpater; once pages exist, the entry for
     * the current page is the only true one.
     */
    private List<Boolean> checkedList = new ArrayList<>();

    /**
     * Intent extras captured in initData and returned by getParamOne and getParamTwo; each stays
     * null when its extra is absent.
     */
    private String paramOne;
    private String paramTwo;

    @Override
    public LeaseBoxPresenter<LeaseBoxView> createPresenter() {
        // initView later casts this presenter to LeaseBoxPresenter to start loading.
        return buildPresenter();
    }

    public LeaseBoxPresenter<LeaseBoxView> buildPresenter() {
        return new LeaseBoxPresenterImpl(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lease_box_info;
    }

    @Override
    protected String getTitleText() {
        return "格口租赁";
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().hasExtra("params_one")) {
            paramOne = getIntent().getStringExtra("params_one");
        }

        if (getIntent().hasExtra("params_two")) {
            paramTwo = getIntent().getStringExtra("params_two");
        }
    }

    @Override
    protected void initView() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Clearing every flag and then setting index i leaves exactly one indicator
                // checked; i is a valid index because checkedList gains one entry per fragment.
                currentPosition = i;
                for (int k = 0; k < checkedList.size(); k++) {
                    checkedList.set(k, false);
                }
                checkedList.set(i, true);
                dogAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);
        dogAdapter = new DogAdpater(context, checkedList);
        recyclerView.setAdapter(dogAdapter);
        ((LeaseBoxPresenter) getPresenter()).loadBoxes();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public String getParamOne() {
        return paramOne;
    }

    @Override
    public String getParamTwo() {
        return paramTwo;
    }

    @Override
    public void onBoxInfoLoaded(List<BoxInfoBean> list) {
        // A null list leaves the existing boxes and pages untouched.
        if (list != null) {
            boxInfoList.clear();
            boxInfoList.addAll(list);
            groupBoxesBySubsidiary();
        }
    }

    @OnClick({R.id.iv_left, R.id.rl_right, R.id.tv_enter})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_enter:
                submitSelectedBoxes();
                break;
            case R.id.iv_left:
                // With no pages the click does nothing. Example with three pages at position 1:
                // left moves to 0, and setCurrentItem fires onPageSelected, which moves the
                // checked flag.
                if (fragments.size() > 0) {
                    if (currentPosition > 0) {
                        currentPosition--;
                        viewPager.setCurrentItem(currentPosition);
                    } else {
                        return;
                    }
                }
                break;
            case R.id.rl_right:
                if (fragments.size() > 0) {
                    // Example with three pages: at position 2 the right arrow returns early,
                    // because 2 equals the size minus 1.
                    if (currentPosition < fragments.size() - 1) {
                        currentPosition++;
                        viewPager.setCurrentItem(currentPosition);
                    } else {
                        return;
                    }
                }
                break;
        }
    }

    private void groupBoxesBySubsidiary() {
        for (BoxInfoBean bean : boxInfoList) {
            // Boxes with the same subsidiary code share one list, which is created the first time
            // the code appears.
            if (subsidiaryMap.containsKey(bean.getSubsidiaryCode())) {
                subsidiaryMap.get(bean.getSubsidiaryCode()).add(bean);
            } else {
                List<BoxInfoBean> list = new ArrayList<>();
                list.add(bean);
                subsidiaryMap.put(bean.getSubsidiaryCode(), list);
            }
        }
        // Sorting before the fragments are created makes page order follow ascending numeric
        // subsidiary code.
        subsidiaryMap = sortSubsidiaryMap(subsidiaryMap);
        if (subsidiaryMap.size() > 0) {
            for (String key : subsidiaryMap.keySet()) {
                LeaseSubsidiaryBoxFragment fragment = LeaseSubsidiaryBoxFragment.
                        newInstance(subsidiaryMap.get(key));
                checkedList.add(false);
                fragments.add(fragment);
            }
            fragmentAdapter = new LeaseFragmentAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(fragmentAdapter);
            // Using the page count as the offscreen limit keeps every page's fragment alive while
            // swiping.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(currentPosition);
            // currentPosition is 0 on the first load, so the first page's indicator becomes
            // checked.
            if (checkedList.size() > 0)
                checkedList.set(currentPosition, true);
            dogAdapter.notifyDataSetChanged();
        }
    }

    private Map<String, List<BoxInfoBean>> sortSubsidiaryMap(Map<String, List<BoxInfoBean>> map) {
        List<Map.Entry<String, List<BoxInfoBean>>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, List<BoxInfoBean>>>() {
            // 升序排序
            public int compare(Map.Entry<String, List<BoxInfoBean>> o1,
                               Map.Entry<String, List<BoxInfoBean>> o2) {
                // Keys must be decimal integer strings, otherwise parseInt throws
                // NumberFormatException. Example: keys "10" and "2" sort as 2 then 10, not in
                // string order 10 then 2.
                return Integer.parseInt(o1.getKey()) - Integer.parseInt(o2.getKey());
            }
        });

        // A LinkedHashMap keeps the sorted insertion order, which a HashMap would lose.
        Map<String, List<BoxInfoBean>> sortMap = new LinkedHashMap<>();
        for (Map.Entry<String, List<BoxInfoBean>> mapping : list) {
            sortMap.put(mapping.getKey(), mapping.getValue());
        }
        return sortMap;
    }

    /**
     * 提交选中的智能柜
     */
    private void submitSelectedBoxes() {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof LeaseSubsidiaryBoxFragment) {
                    LeaseSubsidiaryBoxFragment f = (LeaseSubsidiaryBoxFragment) fragment;
                    selectedBoxList.addAll(f.getSelectedBoxes());
                }
            }
        }

        Intent intent = new Intent(LeaseBoxInfoActivity.this, SmartBoxInfoActivity.class);
        // The serialized selection travels under "params_four". setResult delivers this intent to
        // the caller; the SmartBoxInfoActivity component named in it is not started.
        intent.putExtra("params_four", new Gson().toJson(selectedBoxList));
        setResult(1001, intent);
        finish();
    }
}
