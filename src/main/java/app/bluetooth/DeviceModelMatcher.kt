/*
 * Picks a printer model from a Bluetooth name by case-insensitive substring tests, taking the
 * first match in the order written and falling back to HY_A300.
 */
package app.bluetooth

import com.brirafen.dyprintlib.entity.DeviceModel
import java.util.Locale

object DeviceModelMatcher {
    fun fromBluetoothName(bluetoothName: String): DeviceModel {
        return when {
            bluetoothName.lowercase(Locale.ROOT).contains("PDD".lowercase(Locale.ROOT)) -> {
                DeviceModel.PDD
            }
            // Any name containing "printer" lands here before the HM and N checks, so "N31BT
            // Printer" gives SPRT.
            bluetoothName.lowercase(Locale.ROOT).contains("Printer".lowercase(Locale.ROOT)) -> {
                DeviceModel.SPRT
            }
            bluetoothName.lowercase(Locale.ROOT).contains("HM-A300".lowercase(Locale.ROOT)) -> {
                DeviceModel.HY_A300
            }
            // "HM-A310" does not contain "hm-a300", so it reaches this branch.
            bluetoothName.lowercase(Locale.ROOT).contains("HM-A310".lowercase(Locale.ROOT)) -> {
                DeviceModel.HY_A310
            }
            bluetoothName.lowercase(Locale.ROOT).contains("N31BT".lowercase(Locale.ROOT)) -> {
                DeviceModel.N31BT
            }
            bluetoothName.lowercase(Locale.ROOT).contains("N41BT".lowercase(Locale.ROOT)) -> {
                DeviceModel.N41BT
            }
            else -> {
                DeviceModel.HY_A300
            }
        }
    }
}
