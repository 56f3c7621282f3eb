/*
 * Callbacks that BindGoodsShelfViewModel uses to pass the list result and successful add, delete
 * and sort outcomes back to the screen.
 */
package com.brirafen.admin.view.activity.mine.shelf.bind

import com.brirafen.admin.db.bean.shelfbox.BindGoodsShelfListInfo

interface BindGoodsShelfView {
    /**
     * 展示货架子码列表数据
     * @param success 是否查询成功
     * @param bindGoodsShelfListData 货架子码列表，查询失败时为空列表
     */
    fun showShelfList(success: Boolean, bindGoodsShelfListData: List<BindGoodsShelfListInfo>)
    fun onShelfAdded()
    fun onShelfDeleted(position: Int)
    fun onSortUpdated()
}
