/*
 * Plays a sound for each character typed into or deleted from an EditText, and clears the field
 * when its text begins with LP or TS. Subclasses extend this abstract watcher; only onTextChanged
 * does any work.
 */
package com.brirafen.admin.widget.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.brirafen.admin.utils.SoundPlayer;

public abstract class ScanInputWatcher implements TextWatcher {
    public View view;

    public ScanInputWatcher(View view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        //设置声音
        try {
            // The character just left of the cursor is the one entered. For example, typing 7
            // after 12 puts the cursor at 3, so charAt(2) gives 7 and playIndex(7) runs.
            int selection = ((EditText) view).getSelectionStart() - 1;    //获取光标所在位置
            if (selection >= 0) {
                String num = String.valueOf(charSequence.charAt(selection));
                if (count == 1) {
                    try {
                        SoundPlayer.getInstance().playIndex(Integer.parseInt(num));
                    } catch (Exception e) {
                        // A non-digit makes parseInt throw, so sound id 18 plays instead.
                        SoundPlayer.getInstance().playById(18);
                        e.printStackTrace();
                    }
                }
            }
            if (count == 0 && before == 1) {
                SoundPlayer.getInstance().playById(17);
            }
            String content = charSequence.toString();
            if (content.startsWith("LP") || content.startsWith("TS")) {
                ((EditText) view).setText("");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }


}
