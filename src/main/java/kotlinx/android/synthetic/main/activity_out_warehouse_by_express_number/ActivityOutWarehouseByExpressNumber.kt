// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_out_warehouse_by_express_number.
package kotlinx.android.synthetic.main.activity_out_warehouse_by_express_number

import android.app.Activity
import com.brirafen.admin.R

val Activity.btnCancel: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnCancel)!!
/**
 * btnConfirm is also declared for activity_all_out_warehouse with the same Button type; two
 * imports of it in one file conflict.
 */
val Activity.btnConfirm: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnConfirm)!!
val Activity.btnEditExpressNumber: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnEditExpressNumber)!!
/**
 * ctReasonSelect is a ConstraintLayout container; like all these accessors, it is looked up anew
 * on each read and throws NullPointerException through !! if absent.
 */
val Activity.ctReasonSelect: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.ctReasonSelect)!!
val Activity.ivBack: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivBack)!!
val Activity.ivExpressCompanyLogo: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivExpressCompanyLogo)!!
/**
 * ivSetting is an ImageView here but a TextView under activity_bind_goods_shelf, so code moved
 * between those screens must change both its import and its use.
 */
val Activity.ivSetting: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivSetting)!!
val Activity.llExpressInformation: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llExpressInformation)!!
val Activity.tabLayoutOutWareHouse: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayoutOutWareHouse)!!
/**
 * toggleOutWareHouseTakePicture uses the app's own ToggleButton class, while tabLayoutOutWareHouse
 * is the Material TabLayout.
 */
val Activity.toggleOutWareHouseTakePicture: com.brirafen.admin.widget.ToggleButton get() = findViewById<com.brirafen.admin.widget.ToggleButton>(R.id.toggleOutWareHouseTakePicture)!!
val Activity.tvExpressCompany: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvExpressCompany)!!
val Activity.tvExpressNumber: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvExpressNumber)!!
val Activity.tvOutWarehouseReason: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOutWarehouseReason)!!
val Activity.tvOutWarehouseTakePicture: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOutWarehouseTakePicture)!!
val Activity.tvOutWarehouseType: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOutWarehouseType)!!
/**
 * tvType returns an EditText, unlike the TextView-typed properties around it.
 */
val Activity.tvType: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.tvType)!!
val Activity.tvTypeTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvTypeTitle)!!
