package com.brirafen.admin.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.brirafen.admin.R;

import java.util.ArrayList;

public class StationProductDialog extends PopupWindow implements View.OnClickListener {
    private int typeCode = 0;
    private int brandId;
    private String brandName;
    private int categoryId;
    private String categoryName;
    private int sizeId;
    private String sizeName;
    private StationProductQueryListener queryListener;

    public StationProductDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes without notifying the listener.
            case R.id.dialog_cancel_time:
                dismiss();
                break;
            // Sends the selection as currently held in the fields; anything never set arrives as
            // its Java default, 0 or null. The popup is dismissed whether or not a listener is
            // set.
            case R.id.dialog_transaction_query:
                if (queryListener != null) {
                    queryListener.onQuery(typeCode, categoryId, categoryName, brandId, brandName, sizeId, sizeName);
                }
                dismiss();
                break;
        }
    }

    public void setOnQueryLinsenter(StationProductQueryListener linsenter) {
        this.queryListener = linsenter;
    }

    public interface StationProductQueryListener {
        void onQuery(int typeCode, int categoryId, String categoryName,
                     int brandId, String brandName, int sizeId, String sizeName);
    }
}
