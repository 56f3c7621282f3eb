/*
 * Bottom sheet with two text fields, a scan icon and cancel and save buttons, built from a layout
 * inflated into CommonBottomSheetDialog. Callers set the page type, cloud id and current values,
 * then the listener. Save checks the fields and passes number, name, page type and cloud id to
 * onConfirm, or shows a toast and keeps the sheet open when a check fails. Every button reads
 * listener when tapped, so it has to be set before the sheet is used.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog;

/** Number and name of a cloud printer, added (page type 1) or edited (page type 2); confirm hands them on with the page type and cloud id. */
public class PrintEditDialog extends CommonBottomSheetDialog {
    private final EditText etNo;
    private final EditText etName;
    private PrintEditListener listener;
    /**
     * Defaults to 1, the add case; setPageType also picks the title.
     */
    private int pageType = 1;
    /**
     * Stays 0 unless setPrintCloudId is called, and goes unchanged into onConfirm.
     */
    private int printCloudId;

    public PrintEditDialog(Context context) {
        super(context, R.style.CommonBottomSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_print, null);
        setChildView(view, false);
        etNo = view.findViewById(R.id.et_no);
        etName = view.findViewById(R.id.et_name);
        view.findViewById(R.id.iv_scan).setOnClickListener(v -> listener.onScan());
        setNegativeButton("取消", dialog -> listener.onCancel());
        setPositiveButton("保存", dialog -> {
            String no = etNo.getText().toString().trim();
            // The trimmed number is checked with OrderValidator.isEmpty; a failing number stops
            // the save here.
            if (OrderValidator.isEmpty(no)) {
                ToastUtils.show(context, "请输入打印机设备编号");
                return;
            }
            String name = etName.getText().toString().trim();
            // Length counts UTF-16 chars of the trimmed name, so 15 letters pass and 16 fail; an
            // empty name is allowed.
            if (name.length() > 15) {
                ToastUtils.show(context, "备注名称15字以内~");
                return;
            }
            listener.onConfirm(no, name, pageType, printCloudId);
        });
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
        // Any value other than 2 gets the add title, but the raw value is still what onConfirm
        // receives.
        setTitleText(pageType == 2 ? "编辑打印机" : "添加打印机");
    }

    public void setPrintCloudId(int printCloudId) {
        this.printCloudId = printCloudId;
    }

    public void setEquipmentNo(String no) {
        etNo.setText(no);
        // Moves the cursor to the end of the filled-in number.
        etNo.setSelection(etNo.getText().length());
    }

    public void setEquipmentName(String name) {
        etName.setText(name);
    }

    public void setListener(PrintEditListener listener) {
        this.listener = listener;
    }

    public interface PrintEditListener {
        void onCancel();

        void onScan();

        /**
         * The third argument receives pageType.
         */
        void onConfirm(String printNo, String printName, int errType, int cloudId);
    }
}
