package com.brirafen.admin.view.fragment.sendphone;

import android.content.Intent;

import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.view.fragment.HuoJiaFragment;

/**
 * The shelf tab of the camera intake screen: the shelf intake, fed with the waybill and mobile the
 * camera reads instead of the scanner.
 */
public class ShelfFragment extends HuoJiaFragment {

    /** A waybill the camera still sees (the one read before) is not taken again. */
    public void onScanResult(String bar, String phone, String lastBar) {
        if (bar.isEmpty() || bar.equals(lastBar)) return;
        onScanResult(bar);
        if (!phone.isEmpty()) onInputText(phone);
    }

    public void reload() {
        loadRuKuOrders(1);
    }

    public void handleResultData(Intent data) {
        onBluetoothDeviceSelected(data);
    }

    public void setOpenSetting(boolean opened) {
        returnFromSetting = opened;
    }

    public void onBack() {
        PendingUpload.confirm(this, OrderController.getRuKuOrderHaveNotUpdateYet(), this::uploadOrders);
    }
}
