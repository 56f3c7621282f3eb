/*
 * Lists four sources of order information, with fixed integer codes 0 to 3.
 */
package com.brirafen.admin.constant

enum class OrderInfoOrigin(val origin: Int) {

    OCR(0),
    API(1),
    INPUT(2),
    PRIVACY(3)
}
