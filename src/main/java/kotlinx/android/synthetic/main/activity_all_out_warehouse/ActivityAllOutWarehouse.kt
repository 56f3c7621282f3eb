// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_all_out_warehouse.
package kotlinx.android.synthetic.main.activity_all_out_warehouse

import android.app.Activity
import com.brirafen.admin.R

/**
 * Each read runs a fresh findViewById on the activity and, through !!, throws NullPointerException
 * when its current content has no view with that id.
 */
val Activity.btnConfirm: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnConfirm)!!
val Activity.ivAllSelect: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivAllSelect)!!
val Activity.recyclerViewOrder: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewOrder)!!
val Activity.tvAllSelect: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvAllSelect)!!
/**
 * These extensions compile for any Activity, so a screen with another layout is caught only at
 * read time, not by the compiler.
 */
val Activity.tvMobile: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvMobile)!!
