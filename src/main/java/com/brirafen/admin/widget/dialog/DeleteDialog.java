/*
 * Asks the user to confirm a delete, with a title, a close icon, and cancel and confirm buttons
 * set through chained setters. The view fields are filled in onCreate, so the setters need the
 * dialog shown first. Close and cancel only dismiss. Confirm calls the ConfirmListener and then
 * dismisses.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;

public class DeleteDialog extends Dialog implements View.OnClickListener {

    private ConfirmListener listener;

    TextView titleView;
    ImageView closeView;
    TextView cancelView;
    TextView enterView;

    public DeleteDialog( Context context,  int myTheme) {
        super(context, myTheme);
    }
    public DeleteDialog(Context context) {
        this(context, R.style.Dialog);
    }

    //设置取消按钮文字
    public DeleteDialog setCancelText(String text){
        this.cancelView.setText(text);
        return this;
    }

    public DeleteDialog setListener(ConfirmListener listener){
        this.listener = listener;
        return this;
    }

    public DeleteDialog setEnterText(String enter){
        this.enterView.setText(enter);
        return this;
    }

    public DeleteDialog setTitle(String title){
        this.titleView.setText(title);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_cancel_x:
            case R.id.dialog_msg_cancel:
                // No callback is made here, so the caller learns of a cancel only because the
                // dialog goes away.
                dismiss();
                break;
            case R.id.dialog_msg_enter:
                // Dismissal sits inside the null check, so without a listener the confirm button
                // does nothing and the dialog stays open.
                if(null!=listener){
                    listener.onConfirm();
                    dismiss();
                }
                break;
        }
    }

    public interface ConfirmListener{
        void onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete_ex, null);
        setContentView(view);

        // Only the close icon, the buttons or the back key can close the dialog.
        setCanceledOnTouchOutside(false);
        titleView = view.findViewById(R.id.dialog_msg_title);
        closeView = view.findViewById(R.id.iv_cancel_x);
        cancelView = view.findViewById(R.id.dialog_msg_cancel);
        enterView = view.findViewById(R.id.dialog_msg_enter);

        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);
    }
}
