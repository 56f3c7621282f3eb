/*
 * Area entry for a sectioned picker, holding an id, name, city id and town list; as a SectionItem
 * it shows its name, returns its towns as children and files itself under the capital first letter
 * of the name's cached pinyin.
 */
package com.brirafen.admin.db.entity;

import com.brirafen.admin.db.bean.address.AddressAreaBean;
import com.brirafen.admin.utils.PinyinUtils;
import com.brirafen.view.widget.picker.model.SectionItem;

import java.util.List;

public class Areas implements SectionItem {


    private String Id;
    private String Name;
    private String CityId;
    private String pinyin;

    private List<AddressAreaBean> Town;

    public Areas() {
    }

    public Areas(String id, String name, String cityId) {
        Id = id;
        Name = name;
        CityId = cityId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    /**
     * Pinyin is built from the name on first call and cached; setName does not clear it, so call
     * setPinyin(null) to make the next call recompute.
     */
    public String getPinyin() {
        if (pinyin == null) {
            pinyin = PinyinUtils.toPinyin(content());
        }
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public List<AddressAreaBean> getTown() {
        return Town;
    }

    public void setTown(List<AddressAreaBean> town) {
        Town = town;
    }

    @Override
    public String content() {
        return Name;
    }

    @Override
    public List<?> child() {
        // May be null when no towns were set.
        return getTown();
    }

    @Override
    public String getSection() {
        // Example: pinyin "beijing" gives the section "B"; null or empty pinyin gives an empty
        // section.
        String mPinyin = getPinyin();
        if (mPinyin != null && mPinyin.length() > 0) {
            return getPinyin().substring(0, 1).toUpperCase();
        } else {
            return "";
        }
    }
}
