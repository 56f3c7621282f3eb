package com.brirafen.admin.db.entity;

import com.brirafen.admin.greendao.CitysDao;
import com.brirafen.admin.greendao.DaoSession;
import com.brirafen.admin.utils.PinyinUtils;
import com.brirafen.view.widget.picker.model.SectionItem;

import java.util.List;

/**
 * A province of the address picker. City comes with the server's list; a province read through greenDAO
 * loads it from the Citys table on first use.
 */
public class Province implements SectionItem {

    private String Id;
    private String Name;
    private String pinyin;

    private List<Citys> City;

    /** Used for active entity operations. */
    private transient DaoSession daoSession;

    public Province() {
    }

    public Province(String Id, String Name) {
        this.Id = Id;
        this.Name = Name;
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

    /**
     * To-many relationship, resolved on first access when the entity is attached to a session.
     */
    public List<Citys> getCity() {
        if (City == null && daoSession != null) {
            CitysDao targetDao = daoSession.getCitysDao();
            List<Citys> CityNew = targetDao._queryProvince_City(Id);
            synchronized (this) {
                if (City == null) {
                    City = CityNew;
                }
            }
        }
        return City;
    }

    public void setCity(List<Citys> City) {
        this.City = City;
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
        return getCity();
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
