package com.brirafen.dyprintlib.entity

/**
 * Known printer models, each paired with a type string that need not match its constant name.
 */
enum class DeviceModel(var type: String) {
    PDD("PDD"),
    HY_A300("HM-A300"),
    N31BT("N31BT"),
    SPRT("Printer"),
    N41BT("N41BT"),
    HY_A310("HM-A310"),
}
