// The view accessors of layout fragment_customer that the Kotlin Android Extensions plugin generated.
package kotlinx.android.synthetic.main.fragment_customer

import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * requireView throws IllegalStateException while the fragment has no view, that is before
 * onCreateView returns or after onDestroyView, so these accessors work only in between.
 */
val Fragment.btn_add: Button get() = requireView().findViewById<Button>(R.id.btn_add)!!
val Fragment.btn_add_two: Button get() = requireView().findViewById<Button>(R.id.btn_add_two)!!
val Fragment.grop_main: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.grop_main)!!
val Fragment.ll_no_data: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.ll_no_data)!!
/**
 * The lookup runs on the fragment's root view on each read, with !! turning a missing id into
 * NullPointerException.
 */
val Fragment.refresh_layout: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
val Fragment.recycler_view: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
