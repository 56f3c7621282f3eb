/*
 * Two-button confirmation dialog with a title, a message and a close icon; it forwards enter or
 * cancel to a RejectPackageListener as the tapped view. Views are bound in onCreate, so setContent
 * and setTitleText must be called after the dialog has been created. Enter and cancel dismiss only
 * when a listener is set, after it has been called, while the close icon always dismisses without
 * a callback.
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

/**弹窗Dialog
 */

public class RejectPackageDialog extends Dialog implements View.OnClickListener{

    private RejectPackageListener listener;

    TextView titleView;
    ImageView closeView;
    TextView contentView;
    TextView cancelView;
    TextView enterView;

    public RejectPackageDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public RejectPackageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public RejectPackageDialog setContent(String str){
        contentView.setText(str);
        return this;
    }

    public RejectPackageDialog setListener(RejectPackageListener listener){
        this.listener = listener;
        return this;
    }

    public RejectPackageDialog setTitleText(String str){
        titleView.setText(str);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The listener receives enterView or cancelView, so it can tell which button was pressed
        // by view id or identity.
        switch (v.getId()){
            case R.id.dialog_msg_enter:
                if (listener!=null){
                    listener.onButtonClick(enterView);
                    dismiss();
                }
                break;
            case R.id.dialog_msg_cancel:
                if (listener!=null){
                    listener.onButtonClick(cancelView);
                    dismiss();
                }
                break;
            case R.id.dialog_msg_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recycling_rejectpackage,null);
        setContentView(view);
        // Outside touches are ignored, leaving the three controls as the in-dialog ways to
        // respond.
        setCanceledOnTouchOutside(false);
        titleView = view.findViewById(R.id.dialog_msg_title);
        closeView = view.findViewById(R.id.dialog_msg_close);
        contentView = view.findViewById(R.id.dialog_msg_content);
        cancelView = view.findViewById(R.id.dialog_msg_cancel);
        enterView = view.findViewById(R.id.dialog_msg_enter);
        closeView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        enterView.setOnClickListener(this);
    }

    public interface RejectPackageListener{
        void onButtonClick(View v);
    }
}
