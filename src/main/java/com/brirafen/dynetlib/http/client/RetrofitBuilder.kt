/*
 * Builds Retrofit instances over an OkHttp client whose timeouts, interceptors, TLS and disk cache
 * come from the arguments and from HttpConfig flags. createRetrofit is the entry point: it gets a
 * configured builder from createClientBuilder, builds the client, then adds converters and the
 * call adapter. The single trustManager object is shared by every client and checks each server
 * chain against the certificate text in HttpConfig.certificate.
 */
package com.brirafen.dynetlib.http.client

import android.os.Environment
import com.brirafen.dynetlib.http.config.HttpConfig
import com.brirafen.dynetlib.http.converter.StringConverterFactory
import com.brirafen.dynetlib.http.interceptor.MonitorInterceptor
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitBuilder {
    private val trustManager: X509TrustManager = object : X509TrustManager {
        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        // Parses the configured certificate again on each call. Every certificate in the presented
        // chain, not just the leaf, must then be within its validity period and signed by that
        // certificate's public key.
        @Throws(CertificateException::class)
        override fun checkServerTrusted(
            chain: Array<X509Certificate>, authType: String
        ) {
            val certificateFactory =
                CertificateFactory.getInstance("X.509")
            val inputStream: InputStream = ByteArrayInputStream(
                HttpConfig.certificate.toByteArray()
            )
            // A malformed HttpConfig.certificate makes generateCertificate throw
            // CertificateException, which fails the handshake before the chain is examined.
            val cert = certificateFactory.generateCertificate(inputStream) as X509Certificate
            for (x509Certificate in chain) {
                // Expiry errors from checkValidity are CertificateException subclasses and
                // propagate unchanged; only failures from verify below are turned into
                // SecurityException.
                x509Certificate.checkValidity() //检查证书是否过期
                try {
                    x509Certificate.verify(cert.publicKey) //验证证书是是否与提供的公钥相匹配
                } catch (e: java.lang.Exception) {
                    throw SecurityException("证书错误！")
                }
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    /**
     * 创建ClientBuilder
     * @param timeout 超时
     * @param interceptors 拦截器
     */
    private fun createClientBuilder(
        timeout: Long, interceptors: List<Interceptor?>?
    ): OkHttpClient.Builder {
        // MonitorInterceptor is added first, so it is the outermost application interceptor. Its
        // timing covers the caller's interceptors, and they see its rewritten URL and headers.
        // Each builder gets its own MonitorInterceptor, so the 500 counter is kept per client.
        val builder = OkHttpClient.Builder().retryOnConnectionFailure(false)
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .addInterceptor(MonitorInterceptor())
        if (interceptors != null) {
            for (interceptor in interceptors) {
                interceptor?.let {
                    builder.addInterceptor(interceptor)
                }
            }
        }
        var sslContext: SSLContext? = null
        // If SSLContext setup throws, the error is only printed and factory stays null. The client
        // then keeps OkHttp's default TLS and hostname checking.
        if (HttpConfig.isSslEnabled) {
            var factory: SSLSocketFactory? = null
            try {
                sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                factory = sslContext.socketFactory
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }
            if (factory != null) {
                // 证书已由 trustManager 校验，主机名不再校验
                builder.hostnameVerifier(HostnameVerifier { _, _ -> true }).sslSocketFactory(
                    factory, trustManager
                )
            }
        }
        if (HttpConfig.isCacheEnabled) {
            val baseDir: File = Environment.getStorageDirectory()
            val cacheDir = File(baseDir.absolutePath, "cache")
            // 100 * 1024 * 1024 = 104,857,600 bytes, a 100 MiB limit for the "cache" folder under
            // the storage directory.
            val size = 100 * 1024 * 1024L
            builder.cache(Cache(cacheDir, size))
        }
        return builder
    }

    fun createRetrofit(
        baseUrl: String, timeout: Long, list: List<Interceptor?>,
        useRxJava: Boolean
    ): Retrofit {
        val client = createClientBuilder(timeout, list).build()
        // Retrofit tries converter factories in the order they were added. StringConverterFactory
        // therefore gets the first chance at each type, and Gson handles whatever it declines.
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(
            StringConverterFactory.getFactory()
        ).addConverterFactory(
            GsonConverterFactory.create(
                Gson()
            )
        )
        if (!useRxJava) {
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }
        val build = builder.build()

        return build
    }
}
