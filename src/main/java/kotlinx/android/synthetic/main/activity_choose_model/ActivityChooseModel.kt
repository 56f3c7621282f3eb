// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_choose_model.
package kotlinx.android.synthetic.main.activity_choose_model

import android.app.Activity
import com.brirafen.admin.R

val Activity.iv_check_default: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_check_default)!!
val Activity.iv_check_phone: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_check_phone)!!
