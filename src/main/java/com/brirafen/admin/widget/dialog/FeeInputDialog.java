/*
 * Bottom-anchored fee entry sheet with four amount fields (basic fee, discount, packaging fee,
 * insured fee) and a live "amount paid" label. One shared TextWatcher recomputes totalFee whenever
 * any field changes, and the confirm button hands that total plus the four raw strings to a
 * FeeConfirmListener. Views are bound in onCreate, so setFeeValues only works after the dialog has
 * been created. A confirm listener must be registered before the user taps confirm, because it is
 * called without a null check.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.OrderValidator;

/**
 * 费用输入弹窗
 */

public class FeeInputDialog extends Dialog {

    private FeeConfirmListener listener;
    private ImageView closeView;
    private EditText basicFeeEdit;
    private EditText discountEdit;
    private EditText packageFeeEdit;
    private EditText insuredEdit;
    private Button enterButton;
    private TextView priceView;

    /**
     * Last computed payable amount, written by setFeeValues and by every text change, and reported
     * on confirm.
     */
    private double totalFee;

    /**
     * One watcher is attached to all four fields, so an edit in any of them recomputes the whole
     * total from the current text of every field.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            double fee1 = NumberFormatUtils.parseDoubleSafe(basicFeeEdit.getText().toString());
            double fee2 = NumberFormatUtils.parseDoubleSafe(discountEdit.getText().toString());
            double fee3 = NumberFormatUtils.parseDoubleSafe(packageFeeEdit.getText().toString());
            double fee4 = NumberFormatUtils.parseDoubleSafe(insuredEdit.getText().toString());
            // Discount is subtracted and the other three are added. Example: basic 10, discount 3,
            // packaging 2, insured 1 gives 10 - 3 + 2 + 1 = 10.
            totalFee = fee1 - fee2 + fee3 + fee4;
            // A discount larger than the rest is clamped to zero. Example: basic 5, discount 8
            // gives -3, which is shown and reported as 0.
            if (totalFee < 0){
                totalFee = 0;
            }
            priceView.setText("费用（实付" + NumberFormatUtils.formatDouble(totalFee) + "元）");
        }
    };

    public FeeInputDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public FeeInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Prefills the fields from existing values. Each setText fires the watcher, which overwrites
     * totalFee with the sum of the fields, so the passed total only survives on the label until
     * the first field is set. Fields whose values parse to zero or less are cleared. basicFeeEdit
     * is filled last, and only when totalFee is positive; otherwise it keeps whatever text it
     * already had.
     */
    public void setFeeValues(double totalFee, String discount, String safeFee, String packageFee) {
        this.totalFee = totalFee;
        priceView.setText("费用（实付" + NumberFormatUtils.formatDouble(totalFee) + "元）");
        double intDiscount = NumberFormatUtils.parseDoubleSafe(discount);
        double intSafe = NumberFormatUtils.parseDoubleSafe(safeFee);
        double intPackageFee = NumberFormatUtils.parseDoubleSafe(packageFee);

        discountEdit.setText(intDiscount > 0 ? discount : "");
        insuredEdit.setText(intSafe > 0 ? safeFee : "");
        packageFeeEdit.setText(intPackageFee > 0 ? packageFee : "");
        if (totalFee > 0) {
            basicFeeEdit.setText(NumberFormatUtils.formatDouble(totalFee));
        }
    }

    public void setOnFeeConfirmListener(FeeConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cost);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        closeView = findViewById(R.id.iv_close);
        basicFeeEdit = findViewById(R.id.et_jijian);
        discountEdit = findViewById(R.id.et_youhui);
        packageFeeEdit = findViewById(R.id.et_dabao);
        insuredEdit = findViewById(R.id.et_baojia);

        basicFeeEdit.addTextChangedListener(textWatcher);
        discountEdit.addTextChangedListener(textWatcher);
        packageFeeEdit.addTextChangedListener(textWatcher);
        insuredEdit.addTextChangedListener(textWatcher);

        enterButton = findViewById(R.id.btn_enter);
        priceView = findViewById(R.id.tv_price);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the values are read. Empty fields are reported as
                // "0.00", while fee is the last computed totalFee formatted by NumberFormatUtils.
                dismiss();
                String basicFee = basicFeeEdit.getText().toString();
                String packageFee = packageFeeEdit.getText().toString();
                String insured = insuredEdit.getText().toString();
                String discount = discountEdit.getText().toString();
                basicFee = OrderValidator.isEmpty(basicFee) ? "0.00" : basicFee;
                packageFee = OrderValidator.isEmpty(packageFee) ? "0.00" : packageFee;
                insured = OrderValidator.isEmpty(insured) ? "0.00" : insured;
                discount = OrderValidator.isEmpty(discount) ? "0.00" : discount;
                listener.onFeeConfirmed(NumberFormatUtils.formatDouble(totalFee), basicFee, packageFee, insured, discount);
            }
        });
    }

    public interface FeeConfirmListener {
        void onFeeConfirmed(String fee, String basicFee, String packageFee, String insured, String discount);
    }
}
