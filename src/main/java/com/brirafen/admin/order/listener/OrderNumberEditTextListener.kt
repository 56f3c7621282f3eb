/*
 * Hooks an EditText so that losing focus, or pressing the IME action UNSPECIFIED or NEXT, passes
 * its current text to the registered OnEditTextDoNextListener. Focus loss ignores empty text. Both
 * paths only notify once setOnEditTextDoNextListener has been called.
 */
package com.brirafen.admin.order.listener

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

class OrderNumberEditTextListener(orderNumberEditText: EditText, focus: Boolean = true) {

    /**
     * Null until set; confirmations before that are silently dropped.
     */
    private var listener: OnEditTextDoNextListener? = null

    init {
        //是否需要焦点
        if (focus) {
            orderNumberEditText.requestFocus()
        }
        orderNumberEditText.setOnFocusChangeListener { view, hasFocus ->
            onFocusChange(view, hasFocus)
        }
        orderNumberEditText.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }
    }

    private fun onFocusChange(view: View?, hasFocus: Boolean): Unit {
        // Only focus loss reports, and only non-empty text.
        if (!hasFocus) {
            var logisMsg = (view as EditText).text.toString()
            if (logisMsg.isEmpty()) {
                return
            }
            Log.e("FocusChangeListener", "------------失去焦点")
            listener?.onTextConfirmed(logisMsg)
        }
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        Log.e("csl_action", "actionid: $actionId")
        // Returning true consumes the action. Empty text is still passed on here, unlike on focus loss.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_NEXT) {
            // When a key event drives the action, its up event is consumed without notifying, so
            // one key press reports once.
            if (event?.action == KeyEvent.ACTION_UP) return true
            var logisMsg:String =(view as EditText).text.toString()
            listener?.onTextConfirmed(logisMsg)
            return true
        }
        // Returning false leaves other IME actions to the view's default handling.
        return false
    }


    fun setOnEditTextDoNextListener(onEditTextDoNextListener: OnEditTextDoNextListener){
        this.listener = onEditTextDoNextListener

    }
}
