/*
 * Prompts the operator to scan a phone number when the subscribed stream emits. It acts only if
 * the form still holds the same bar code and still has no phone. In that case it marks the entry
 * as manual, shows a toast, plays a sound and vibrates.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.R
import com.brirafen.admin.utils.SoundPlayer
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PhoneScanObserver(private val barCode: String, private val viewModel: OrderViewModel) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: Any) {
        // Each emitted item must be a Number, or this cast throws.
        promptScanPhone((t as Number).toLong())
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

    fun promptScanPhone(time: Long) {
        if (barCode == viewModel.orderEditTextInfo.barCode && (viewModel.orderEditTextInfo.phone.isNullOrEmpty())) {
            viewModel.orderEditTextInfo.isManualEntry = true
            viewModel.sendShowToastMessage("请扫描手机号")
            SoundPlayer.getInstance().playFiltered(R.raw.please_scan_mobile)
            viewModel.vibrateLiveData.postValue(true)
        }
    }

}
