package com.brirafen.basic.core.mvvm

/**
 * 空类作为标记
 */
open class BaseMVVMMarker
