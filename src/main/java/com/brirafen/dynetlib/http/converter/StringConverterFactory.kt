/*
 * Retrofit converter factory that turns a response body into a String only when the declared type
 * is exactly String. Returning null for other types lets Retrofit try its other factories.
 * getFactory and getSingleton return one shared instance.
 */
package com.brirafen.dynetlib.http.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class StringConverterFactory : Converter.Factory() {

    companion object {
        private val instance = StringConverterFactory()

        fun getFactory(): StringConverterFactory {
            return getSingleton()
        }

        fun getSingleton(): StringConverterFactory {
            return instance
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return if (type === String::class.java) {
            StringResponseConverter.create()
        } else null
    }

}
