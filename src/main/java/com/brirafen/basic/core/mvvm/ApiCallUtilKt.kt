package com.brirafen.basic.core.mvvm

import android.net.ParseException
import com.brirafen.dynetlib.bean.base.HttpResponse
import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.http.execption.ApiException
import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Observable
import java.io.EOFException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.Call

/**
 * 检查每个请求的请求内容是否请求成功
 *
 * 如果成功则请求成功回调success
 *
 * 失败则回调error提示错误信息
 * @param T 返回数据类型
 * @param call 请求[Call]
 * @param success 成功
 * @param error 失败
 */
inline fun <reified T:Any> executeCall(call: Call<HttpResponse<T>>,
                                       noinline success: ((T)->Unit)? ,
                                       noinline error: ((Int, String) -> Unit)?) {
    // Runs the call synchronously, so the calling thread blocks until the response or a failure
    // arrives.
    val result = try {
        // An HTTP error status goes to handleError as HttpException. A successful reply with a
        // null body throws NullPointerException here, which the catch sends to handleError's
        // unknown branch as 5004.
        val response = call.execute()
        if (!response.isSuccessful) throw HttpException(response)
        unwrapResponse(response.body()!!)
    } catch (e: Exception) {
        handleError(e, error)
        null
    }
    // unwrapResponse never returns null, so a null result means handleError has already run and
    // success is skipped.
    result?.let { success?.invoke(it) }
}

/**
 * The same for an Rx request: waits for its first response on the calling thread.
 */
fun <T : Any> Observable<HttpResponse<T>>.executeCall(success: ((T) -> Unit)?, error: ((Int, String) -> Unit)?) {
    val result = try {
        unwrapResponse(blockingFirst())
    } catch (e: Exception) {
        // blockingFirst wraps checked exceptions (IOException) in a plain RuntimeException
        handleError(if (e.javaClass == RuntimeException::class.java && e.cause is Exception) e.cause as Exception else e, error)
        null
    }
    result?.let { success?.invoke(it) }
}

/**
 * Description:[HttpResponse]中返回的数据
 * @param t [HttpResponse]
 * @return T
 * @throws Exception 异常
 */
fun <T> unwrapResponse(t: HttpResponse<T>): T {
    when {
        // A successful response with null data is still an error (5001), so success never receives
        // null.
        t.isSuccessful -> return if (t.data == null) {
            throw ApiException(5001, t.message)
        } else t.data
        // 401, 403 and 406 all become 4001, which handleError treats as a lost login and logs out.
        t.code == 401 || t.code == 403 || t.code == 406 -> {
            throw ApiException(4001, t.message)
        }
        else -> throw ApiException(t.code, t.message)
    }
}


/**
 * Description:处理接口访问错误
 * @param e 异常
 * @param error 错误回调
 */
fun handleError(e: Exception, error: ((Int, String) -> Unit)?) {
    e.printStackTrace()
    when {
        e is ApiException -> {
            error?.invoke(e.resultCode, e.message ?: "")
            // Logout runs even when no error callback was given; any other source of resultCode
            // 4001 logs out too.
            if (e.resultCode == 4001) {
                DyRequestApi.getInstance().logout()
            }
        }
        e is HttpException -> {
            //HTTP错误
            if (e.code() == 401) {
                error?.invoke(4001, "登录状态过期,请重新登录")
                DyRequestApi.getInstance().logout()
            } else {
                error?.invoke(5002, "请求失败,请检查您的网络状态")
            }
        }
        e is ConnectException || e is UnknownHostException -> {
            //连接错误
            error?.invoke(5002, "请求失败,请检查您的网络状态")
        }
        // SocketTimeoutException is also an InterruptedIOException, so socket timeouts match here
        // first and still report 5003.
        e is InterruptedIOException -> {
            //连接超时
            error?.invoke(5003, "请求超时,请稍后重试")
        }
        e is SocketTimeoutException -> {
            //连接超时
            error?.invoke(5003, "请求超时,请稍后重试")
        }
        e is JsonParseException || e is JSONException || e is ParseException -> {
            error?.invoke(5004, "请求数据出错,请稍后重试")
        }
        e is EOFException -> {
            error?.invoke(5004, "请求异常,请稍后重试")
        }
        e is IllegalStateException -> {
            error?.invoke(5004, "请求数据出错,请稍后重试")
        }
        else -> {
            //未知错误
            error?.invoke(5004, "请求异常,请稍后重试")
        }
    }
}
