/*
 * Runs suspend work in viewModelScope and turns any failure into an integer code and a user-facing
 * message for an optional onError callback. UI state changes are published through statusData,
 * which the base activity and fragment observe with StatusInfoObserver. launch can emit a
 * loading-dialog event before the block and a loaded event after it, then calls onComplete. Rx
 * disposables registered with addSubscribe are disposed together in onCleared.
 */
package com.brirafen.basic.core.mvvm

import android.net.ParseException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.http.execption.ApiException
import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import java.io.EOFException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 所有ViewModel继承自此类
 */
open class BaseViewModel : ViewModel() {

    /**UI状态对象*/
    val statusData: MutableLiveData<StatusInfo> = MutableLiveData()

    /**
     * Most send methods mutate and re-post this one shared StatusInfo, so an observer holding an
     * earlier value sees its code change. Methods without a message argument leave the last
     * message in place; for example, sendShowEmptyViewMessage keeps the text from a previous
     * toast.
     */
    private val statusInfo: StatusInfo by lazy {
        StatusInfo()
    }



    /**
     * Once this is disposed in onCleared, CompositeDisposable disposes any Disposable added
     * afterwards immediately.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**处理异常*/
    internal suspend fun onHandelError(
        e: Exception,
        onError: (suspend (code: Int, msg: String) -> Unit)? = null,
    ) {
        e.printStackTrace()
        // ApiException keeps the server's own resultCode. Code 4001 also logs out, after onError
        // runs, whether or not onError was given.
        if (e is ApiException) {
            //处理自定义异常
            onError?.invoke(e.resultCode, e.message ?: "")

            if (e.resultCode == 4001) DyRequestApi.getInstance().logout()

        } else if (e is HttpException) {//HTTP错误
            // An HTTP 401 is reported as 4001, matching the ApiException code that triggers
            // logout, and it logs out too. Every other HTTP status becomes 5002.
            if (e.code() == 401) {
                onError?.invoke(4001, "登录状态过期,请重新登录")
                DyRequestApi.getInstance().logout()
            } else {
                onError?.invoke(5002, "请求失败,请检查您的网络状态")
            }
        } else if (e is ConnectException || e is UnknownHostException) {//连接错误
            onError?.invoke(5002, "请求失败,请检查您的网络状态")
        } else if (e is InterruptedIOException) {//连接超时
            onError?.invoke(5003, "请求超时,请稍后重试")
        } else if (e is SocketTimeoutException) {
            onError?.invoke(5003, "请求超时,请稍后重试")
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
        ) {//解析错误
            // Parse failures, EOFException, IllegalStateException and any unmatched exception all
            // map to 5004 and differ only in message.
            onError?.invoke(5004, "请求数据出错,请稍后重试")
        } else if (e is EOFException) {//解析错误
            onError?.invoke(5004, "请求异常,请稍后重试")
        } else if (e is IllegalStateException) {//解析错误
            onError?.invoke(5004, "请求数据出错,请稍后重试")
        } else {
            onError?.invoke(5004, "请求异常,请稍后重试")
        }
    }

    private fun unSubscribe() {
        mCompositeDisposable.dispose()
    }

    /**
     * 添加请求引用
     *
     * @param disposable 请求引用对象接口
     */
    protected fun addSubscribe(disposable: Disposable): Disposable {
        // Returns the same Disposable so a caller can register it and keep it in one expression.
        mCompositeDisposable.add(disposable)
        return disposable
    }


    /**
     * 启动协程执行代码块，不显示加载框
     * @param block  执行的代码块
     * @param onError 出错时候调用的的代码块，处理异常业务流程
     * @param onComplete 完成时调用的代码块，处理UI业务流程
     */
    fun launch(
        block: suspend () -> Unit,
        onError: (suspend (code: Int, msg: String) -> Unit)? = null,
        onComplete: (suspend () -> Unit)? = null,
    ): Job = launch(block, onError, onComplete, false)

