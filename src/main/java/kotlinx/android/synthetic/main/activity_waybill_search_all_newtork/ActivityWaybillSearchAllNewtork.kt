// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_waybill_search_all_newtork.
package kotlinx.android.synthetic.main.activity_waybill_search_all_newtork

import android.app.Activity
import com.brirafen.admin.R

/**
 * btnQuery resolves as a TextView, so only TextView members are reachable through it; the read
 * casts to that type.
 */
val Activity.btnQuery: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btnQuery)!!
val Activity.etExpressNumber: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.etExpressNumber)!!
val Activity.ivSearch: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivSearch)!!
val Activity.llSearchEmpty: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llSearchEmpty)!!
/**
 * Each read is a fresh findViewById with !!, so set-up code that uses
 * refreshLayoutNumberOutWarehouse several times repeats the search each time.
 */
val Activity.refreshLayoutNumberOutWarehouse: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayoutNumberOutWarehouse)!!
val Activity.recyclerViewShelfNumberOutWarehouse: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewShelfNumberOutWarehouse)!!
