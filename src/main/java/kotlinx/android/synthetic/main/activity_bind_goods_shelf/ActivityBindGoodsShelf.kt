// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_bind_goods_shelf.
package kotlinx.android.synthetic.main.activity_bind_goods_shelf

import android.app.Activity
import com.brirafen.admin.R

/**
 * btnGoodsShelfNumberAdd is a Button here, while the package for
 * activity_goods_shelf_number_status declares the same name as a TextView, so the import chosen
 * fixes the type.
 */
val Activity.btnGoodsShelfNumberAdd: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnGoodsShelfNumberAdd)!!
val Activity.etGoodsShelfNumber: com.brirafen.admin.widget.ClearEditTextView get() = findViewById<com.brirafen.admin.widget.ClearEditTextView>(R.id.etGoodsShelfNumber)!!
val Activity.ivBack: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivBack)!!
/**
 * ivSetting is typed TextView here; the property casts on each read, so a view of another class
 * under this id throws ClassCastException.
 */
val Activity.ivSetting: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.ivSetting)!!
val Activity.recyclerViewOrderGoodsShelf: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewOrderGoodsShelf)!!
val Activity.refreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refreshLayout)!!
