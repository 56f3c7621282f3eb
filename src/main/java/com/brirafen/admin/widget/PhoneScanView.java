/*
 * A LinearLayout whose two- and three-argument constructors inflate item_visit_detail_data into
 * itself. The inflated view and the attributes are then handed to two private helpers.
 */
package com.brirafen.admin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brirafen.admin.R;

public class PhoneScanView extends LinearLayout {

    private Context context;

    /**
     * This constructor neither inflates the layout nor sets context, which stays null.
     */
    public PhoneScanView(Context context) {
        super(context);
    }

    public PhoneScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With this as the root, inflate attaches the layout to this view and returns this view.
        addInflatedView(LayoutInflater.from(context).inflate(R.layout.item_visit_detail_data, this));
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
    }

    private void addInflatedView(View view) {
    }


}
