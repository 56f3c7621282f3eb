/*
 * Holds one area record (id, name, level) and serves it as a picker section item. content()
 * returns the name, and getSection() groups the item by the first letter of the pinyin that
 * PinyinUtils derives from that name.
 */
package com.brirafen.admin.db.bean.address;

import com.brirafen.admin.utils.PinyinUtils;
import com.brirafen.view.widget.picker.model.SectionItem;

import java.util.List;

public class AddressAreaBean implements SectionItem{

   

    /**
     * AreaId : 1
     * AreaName : ABC
     */

    private int AreaId;
    private String AreaName;

    private int Level;

    /**
     * Cache for getPinyin(). It stays null until the first read, then holds the text built from
     * content().
     */
    private String pinyin;

    @Override
    public List<?> child() {
        return null;
    }

    @Override
    public String content() {
        return AreaName;
    }

    public int getAreaId() {
        return AreaId;
    }

    public String getAreaName() {
        return AreaName;
    }

    public int getLevel() {
        return Level;
    }
    
    public String getPinyin() {
        if (pinyin == null) {
            pinyin = PinyinUtils.toPinyin(content());
        }
        return pinyin;
    }

    @Override
    public String getSection() {
        // getPinyin() fills the cache, so later calls reuse it. A null or empty result yields "",
        // which gives no section letter; otherwise "abc" gives "A".
        if (getPinyin() != null && getPinyin().length() > 0) {
            return getPinyin().substring(0, 1).toUpperCase();
        } else {
            return "";
        }
    }

    public void setAreaId(int AreaId) {
        this.AreaId = AreaId;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public AddressAreaBean(String areaName) {
        AreaName = areaName;
    }

    public AddressAreaBean() {

    }
}
