package com.brirafen.courier.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brirafen.courier.bean.BoxInfoBean;
import com.brirafen.courier.view.work.fragment.LeaseSubsidiaryBoxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One cabinet page per layout code. A code is "left;right": one digit per cell, top to bottom, giving
 * the cell's height in units (its CellType); page i is subsidiary cabinet i + 1.
 */
public class LatticePagerAdapter extends FragmentPagerAdapter {
    private final String[] layoutCodes;

    public LatticePagerAdapter(FragmentManager fm, String[] layoutCodes) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.layoutCodes = layoutCodes;
    }

    @Override
    public Fragment getItem(int position) {
        List<BoxInfoBean> cells = new ArrayList<>();
        String[] columns = layoutCodes[position].split(";");
        for (int c = 0; c < columns.length; c++) {
            for (char unit : columns[c].toCharArray()) {
                BoxInfoBean cell = new BoxInfoBean();
                cell.setCellType(unit - '0');
                cell.setCellPosition(c + 1);
                cell.setSubsidiaryCode(String.valueOf(position + 1));
                cells.add(cell);
            }
        }
        return LeaseSubsidiaryBoxFragment.newInstance(cells);
    }

    @Override
    public int getCount() {
        return layoutCodes.length;
    }
}
