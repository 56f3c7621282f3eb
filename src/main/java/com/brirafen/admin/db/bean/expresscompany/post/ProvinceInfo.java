/*
 * Holds a province with a Gson-mapped id and name, plus a pinyin sort key, a group flag and a
 * selection flag that have no @SerializedName. Sorting follows compareTo, which puts entries with
 * an empty pinyin first and orders the rest by String.compareTo on pinyin. Unlike its sibling
 * beans, it does not implement Serializable.
 */
package com.brirafen.admin.db.bean.expresscompany.post;

import com.brirafen.admin.utils.OrderValidator;
import com.google.gson.annotations.SerializedName;

/** 站点省Bean对象
 */
public class ProvinceInfo implements Comparable<ProvinceInfo> {

    /**
     * The sort key read by compareTo; the constructors that take only an id and a name leave it
     * null.
     */
    private String pinYin;
    /**
     * Set only through the four-argument constructor or setGroup; no logic in this class reads it.
     */
    private boolean isGroup;
    @SerializedName("ProvinceId")
    private Integer provinceId;
    @SerializedName("ProvinceName")
    private String provinceName;

    /**
     * 记录是否已经被选中
     */
    private boolean isSelected;

    public ProvinceInfo(){}

    public ProvinceInfo(String pinYin, boolean isGroup, Integer provinceId, String provinceName) {
        this.pinYin = pinYin;
        this.isGroup = isGroup;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
    }

    public String getPinYin() {
        return pinYin;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    /**
     * Writes the same field as setPinYin, so either name changes the sort key.
     */
    public void setPingYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Leaves pinYin null and both flags false. Where such an entry sorts depends on how
     * OrderValidator.isEmpty treats null.
     */
    public ProvinceInfo(Integer id, String name){
        provinceId = id;
        provinceName = name;
    }

    @Override
    public int compareTo(ProvinceInfo info) {
        // Entries whose pinYin is reported empty sort before all others and tie with each other.
        boolean thisEmpty = OrderValidator.isEmpty(pinYin);
        // Reads the other entry's field directly, so passing null throws NullPointerException.
        boolean otherEmpty = OrderValidator.isEmpty(info.pinYin);
        if (thisEmpty || otherEmpty) {
            // For example, an empty key compared with "anhui" gives -1 and the reverse gives 1, so
            // empty-keyed entries gather at the front of a sorted list.
            return thisEmpty == otherEmpty ? 0 : (thisEmpty ? -1 : 1);
        }
        // Case-sensitive order by UTF-16 code unit: "Beijing" sorts before "anhui" because 'B' is
        // 66 and 'a' is 97.
        return pinYin.compareTo(info.pinYin);
    }

}
