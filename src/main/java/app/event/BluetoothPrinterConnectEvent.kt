/*
 * Carries whether a Bluetooth printer connection succeeded, with matching string form.
 */
package app.event

data class BluetoothPrinterConnectEvent(
    val isSuccess: Boolean
) {
    override fun toString(): String {
        return "BluetoothPrinterConnectEvent(isSuccess=$isSuccess)"
    }
}
