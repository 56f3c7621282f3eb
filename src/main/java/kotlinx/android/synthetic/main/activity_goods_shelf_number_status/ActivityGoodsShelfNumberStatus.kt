// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_goods_shelf_number_status.
package kotlinx.android.synthetic.main.activity_goods_shelf_number_status

import android.app.Activity
import com.brirafen.admin.R

/**
 * Declared TextView here but Button under activity_bind_goods_shelf; the imported package decides
 * which type a caller gets.
 */
val Activity.btnGoodsShelfNumberAdd: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btnGoodsShelfNumberAdd)!!
val Activity.llShelfNumberStatusEmpty: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llShelfNumberStatusEmpty)!!
val Activity.recyclerViewOrderGoodsShelfNumberStatus: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewOrderGoodsShelfNumberStatus)!!
/**
 * tvEmployNumber, tvEmptyNumber, tvLingerNumber and tvTotalNumber are separate lookups, so
 * updating all four searches the view tree four times.
 */
val Activity.tvEmployNumber: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvEmployNumber)!!
val Activity.tvEmptyNumber: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvEmptyNumber)!!
/**
 * tvGoodsShelfNumberStatusItemTitle resolves as a LinearLayout; the read casts to the declared
 * type, whatever the name suggests.
 */
val Activity.tvGoodsShelfNumberStatusItemTitle: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.tvGoodsShelfNumberStatusItemTitle)!!
val Activity.tvLingerNumber: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvLingerNumber)!!
val Activity.tvTotalNumber: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTotalNumber)!!
