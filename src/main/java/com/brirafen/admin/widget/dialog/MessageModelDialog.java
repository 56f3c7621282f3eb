/*
 * Previews an SMS template with its character count and the number of messages it needs at 70
 * characters per message, and passes a save tap to an optional SaveListener. Cancel only
 * dismisses. Save does not dismiss by itself; closing is left to whoever owns the listener.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brirafen.admin.R;

// 短信模版对话框
public class MessageModelDialog extends Dialog {


    private TextView contentView;
    private TextView sizeView;
    private TextView countView;
    private TextView saveView;
    private TextView cancelView;
    private SaveListener saveListener;

    public MessageModelDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public MessageModelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Needs onCreate to have run, since the views are found there, and needs a non-null msg. The
     * count is a ceiling division: 150 characters give 150/70 = 2 with remainder 10, so 3
     * messages; exactly 140 give 2; an empty string gives 0.
     */
    public void setMessage(String msg){
        contentView.setText(msg);
        sizeView.setText("字数统计："+msg.length()+"字");
        int residue=msg.length()%70;
        int count=msg.length()/70;
        if(residue!=0){
            count++;
        }
        countView.setText("短信数量："+count+"条（70字/条）");
    }

    public interface SaveListener{
        void onSave();
    }

    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_model);
        contentView= findViewById(R.id.dialog_message_model_content);
        sizeView= findViewById(R.id.dialog_message_model_size);
        countView= findViewById(R.id.dialog_message_model_count);
        saveView= findViewById(R.id.dialog_message_model_save);
        cancelView= findViewById(R.id.dialog_message_model_cancel);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a save tap does nothing.
                if(saveListener!=null){
                    saveListener.onSave();
                }
            }
        });
    }
}
