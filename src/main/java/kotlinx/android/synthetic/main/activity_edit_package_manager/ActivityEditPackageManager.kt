// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_edit_package_manager.
package kotlinx.android.synthetic.main.activity_edit_package_manager

import android.app.Activity
import com.brirafen.admin.R

/**
 * Shares the name btn_save with activity_customer_info; a file can import only one of them under
 * that name unless it renames one with import ... as.
 */
val Activity.btn_save: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_save)!!
val Activity.card_express_name: androidx.cardview.widget.CardView get() = findViewById<androidx.cardview.widget.CardView>(R.id.card_express_name)!!
val Activity.card_phone: androidx.cardview.widget.CardView get() = findViewById<androidx.cardview.widget.CardView>(R.id.card_phone)!!
val Activity.card_shelf: androidx.cardview.widget.CardView get() = findViewById<androidx.cardview.widget.CardView>(R.id.card_shelf)!!
/**
 * et_package_code and et_receiver_phone are the app's ClearEditTextView; like every accessor here,
 * !! turns a missing id into NullPointerException at the read.
 */
val Activity.et_package_code: com.brirafen.admin.widget.ClearEditTextView get() = findViewById<com.brirafen.admin.widget.ClearEditTextView>(R.id.et_package_code)!!
val Activity.et_receiver_phone: com.brirafen.admin.widget.ClearEditTextView get() = findViewById<com.brirafen.admin.widget.ClearEditTextView>(R.id.et_receiver_phone)!!
val Activity.tv_express_name: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_express_name)!!
