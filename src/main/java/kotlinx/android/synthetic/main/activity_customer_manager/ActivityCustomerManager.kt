// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_customer_manager.
package kotlinx.android.synthetic.main.activity_customer_manager

import android.app.Activity
import com.brirafen.admin.R

val Activity.tab_layout: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!
val Activity.view_pager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)!!
