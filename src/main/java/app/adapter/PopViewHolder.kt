/*
 * Holds a row's TextView so that PopListAdapter can reuse inflated rows without looking the view
 * up again.
 */
package app.adapter

import android.widget.TextView

class PopViewHolder {
    var textView: TextView? = null
}
