package com.brirafen.dyprintlib.entity

/**
 * Mutable holder for a printer's serial number, firmware version, MAC address and name.
 */
class DeviceInfo {
    var serialNumber: String? = null
    var firmwareVersion: String = ""
    var macAddress: String? = null
    var printerName: String = ""
}
