/*
 * Base activity that runs a pre-create hook and then inflates the layout given by getLayoutId().
 * Unless shouldInitView() returns false, it then calls initViews() and init(), and init() by
 * default calls initListeners(). A shared disposable container is cleared on every pause.
 */
package com.brirafen.basic.core.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.brirafen.basic.core.mvvm.BasicView

@SuppressLint("Registered")
abstract class BaseActivity : FragmentActivity(), BasicView {
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    protected lateinit var mContext: Activity

    open fun beforeCreate() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // beforeCreate runs ahead of super.onCreate and before mContext is set, so it must not use
        // mContext.
        beforeCreate()
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(getLayoutId())
        if (shouldInitView()) {
            initViews()
            init()
        }
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are dropped on each pause rather than on destroy, so they do not survive
        // going to the background.
        clearDisposables()
    }
    open fun shouldInitView(): Boolean {
        return true
    }

    open abstract fun getLayoutId(): Int

    open fun init() {
        initListeners()
    }

    abstract fun initViews()

    open fun initListeners(){

    }

    open fun clearDisposables() {
        compositeDisposable.clear()
    }
}
