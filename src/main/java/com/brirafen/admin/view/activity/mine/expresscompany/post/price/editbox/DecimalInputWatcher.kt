/*
 * Keeps an EditText to a non-negative decimal with at least one leading digit and at most two
 * fractional digits. Whenever the text after a change fails the pattern, onTextChanged undoes the
 * change.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price.editbox

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.regex.Pattern

class DecimalInputWatcher(private var editText: EditText):TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty()){
            // The pattern accepts "12", "12." and "12.34" but rejects "12.345", ".5" and "1.2.3".
            val pattern = "^[0-9]+(\\.{0,1}[0-9]{0,2})?$"
            if (!Pattern.matches(pattern,s)){
                // A one-character insert drops the inserted character, while a longer change clears
                // the field.
                if (count == 1){//非法输入
                    if (before == 0){
                        // Setting the text calls this watcher again with the shortened string. The
                        // cursor then goes back to where the rejected character was.
                        editText.setText(s.removeRange(start,start + 1).toString())
                        editText.setSelection(start)
                    }
                }else{
                    editText.text.clear()
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
