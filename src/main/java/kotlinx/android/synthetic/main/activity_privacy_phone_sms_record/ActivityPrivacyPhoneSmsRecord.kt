// Stands in for the accessors that the kotlin-android-extensions plugin generates for layout activity_privacy_phone_sms_record.
package kotlinx.android.synthetic.main.activity_privacy_phone_sms_record

import android.app.Activity
import com.brirafen.admin.R

/**
 * Each accessor searches the activity's current view tree on every read and uses !!, so a missing
 * id throws NullPointerException at that read.
 */
val Activity.btnSearch: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnSearch)!!
/**
 * etSearch is the app's ClearEditTextView; the read casts to that class, throwing
 * ClassCastException if the layout holds another widget there.
 */
val Activity.etSearch: com.brirafen.admin.widget.ClearEditTextView get() = findViewById<com.brirafen.admin.widget.ClearEditTextView>(R.id.etSearch)!!
val Activity.ivPrivacySmsRecordDataSelect: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivPrivacySmsRecordDataSelect)!!
val Activity.llEmpty: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llEmpty)!!
/**
 * refreshLayoutSms is the SmartRefreshLayout from the com.scwang library, not the androidx
 * SwipeRefreshLayout used for activity_bind_goods_shelf, and their APIs differ.
 */
val Activity.refreshLayoutSms: com.scwang.smartrefresh.layout.SmartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshLayoutSms)!!
val Activity.recyclerViewSendSMSRecord: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewSendSMSRecord)!!
val Activity.tvPrivacySmsRecordCount: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPrivacySmsRecordCount)!!
/**
 * tvPrivacySmsRecordDataMonth and tvPrivacySmsRecordDataYear are separate lookups, so setting both
 * searches the tree twice.
 */
val Activity.tvPrivacySmsRecordDataMonth: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPrivacySmsRecordDataMonth)!!
val Activity.tvPrivacySmsRecordDataYear: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPrivacySmsRecordDataYear)!!
