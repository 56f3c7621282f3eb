/*
 * Marks a method, readable at runtime, with a command string and a weight, both of which have
 * defaults.
 */
package com.brirafen.admin.utils.pdabroadcast.action

@Target(allowedTargets = [AnnotationTarget.FUNCTION])
@Retention(value = AnnotationRetention.RUNTIME)
annotation class PdaAction(val value: String = "", val weight: Int = 1)
