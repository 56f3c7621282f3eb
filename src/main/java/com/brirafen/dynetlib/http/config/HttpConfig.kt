package com.brirafen.dynetlib.http.config

/**
 * Client settings read by RetrofitBuilder: certificate pinning (PEM text) and the response cache.
 */
object HttpConfig {
    var certificate: String = ""
    var isSslEnabled: Boolean = false
    var isCacheEnabled: Boolean = false
}
