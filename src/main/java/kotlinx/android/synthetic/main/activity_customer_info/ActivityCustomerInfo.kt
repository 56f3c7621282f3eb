// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_customer_info.
package kotlinx.android.synthetic.main.activity_customer_info

import android.app.Activity
import com.brirafen.admin.R

/**
 * btn_save is also declared for activity_edit_package_manager; importing both packages' btn_save
 * into one file makes the name ambiguous.
 */
val Activity.btn_save: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_save)!!
/**
 * Each property repeats the tree search on every read, so a view used many times is cheaper held
 * in a local val.
 */
val Activity.et_address: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_address)!!
val Activity.et_name: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_name)!!
val Activity.et_phone: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_phone)!!
val Activity.et_remark: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_remark)!!
/**
 * FlowView comes from the app and TextInputLayout from the Material library; the cast to them
 * happens on each read, not when the layout is inflated.
 */
val Activity.flow_view: com.brirafen.admin.widget.FlowView get() = findViewById<com.brirafen.admin.widget.FlowView>(R.id.flow_view)!!
val Activity.llSelectDeliveryAddress: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llSelectDeliveryAddress)!!
val Activity.ll_pca: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_pca)!!
val Activity.til_phone_error: com.google.android.material.textfield.TextInputLayout get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_phone_error)!!
val Activity.tvDeliveryAddress: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvDeliveryAddress)!!
val Activity.tv_pca: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_pca)!!
