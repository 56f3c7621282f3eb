/*
 * Wraps the list of AddressAreaBean records read from the "Areas" key, passed through its getter
 * and setter unchanged.
 */
package com.brirafen.admin.db.bean.address;

import java.util.List;

public class AddressAreasInfo {

    /**
     * AreaId : 1
     * AreaName : ABC
     */

    private List<AddressAreaBean> Areas;

    public List<AddressAreaBean> getAreas() {
        return Areas;
    }

    public void setAreas(List<AddressAreaBean> Areas) {
        this.Areas = Areas;
    }
}
