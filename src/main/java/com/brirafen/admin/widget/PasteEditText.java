/*
 * Reports the clipboard text to a callback when the user picks paste from the text context menu.
 * The paste first goes through the normal EditText handling. The first clip item is then read as
 * text and passed on with isPaste true, or as an empty string if it gives no text.
 */
package com.brirafen.admin.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input box that hands pasted text to its listener (address recognition).
 */
public class PasteEditText extends AppCompatEditText {

    public interface PassBack {
        void onPassBack(boolean isPaste, String content);
    }

    public interface OnPasteListener {
        void onPaste(boolean flag, String pasteMsg);
    }

    private PassBack passBack;

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPassBack(PassBack passBack) {
        this.passBack = passBack;
    }

    public void setPassBack(OnPasteListener listener) {
        // Adapts the older listener type onto the same field; null clears the callback.
        this.passBack = listener == null ? null : listener::onPaste;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The built-in action runs first, so the pasted text is already in the field when the
        // callback fires, and its result is returned unchanged.
        boolean handled = super.onTextContextMenuItem(id);
        if (id == android.R.id.paste && passBack != null) {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cm == null ? null : cm.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                passBack.onPassBack(true, text == null ? "" : text.toString());
            }
        }
        return handled;
    }
}
