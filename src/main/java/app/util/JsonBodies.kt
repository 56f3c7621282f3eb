/*
 * Wraps a JSON string as an OkHttp request body typed application/json with UTF-8 charset.
 */
package app.util

import okhttp3.MediaType
import okhttp3.RequestBody

object JsonBodies {
    fun createJsonBody(jsonStr: String): RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr)
}
