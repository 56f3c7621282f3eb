package com.brirafen.admin.db.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A province, city or area of the three-level address wheel: its id, the id of the level above and the name the wheel shows.
 */
public class RegionInfo implements IPickerViewData {

    private int id;
    private int parentId;
    private String name;

    public RegionInfo(int id, int parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
