/*
 * Decides what happens when a camera intake tab is left. With no pending orders the host activity
 * finishes at once; otherwise a dialog offers upload or leave. The caller passes in both the
 * pending list and the upload action, so the same rule serves each tab.
 */
package com.brirafen.admin.view.fragment.sendphone;

import androidx.fragment.app.Fragment;

import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;

import java.util.List;

/** Leaving an intake tab: with parcels not yet uploaded the user picks upload (stay) or leave, as on the scanner intake screen. */
final class PendingUpload {
    private PendingUpload() {
    }

    static void confirm(Fragment tab, List<Order> pending, Runnable upload) {
        // An empty list gets no dialog.
        if (pending.isEmpty()) {
            tab.requireActivity().finish();
            return;
        }
        ConfirmDialog2 dialog = new ConfirmDialog2(tab.requireContext());
        dialog.show();
        dialog.setTitleText("温馨提示")
                .setMessage("您有未上传的快递，请选择是否上传")
                .setConfirmText("上传")
                .setCancelText("暂不上传")
                .setListener(new ConfirmDialog2.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming only runs the upload, and the activity stays open.
                        upload.run();
                    }

                    @Override
                    public void onCancel() {
                        tab.requireActivity().finish();
                    }
                });
    }
}
