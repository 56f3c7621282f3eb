/*
 * Pairs one HeadDataBean summary with a list of HeadDataBean image entries, stored and returned as
 * given.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

public class HeadParentBean {
    private HeadDataBean HeadData;
    private List<HeadDataBean> Img;

    public HeadDataBean getHeadData() {
        return HeadData;
    }

    public List<HeadDataBean> getImg() {
        return Img;
    }

    public void setHeadData(HeadDataBean headData) {
        HeadData = headData;
    }

    public void setImg(List<HeadDataBean> img) {
        Img = img;
    }
}
