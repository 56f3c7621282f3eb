/*
 * Prompt shown around a delivery search that offers to stop or retry, reporting the choice through
 * a SearchDeliverListener. setCancelable(false) and setCanceledOnTouchOutside(false) mean neither
 * Back nor outside taps dismiss it, so only its buttons can close it. Views are bound in onCreate,
 * so setContent must be called after the dialog has been created.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;

/**
 * 搜索Dialog
 */

public class SearchDeliverDialog extends Dialog implements View.OnClickListener {

    private SearchDeliverListener listener;

    TextView fieldView;
    ImageView closeIcon;
    TextView contentView;
    Button cancelSearchButton;
    Button searchAgainButton;

    public SearchDeliverDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public SearchDeliverDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SearchDeliverDialog setContent(String str) {
        contentView.setText(str);
        return this;
    }

    public SearchDeliverDialog setListener(SearchDeliverListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon and the cancel button share one branch and both report
            // cancelSearchButton, so the listener cannot tell them apart. Dismissal happens only
            // after the listener runs, and only if one is set.
            case R.id.btn_cancel_search:
            case R.id.iv_cancel:
                if (listener != null) {
                    listener.onButtonClick(cancelSearchButton);
                    dismiss();
                }
                break;
            // A retry reports searchAgainButton and then dismisses, leaving the caller to start
            // the next search.
            case R.id.btn_search_again:
                if (listener != null) {
                    listener.onButtonClick(searchAgainButton);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_search_deliver, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // Turns off the Back key as well, on top of blocking outside touches.
        setCancelable(false);
        fieldView = view.findViewById(R.id.tv_search_field_cc);
        closeIcon = view.findViewById(R.id.iv_cancel);
        cancelSearchButton = view.findViewById(R.id.btn_cancel_search);
        searchAgainButton = view.findViewById(R.id.btn_search_again);
        contentView = view.findViewById(R.id.tv_search_content);
        closeIcon.setOnClickListener(this);
        cancelSearchButton.setOnClickListener(this);
        searchAgainButton.setOnClickListener(this);
    }

    public interface SearchDeliverListener {
        void onButtonClick(View v);
    }
}
