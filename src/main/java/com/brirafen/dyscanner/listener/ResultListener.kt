/*
 * Callback interface that receives a possibly null list of string results.
 */
package com.brirafen.dyscanner.listener

interface ResultListener {
    fun onResults(result: List<String>?)
}
