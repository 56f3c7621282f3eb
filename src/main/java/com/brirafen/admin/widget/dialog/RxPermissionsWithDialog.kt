/*
 * Wraps PermissionInfoDialog.requestPermissions behind RxJava Observer or Consumer callbacks. Call
 * setPermissions first; if it was never called, either subscribe method reports true at once
 * without showing anything. The result is delivered only through onNext or accept, never through
 * onSubscribe, onError or onComplete.
 */
package com.brirafen.admin.widget.dialog

import androidx.fragment.app.FragmentActivity
import io.reactivex.Observer
import io.reactivex.functions.Consumer

class RxPermissionsWithDialog(private val targetActivity: FragmentActivity, private val rationaleMessage: String?) {
    private var permissions: Array<String>? = null

    /**
     * Without a message, an empty rationale string is passed on.
     */
    constructor(targetActivity: FragmentActivity) : this(targetActivity, "")

    fun setPermissions(vararg permissions: String): RxPermissionsWithDialog {
        // Copies the varargs into a new array. Calling this with no arguments gives an empty,
        // non-null array, so a request is still made.
        this.permissions = arrayOf(*permissions)
        return this
    }

    fun request(observer: Observer<in Boolean>) = subscribeObservable(observer)

    fun subscribeObservable(observer: Observer<in Boolean>) {
        if (permissions == null) {
            observer.onNext(true)
            return
        }
        PermissionInfoDialog.requestPermissions(
            targetActivity,
            permissions!!,
            rationaleMessage
        ) { isGranted -> observer.onNext(isGranted) }
    }

    /**
     * A null consumer still triggers the permission request, but its result is dropped.
     */
    fun subscribeConsumer(onNext: Consumer<in Boolean>?) {
        if (permissions == null) {
            onNext?.accept(true)
            return
        }
        PermissionInfoDialog.requestPermissions(
            targetActivity,
            permissions!!,
            rationaleMessage
        ) { isGranted -> onNext?.accept(isGranted) }
    }
}
