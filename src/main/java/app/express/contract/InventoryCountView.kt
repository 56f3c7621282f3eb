/*
 * Inventory view whose five callbacks match the result types of InventoryContract: the inventory
 * list, the confirm result, the shelf list, the count and a ResponseBooleanBean. The inventory
 * list and the confirm result are nullable, so implementations have to handle absent data.
 */
package app.express.contract

import com.brirafen.admin.db.bean.InventoryBean
import com.brirafen.admin.db.bean.InventoryConfirmResultInfo
import com.brirafen.admin.db.bean.InventoryCountBean
import com.brirafen.admin.db.bean.InventoryShelfBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView
import java.util.ArrayList

interface InventoryCountView : MvpView {
    fun showInventoryList(inventoryList: ArrayList<InventoryBean>?)

    fun showConfirmResult(confirmResultInfo: InventoryConfirmResultInfo?)

    fun showShelfList(result: ArrayList<InventoryShelfBean>)

    fun showCount(body: InventoryCountBean)

    fun showResult(body: ResponseBooleanBean)
}
