/*
 * Shows a centered success or failure tip with a title, optional content and a close button. The
 * three values live in the fragment arguments and are read back through getters on each use.
 * onCreateView inflates the binding, and onStart sizes the window from the root view and then
 * fills the views, so they are refreshed each time the fragment starts.
 */
package com.brirafen.admin.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogOperationTipBinding

class OperationTipDialog() : DialogFragment() {

    // Kept in the arguments, so the fragment manager can recreate the dialog with them.
    constructor(success: Boolean, title: String, content: String) : this() {
        arguments = Bundle().apply {
            putBoolean("success", success)
            putString("title", title)
            putString("content", content)
        }
    }

    /**
     * These getters need arguments set, so the dialog must be built with the three-value
     * constructor; requireArguments throws otherwise, and a missing string key reads as empty.
     */
    val success: Boolean get() = requireArguments().getBoolean("success")
    val title: String get() = requireArguments().getString("title", "")
    val content: String get() = requireArguments().getString("content", "")

    private var binding: DialogOperationTipBinding? = null

    private fun updateViews() {
        binding?.let { bind ->
            bind.tvTitle.text = title
            // Empty content hides its text view instead of leaving a blank line.
            if (TextUtils.isEmpty(content)) {
                bind.tvContent.visibility = View.GONE
            } else {
                bind.tvContent.text = content
                bind.tvContent.visibility = View.VISIBLE
            }
            // Both the back key and outside taps close the tip.
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            bind.btnCancel.setOnClickListener { dismiss() }
            bind.ivImage.setImageResource(if (success) R.drawable.auth_success else R.drawable.auth_field)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //去掉标题
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogOperationTipBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window: Window = dialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.CENTER

        val contentView = view
        if (contentView == null) {
            //默认大小
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            val layoutParams = contentView.layoutParams
            // The window takes the width and height declared by the layout root, so the layout
            // controls the tip's size.
            wlp.width = layoutParams.width
            wlp.height = layoutParams.height
        }

        window.attributes = wlp

        if (activity != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        updateViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
