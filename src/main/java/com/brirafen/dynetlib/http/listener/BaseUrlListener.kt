/*
 * Callbacks for base URL changes and for clearing on logout.
 */
package com.brirafen.dynetlib.http.listener

interface BaseUrlListener {
    fun onBaseUrlChanged(url: String)

    fun onClear();
}
