// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_express_input_by_phone_mode.
package kotlinx.android.synthetic.main.activity_express_input_by_phone_mode

import android.app.Activity
import com.brirafen.admin.R

/**
 * Every accessor calls findViewById anew, so nothing is cached between reads; a missing id throws
 * NullPointerException through !!.
 */
val Activity.btnFinishScan: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnFinishScan)!!
val Activity.et_express_no: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_express_no)!!
val Activity.et_phone_no: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_phone_no)!!
/**
 * iv_back_in, iv_light_right and iv_listen all resolve as ImageView; a different widget class
 * under one of these ids throws ClassCastException when read.
 */
val Activity.iv_back_in: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_back_in)!!
val Activity.iv_light_right: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_light_right)!!
val Activity.iv_listen: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_listen)!!
/**
 * Lookups follow the activity's current content, so after another setContentView they resolve
 * against the new layout.
 */
val Activity.tv_scan_type: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_scan_type)!!
val Activity.tv_title_company: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_title_company)!!