    /**
     * 启动协程执行代码块
     * @param block  执行的代码块
     * @param onError 出错时候调用的的代码块，处理异常业务流程
     * @param onComplete 完成时调用的代码块，处理UI业务流程
     * @param isShowLoadingDialog 执行期间是否显示加载框
     */
    fun launch(
        block: suspend () -> Unit,
        onError: (suspend (code: Int, msg: String) -> Unit)? = null,
        onComplete: (suspend () -> Unit)? = null,
        isShowLoadingDialog: Boolean,
    ): Job =
        viewModelScope.launch {
            // Example: with isShowLoadingDialog true and a block that throws
            // SocketTimeoutException, statusData gets TYPE_ACTION_LOADING_DIALOG, onError receives
            // 5003, statusData gets TYPE_ACTION_LOADED, and then onComplete runs. Only Exception
            // subclasses are caught; Errors propagate.
            try {
                if (isShowLoadingDialog) {
                    sendShowLoadingDialogMessage()
                }
                block()
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of reaching
                // onError. The finally block still runs.
                if (e is CancellationException) throw e
                onHandelError(e, onError)
            } finally {
                if (isShowLoadingDialog) {
                    sendDismissDialogMessage()
                }

                // onComplete runs on success, after a handled error, and on cancellation. When
                // onError is called, onComplete always comes after it.
                onComplete?.invoke()
            }

        }



    /**
     * Disposes all Rx work registered through addSubscribe. The framework cancels coroutines in
     * viewModelScope when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        unSubscribe()//移除引用
    }

    /**
     * 发送关闭加载框事件,要求实际页面为当前页面,也就是Fragment HostingActivity的viewModel 共享该ViewModel
     */
    fun sendDismissDialogMessage() {
        statusInfo.let {
            it.code = "TYPE_ACTION_LOADED"
            // statusData.value must be set on the main thread. Calls made from launch satisfy this
            // because viewModelScope dispatches on the main dispatcher.
            statusData.value = it
        }
    }

    /**
     * 发送关闭加载框事件,要求实际页面为当前页面,也就是Fragment HostingActivity的viewModel 共享该ViewModel
     * @param message
     */
    fun sendDismissDialogMessage(message: String? = null) {
        // Builds a fresh StatusInfo instead of reusing the shared one and stores a null message as
        // an empty string. The no-argument call in launch resolves to the overload above, because
        // Kotlin prefers a candidate that needs no default arguments.
        StatusInfo().let {
            it.code = "TYPE_ACTION_LOADED"
            it.message = message ?: ""
            statusData.value = it
        }
    }

    /**
     * 发送显示内容界面
     */
    fun sendShowContentMessage() {

        statusInfo.let {
            it.code = "TYPE_ACTION_CONTENT_VIEW"
            statusData.value = it
        }
    }

    /**
     * 发送显示无数据事件,要求实际页面为当前页面,也就是Fragment HostingActivity的viewModel 共享该ViewModel
     * 没有数据
     */
    fun sendShowEmptyViewMessage() {
        statusInfo.let {
            it.code = "TYPE_EMPTY_DATA"
            statusData.value = it
        }
    }

    /**
     * 发送显示加载框事件,要求实际页面为当前页面,也就是Fragment HostingActivity的viewModel 共享该ViewModel
     * @param message
     */
    fun sendShowLoadingDialogMessage(message: String? = null) {
        // Sets both code and message, so a null message clears any text left by an earlier toast
        // or loading call.
        statusInfo.let {
            it.code = "TYPE_ACTION_LOADING_DIALOG"
            it.message = message ?: ""
            statusData.value = it
        }
    }

    /**
     * 发送显示加载界面事件,要求实际页面为当前页面,也就是Fragment HostingActivity的viewModel 共享该ViewModel
     */
    fun sendShowLoadingViewMessage() {
        statusInfo.let {
            it.code = "TYPE_ACTION_LOADING_VIEW"
            statusData.value = it
        }
    }

    /**
     * 发送显示网络错误事件,要求实际页面为当前页面,也就是Fragment HostingActivity的viewModel 共享该ViewModel
     */
    fun sendShowNetErrorViewMessage() {
        statusInfo.let {
            it.code = "TYPE_NETWORK_ERROR"
            statusData.value = it
        }
    }

    /**
     * 发送显示服务错误界面
     */
    fun sendShowServerErrorViewMessage() {

        statusInfo.let {
            it.code = "TYPE_UNKNOWN_ERROR"
            statusData.value = it
        }
    }

    /**
     * 发送显示吐司事件事件,要求实际页面为当前页面,也就是Fragment HostingActivity的viewModel 共享该ViewModel
     *
     * @param message
     */
    fun sendShowToastMessage(message: String? =null) {
        statusInfo.let {
            it.code = "TYPE_ACTION_MESSAGE"
            it.message = message ?: ""
            statusData.value = it
        }
    }




}
