/*
 * Presenter bound to InventoryCountView that declares display calls for shelf items with a
 * canConfirm flag, toasts, a single inventory, a shelf number with an optional user name, an empty
 * state and message lists.
 */
package app.express.contract

import com.brirafen.admin.db.bean.InventoryBean
import com.solbelix.framelibrary.avtivity.mvp.Presenter
import java.util.ArrayList

interface InventoryShelfView : Presenter<InventoryCountView> {
    fun showInventoryItems(shelfInfo: ArrayList<String>?, canConfirm: Boolean)

    fun showToast(message: String)

    fun showInventory(body: InventoryBean)

    fun showInventoryInfo(shelfNo: String, userName: String?)

    fun showEmpty()

    fun showShelfItems(message: String, messages: ArrayList<String>?)
}
