package com.brirafen.admin.view.activity.function.retention.dialog

import android.content.Context
import android.os.Bundle
import com.brirafen.admin.widget.dialog.TitledMessageDialog

/**
 * Tip on the one-key out of retained parcels, shown on the first visit and from the title; either
 * button closes it, and screens act on its dismissal.
 */
class OneKeyOutDialog(context: Context) : TitledMessageDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("一键出库")
        setContentText("勾选全选后点击一键出库，将按当前筛选条件把全部滞留件出库")
        setCancelVisible(false)
        setEnterText("我知道了")
        setActionListener(object : ActionListener {
            override fun onConfirm() {}
            override fun onCancel() {}
        })
    }
}
