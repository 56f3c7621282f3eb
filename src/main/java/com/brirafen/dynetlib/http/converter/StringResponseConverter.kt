/*
 * Reads the whole response body as a String via ResponseBody.string(), which loads it fully into
 * memory. A read failure surfaces as IOException.
 */
package com.brirafen.dynetlib.http.converter

import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

class StringResponseConverter : Converter<ResponseBody, String> {
    companion object {
        fun create(): StringResponseConverter {
            return StringResponseConverter()
        }
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): String {
        val json = value.string()
        return json
    }
}
