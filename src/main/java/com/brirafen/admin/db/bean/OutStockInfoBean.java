package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.entity.Order;

/**
 * A parcel of the station's stock list (out-of-stock and data screens), signed out as the Order it is; select marks it for
 * sign-out.
 */
public class OutStockInfoBean extends Order {
    private boolean PhotoStatus;
    private String StationId;
    private boolean select;

    public boolean isPhotoStatus() {
        return PhotoStatus;
    }

    public void setPhotoStatus(boolean photoStatus) {
        PhotoStatus = photoStatus;
    }

    public String getStationId() {
        return StationId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
