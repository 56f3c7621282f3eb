package com.brirafen.dyprintlib.entity

/**
 * Which label PrintHandler draws: the pick-code label, the barcode with its number, the face order
 * lines, or the pick-code label without the small shelf prefix.
 */
enum class RuleModel {
    DEFAULT,
    BAR_NUMBER,
    FACE_ORDER,
    NO_SMALL,
}
