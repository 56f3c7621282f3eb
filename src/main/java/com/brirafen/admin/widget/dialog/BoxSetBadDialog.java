/*
 * Shows a dialog with a title, a tappable box row and a submit button, and returns the chosen box
 * to a caller-supplied BoxListener. The caller opens its own picker from onBoxClick and writes the
 * choice back through setBoxText and setSelectedPosition. Submit dismisses the dialog and reports
 * that position with the shown text. The back icon closes the dialog with no callback.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirafen.admin.R;

public class BoxSetBadDialog extends Dialog {

    private String title;
    private String boxCode;

    private TextView titleText;
    private TextView boxText;
    private TextView submitText;
    private RelativeLayout boxLayout;
    private ImageView backIcon;
    /**
     * Stays 0 unless setSelectedPosition is called, so a submit without a pick reports 0.
     */
    private int boxId = 0;
    private BoxListener listener;

    public void setListener(BoxListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.boxId = position;
    }

    public interface BoxListener {
        void onBoxClick();
        void onSubmit(int terminalId, String boxName);
    }

    /**
     * Title and code are kept until onCreate, where each one is shown only when non-null;
     * otherwise the layout's own text stays.
     */
    public BoxSetBadDialog(Context context, String title, String code) {
        this(context, R.style.Dialog);
        this.title = title;
        this.boxCode = code;
    }

    public BoxSetBadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Needs onCreate to have run, because boxText and submitText are only found there. Only the
     * exact empty string disables submit: setBoxText("") greys it out, while any other value,
     * including null, enables it.
     */
    public void setBoxText(String boxName) {
        boxText.setText(boxName);
        if ("".equals(boxName)) {
            submitText.setEnabled(false);
        } else {
            submitText.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_box_set_bad);

        titleText = findViewById(R.id.tv_zhugui);
        if (title != null) {
            titleText.setText(title);
        }
        boxText = findViewById(R.id.tv_box);
        if (boxCode != null) {
            boxText.setText(boxCode);
        }
        submitText = findViewById(R.id.tv_submit);
        boxLayout = findViewById(R.id.rl_box);
        backIcon = findViewById(R.id.iv_back);

        // Both this handler and the submit handler call the listener directly, so setListener must
        // be called before the user can tap either one.
        boxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBoxClick();
            }
        });
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // terminalId is the position given to setSelectedPosition, 0 if none. The name is read from
                // the text view after dismiss().
                listener.onSubmit(boxId, boxText.getText().toString());

            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
