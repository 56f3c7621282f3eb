// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_goods_shelf_setting.
package kotlinx.android.synthetic.main.activity_goods_shelf_setting

import android.app.Activity
import com.brirafen.admin.R

/**
 * Each read searches the activity's view tree again and throws NullPointerException through !! if
 * the id is absent.
 */
val Activity.rlGoodsShelfBind: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlGoodsShelfBind)!!
val Activity.rlGoodsShelfStatus: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlGoodsShelfStatus)!!
val Activity.rl_bind_dividertags: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_bind_dividertags)!!
/**
 * tgbSetting is the ToggleButton of the app's own widget package, not android.widget.ToggleButton;
 * the read casts to that class.
 */
val Activity.tgbSetting: com.brirafen.admin.widget.ToggleButton get() = findViewById<com.brirafen.admin.widget.ToggleButton>(R.id.tgbSetting)!!
