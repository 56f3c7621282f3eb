/*
 * Carries one address in two forms: the province, city, area and street names, and their numeric
 * ids. It also holds a list of candidate streets as id and name pairs. The fields only store and
 * return what was set, and nothing here ties a name to its id.
 */
package com.brirafen.admin.db.bean.address;

import java.util.List;

public class BaiDuAddressMappingBean  {

    /**
     * Province : ZZ
     * City : ZZ
     * Area : ZZ
     * Street : ZZ
     * ProvinceId : 1
     * CityId : 1
     * AreaId : 1
     * StreetId : 1
     * Streets : [{"Id":1,"Name":"DDD"},{"Id":2,"Name":"DDD"}]
     */

    private String Province;
    private String City;
    private String Area;
    private String Street;
    /**
     * The int ids stay 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int ProvinceId;
    private int CityId;
    private int AreaId;
    private int StreetId;
    /**
     * Null until set; the sample shows several streets, each one a StreetsBean.
     */
    private List<StreetsBean> Streets;

    public String getArea() {
        return Area;
    }

    public int getAreaId() {
        return AreaId;
    }

    public String getCity() {
        return City;
    }

    public int getCityId() {
        return CityId;
    }

    public String getProvince() {
        return Province;
    }

    public int getProvinceId() {
        return ProvinceId;
    }

    public String getStreet() {
        return Street;
    }

    public int getStreetId() {
        return StreetId;
    }

    public List<StreetsBean> getStreets() {
        return Streets;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public void setAreaId(int AreaId) {
        this.AreaId = AreaId;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public void setProvinceId(int ProvinceId) {
        this.ProvinceId = ProvinceId;
    }

    public void setStreet(String Street) {
        this.Street = Street;
    }

    public void setStreetId(int StreetId) {
        this.StreetId = StreetId;
    }

    public void setStreets(List<StreetsBean> Streets) {
        this.Streets = Streets;
    }

    /**
     * A single street entry with Id and Name. It is static nested, so it is reachable as
     * BaiDuAddressMappingBean.StreetsBean without an outer instance.
     */
    public static class StreetsBean {
        /**
         * Id : 1
         * Name : DDD
         */

        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
