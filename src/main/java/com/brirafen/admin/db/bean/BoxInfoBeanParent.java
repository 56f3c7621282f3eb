package com.brirafen.admin.db.bean;

import java.util.List;

/**
 * <pre>
 *     desc   : 设备信息列表实体
 * </pre>
 */
public class BoxInfoBeanParent {

    /**
     * 总数
     */
    private int Total;

    /**
     * CustomerSN 运营商编号
     * DeviceRealStatusName 设备实时状态名称 备注:在线 离线 锁定 故障
     * DeviceRealStatus  设备实时状态 枚举 0：在线      1：离线    2:锁定 3:故障
     * DetailAddress 详细地址
     * IsLingerCount 滞留数量
     * DeviceId 设备ID
     * ExpressOutCount 出库数量 快递柜：箱子信息
     * ExpressInCount 入库数量 快递柜：箱子信息
     * SuperSmallCellCount 微格口数量
     * SmallCellCount 小格口数量
     * MiddleCellCount 中格口数量
     * BigCellCount 大格口数量
     * OversizeCellCount 超大格口数量
     */
    private List<BoxInfoBean> Data;

    /**
     * Total is set apart from Data, so it need not equal Data.size(); Data is null until set.
     */
    public List<BoxInfoBean> getData() {
        return Data;
    }

    public int getTotal() {
        return Total;
    }

    public void setData(List<BoxInfoBean> data) {
        Data = data;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
