/*
 * Lets the user reorder home-screen icons and move them between a shown group and a hidden group
 * in a draggable 4-column grid, then stores the result. initData loads both groups from
 * MainEditIconController before initViews builds the grid, and setupRecyclerView relies on that
 * order. On save, the adapter's two lists are written back with fresh sort indexes and show flags,
 * and the activity finishes with result code 203.
 */
package com.brirafen.admin.view.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.MainEditIconController;
import com.brirafen.admin.db.entity.MainEditIcon;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.moverecycler.ChannelAdapter;
import com.brirafen.admin.widget.moverecycler.ItemDragHelperCallback;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MainIconEditActivity extends BaseManyActivity {

    @BindView(R.id.rl_edit)
    RecyclerView recyclerView;
    /**
     * Filled in initData from the stored shown and hidden icons and handed to ChannelAdapter as
     * its starting data.
     */
    List<MainEditIcon> showIconList;
    List<MainEditIcon> hideIconList;
    private ChannelAdapter channelAdapter;

    @Override
    public BasePresenter createPresenter() {
        // No presenter; all storage goes straight through MainEditIconController.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_icon_edit;
    }

    @Override
    protected String getTitleText() {
        return "编辑";
    }


    @Override
    protected void initData() {
        super.initData();
        showIconList=new ArrayList<>();
        hideIconList=new ArrayList<>();
        // The controller's results are copied into new ArrayLists that this activity owns.
        showIconList.addAll(MainEditIconController.getShowIconList());
        hideIconList.addAll(MainEditIconController.getHideIconList());
    }

    @Override
    protected void initViews() {
        setRightText(true,"保存");
        setupRecyclerView();
    }

    @Override
    protected void saveAndExit() {
        // The base class's save handling runs first, then the icon lists are written.
        super.saveAndExit();
        List<MainEditIcon> newShowList = channelAdapter.getMyChannelList();
        List<MainEditIcon> newHideList = channelAdapter.getOtherChannelList();
        // If the adapter returns a null list, nothing is written, but the screen still finishes
        // with code 203.
        if(newShowList!=null&&newHideList!=null){
            // The whole table is replaced rather than updated in place: every row is deleted, then
            // both groups are inserted again.
            MainEditIconController.deleteAll();
            for(int i=0;i<newShowList.size();i++){
                MainEditIcon temp=newShowList.get(i);
                // Sort is the position within the icon's own group, so each group starts at 0. For
                // example, shown [A, B] and hidden [C] are stored as A=0 shown, B=1 shown, C=0
                // hidden.
                temp.setSort(i);
                temp.setShow(true);
            }
            MainEditIconController.insert(newShowList);
            for(int i=0;i<newHideList.size();i++){
                MainEditIcon temp=newHideList.get(i);
                temp.setSort(i);
                temp.setShow(false);
            }
            MainEditIconController.insert(newHideList);
        }
        // The caller receives 203 as the result code whether or not anything was written.
        setResult(203);
        finish();
    }

    private void setupRecyclerView() {
        // Four spans per row; getSpanSize below decides how many each item takes.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        // 设置ItemTouchHelper
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        // 设置Adapter
        channelAdapter = new ChannelAdapter(this, helper, showIconList, hideIconList);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 1 and 3 take one span, a quarter of a row; any other view type fills
                // the full row of 4.
                int viewType = channelAdapter.getItemViewType(position);
                // 图标类型占一格，其余占满整行
                return (viewType == 1
                        || viewType == 3) ? 1 : 4;
            }
        });

        recyclerView.setAdapter(channelAdapter);
        channelAdapter.setOnMyChannelItemClickListener(new ChannelAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's position is used directly as an index into showIconList.
                Toast.makeText(mContext, showIconList.get(position).getContentText(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }


}
