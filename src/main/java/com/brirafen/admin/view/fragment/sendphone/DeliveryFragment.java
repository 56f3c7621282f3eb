package com.brirafen.admin.view.fragment.sendphone;

import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.view.fragment.WaiSongFragment;

/**
 * The delivery tab of the camera intake screen: the delivery intake, fed with the waybill and
 * mobile the camera reads.
 */
public class DeliveryFragment extends WaiSongFragment {

    /** A waybill the camera still sees (the one read before) is not taken again. */
    public void onScanResult(String bar, String phone, String lastBar) {
        if (bar.isEmpty() || bar.equals(lastBar)) return;
        onScanResult(bar);
        if (!phone.isEmpty()) onInputText(phone);
    }

    public void onBack() {
        PendingUpload.confirm(this, OrderController.getWaiSongOrderHaveNotUpdateYet(), this::uploadData);
    }
}
