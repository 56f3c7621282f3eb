/*
 * Each call builds a new OrderInputState rather than sharing one.
 */
package com.brirafen.admin.view.activity.function.warehouse

val orderInputState = { OrderInputState() }
