/*
 * Shows the stored shortcut icons as a four-column grid split into a shown list and a hidden list,
 * lets them be dragged into a new order, and writes that order back. initData loads both lists
 * from MainEditIconController before initView hands them to the adapter. The right-hand button
 * works in two steps: the first tap turns on edit mode, and the second reads the adapter's lists,
 * rewrites the table and finishes with result 203. Tapping an item finishes with result 403 and
 * that item's contentText as an extra.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.MainEditIconController;
import com.brirafen.admin.db.entity.MainEditIcon;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.moverecycler.ChannelAdapter;
import com.brirafen.admin.widget.moverecycler.ChannelTouchCallback;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用管理
 *
 */
public class MainIconEditActivity extends BaseManyActivity {
    @BindView(R.id.rl_edit)
    RecyclerView recyclerView;

    private ChannelAdapter channelAdapter;

    /**
     * Both lists are filled in initData and passed to the adapter in initRecyclerView, so initData
     * must run before initView.
     */
    List<MainEditIcon> showIcons;
    List<MainEditIcon> hideIcons;

    /**
     * False means the next right-button tap enters edit mode; true means the next tap saves and
     * closes.
     */
    private boolean editing = false;

    @Override
    protected void initData() {
        super.initData();
        showIcons = new ArrayList<>();
        hideIcons = new ArrayList<>();
        showIcons.addAll(MainEditIconController.getShowIconList());
        hideIcons.addAll(MainEditIconController.getHideIconList(false));
    }

    @Override
    protected void initView() {
        setRightText(true, "编辑");
        initRecyclerView();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Saving reads the lists from the adapter, because dragging may have moved icons between
        // the shown and hidden groups.
        if (editing) {
            List<MainEditIcon> iconList = channelAdapter.getShowList();
            List<MainEditIcon> menuList = channelAdapter.getHideList();
            // When either list is null nothing is deleted or written, but the activity still sets
            // result 203 and finishes.
            if (iconList != null && menuList != null) {
                // The table is emptied before both inserts so rows that already exist are not
                // stored twice.
                MainEditIconController.deleteAll();

                for (int i = 0; i < iconList.size(); i++) {
                    MainEditIcon iconBean = iconList.get(i);
                    // The sort value is the position in the list, so the third shown icon gets 2;
                    // the hidden list is numbered from 0 on its own.
                    iconBean.setSort(i);
                    iconBean.setShow(true);
                }
                MainEditIconController.insert(iconList);

                for (int i = 0; i < menuList.size(); i++) {
                    MainEditIcon iconBean = menuList.get(i);
                    iconBean.setSort(i);
                    iconBean.setShow(false);
                }
                MainEditIconController.insert(menuList);
            }
            setResult(203);
            finish();
        } else {
            editing = true;
            setRightText(true, "保存");
            channelAdapter.setEditMode(true);
        }
    }

    private void initRecyclerView() {

        //设置4列宽度
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        ChannelTouchCallback callback = new ChannelTouchCallback();
        //设置Recyclerview的拖动排序
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // The adapter receives the ItemTouchHelper so its items can start drags on the grid set up
        // above.
        channelAdapter = new ChannelAdapter(this, itemTouchHelper, showIcons, hideIcons);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 1 and 3 take one of the four columns, so four fit in a row; every
                // other type fills the whole row.
                int type = channelAdapter.getItemViewType(position);
                if (type == 1 || type == 3) {
                    return 1;
                } else {
                    return 4;
                }
            }
        });

        recyclerView.setAdapter(channelAdapter);

        // The two listeners route taps from the shown and hidden groups to separate handlers, each
        // of which indexes its own list.
        channelAdapter.setOnMyChannelItemClickListener((view, position) -> onMyChannelItemClick(view, position));

        channelAdapter.setOnOtherChannelItemClickListener((view, position) -> onOtherChannelItemClick(view, position));
    }

    private void onMyChannelItemClick(View view, int position) {
        // A position that is not below the shown list's size is ignored and the activity stays
        // open.
        if (position < showIcons.size()) {
            Intent intent = new Intent();
            intent.putExtra("contentText", showIcons.get(position).getContentText());
            setResult(403, intent);
            finish();
        }
    }

    private void onOtherChannelItemClick(View view, int position) {
        // The position is used as an index into hideIcons, and positions past its end are ignored.
        if (position < hideIcons.size()) {
            Intent intent = new Intent();
            intent.putExtra("contentText", hideIcons.get(position).getContentText());
            setResult(403, intent);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_icon_edit;
    }

    @Override
    protected String getTitleText() {
        return "更多";
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; the activity reads and writes icons through the static
        // controller.
        return null;
    }
}
