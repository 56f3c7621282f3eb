/*
 * Shows a fixed info card that closes when the card itself is tapped or the back key is pressed;
 * it has no callbacks and no settable content.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.brirafen.admin.R;

public class SendInfoDialog extends Dialog implements View.OnClickListener {

    private CardView cardView;

    public SendInfoDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public SendInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only the card id is handled; any other view passed to this handler is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_view:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inflate = inflater.inflate(R.layout.dialog_send_info, null);
        cardView = inflate.findViewById(R.id.card_view);
        cardView.setOnClickListener(this);
        setContentView(inflate);
        // Keeps the back key able to close the dialog, alongside the card tap.
        setCancelable(true);
    }
}
