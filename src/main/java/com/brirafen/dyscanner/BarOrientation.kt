package com.brirafen.dyscanner

/** Direction a bar code must lie in to be accepted (BarAlignmentFilter); None accepts any. */
enum class BarOrientation {
    None,
    Horizontal,
    Vertical,
}
