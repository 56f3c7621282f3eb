/*
 * Records saved photos in the view model's picture map by key. On success it stores the returned
 * string and logs the time since startTime. On failure it shows a toast and maps the key to null,
 * so the key is still present.
 */
package com.brirafen.admin.view.activity.function.warehouse

import android.util.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 保存图片
 * @param startTime Long
 * @property viewModel OrderViewModel
 * @property key String
 */
class PictureSaveObserver(
    private val startTime: Long,
    private val viewModel: OrderViewModel,
    private val key: String,
) : Observer<String> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: String) {
        Log.e("保存图片", "耗时" + (System.currentTimeMillis() - startTime))
        viewModel.pictureMap[key] = t
    }

    override fun onError(e: Throwable) {
        viewModel.sendShowToastMessage("拍照失败:$key")
        viewModel.pictureMap[key] = null
    }

    override fun onComplete() {

    }
}
