/*
 * Each call reruns the PDA-or-phone device check rather than caching its result.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.utils.ext.isPdaOrPhone

val pdaDeviceProvider = { isPdaOrPhone() }
