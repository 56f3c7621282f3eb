package com.brirafen.admin.db.entity;

import com.brirafen.admin.greendao.AreasDao;
import com.brirafen.admin.greendao.DaoSession;
import com.brirafen.admin.utils.PinyinUtils;
import com.brirafen.view.widget.picker.model.SectionItem;

import java.util.List;

/**
 * A city of the address picker. Area comes with the server's list; a city read through greenDAO
 * loads it from the Areas table on first use.
 */
public class Citys implements SectionItem {

    private String Id;
    private String Name;
    private String ProvinceId;
    private String pinyin;

    private List<Areas> Area;

    /** Used for active entity operations. */
    private transient DaoSession daoSession;

    public Citys() {
    }

    public Citys(String Id, String Name, String ProvinceId) {
        this.Id = Id;
        this.Name = Name;
        this.ProvinceId = ProvinceId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String ProvinceId) {
        this.ProvinceId = ProvinceId;
    }

    /**
     * To-many relationship, resolved on first access when the entity is attached to a session.
     */
    public List<Areas> getArea() {
        if (Area == null && daoSession != null) {
            AreasDao targetDao = daoSession.getAreasDao();
            List<Areas> AreaNew = targetDao._queryCitys_Area(Id);
            synchronized (this) {
                if (Area == null) {
                    Area = AreaNew;
                }
            }
        }
        return Area;
    }

    public void setArea(List<Areas> Area) {
        this.Area = Area;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public String getPinyin() {
        if (pinyin == null) {
            pinyin = PinyinUtils.toPinyin(content());
        }
        return pinyin;
    }

    @Override
    public String content() {
        return Name;
    }

    @Override
    public List<?> child() {
        return getArea();
    }

    @Override
    public String getSection() {
        String mPinyin = getPinyin();
        if (mPinyin != null && mPinyin.length() > 0) {
            return mPinyin.substring(0, 1).toUpperCase();
        } else {
            return "";
        }
    }
}
