/*
 * Shows a centered progress dialog built from the dialog_progress layout with the ProgressDialog
 * style; tapping its content dismisses it.
 */
package com.brirafen.view.progress

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import com.brirafen.view.R

/**
 * 进度对话框
 */
class ProgressDialog2 : Dialog {

    @SuppressLint("InflateParams")
    private val contentView: View
    private val progressBar: ProgressBar

    /**
     * The layout is inflated with no parent and set as content here, so both fields are ready
     * before onCreate; the !! throws if the layout has no progressBar view.
     */
    constructor(context: Context) : super(context, R.style.ProgressDialog) {
        // 获取view
        contentView = layoutInflater.inflate(R.layout.dialog_progress, null)
        // 控件
        progressBar = contentView.findViewById<ProgressBar>(R.id.progressBar)!!
        // 设定contentView
        setContentView(contentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设定对话框居中
        window?.attributes?.gravity = Gravity.CENTER
        // 设定事件监听
        contentView.setOnClickListener { dismiss() }
    }
}
