/*
 * Inventory operations that all report through DataCallback: saving a possibly null InventoryBean,
 * confirming an inventory, listing inventory records, looking up order info, listing shelves and
 * fetching counts. The confirm and list requests take Map<String, Any?>, so their values may be
 * null or non-string. The order, shelf and count requests take string-only maps.
 */
package app.express.contract

import com.brirafen.admin.db.bean.InventoryBean
import com.brirafen.admin.db.bean.InventoryConfirmResultInfo
import com.brirafen.admin.db.bean.InventoryCountBean
import com.brirafen.admin.db.bean.InventoryShelfBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.warehouse.OrderInfo
import com.solbelix.framelibrary.avtivity.mvp.Releasable
import app.net.callback.DataCallback
import java.util.ArrayList

interface InventoryContract : Releasable {
    fun saveInventory(count: InventoryBean?, callback: DataCallback<ResponseBooleanBean>)
    fun confirmInventory(requestParams: Map<String, Any?>, callback: DataCallback<InventoryConfirmResultInfo>)
    fun requestInventoryList(requestParams: Map<String, Any?>, callback: DataCallback<ArrayList<InventoryBean>>)
    fun requestOrderInfo(requestParams: Map<String, String>, callback: DataCallback<OrderInfo>)
    fun requestShelves(requestParams: Map<String, String>, callback: DataCallback<ArrayList<InventoryShelfBean>>)
    fun requestInventoryCount(requestParams: Map<String, String>, callback: DataCallback<InventoryCountBean>)
}
