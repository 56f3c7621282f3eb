/*
 * Shows a centred, full-width list of face sheet types, reports the tapped one through
 * OnTypeSelectListener, then closes. onCreate sizes the window, fills the list through initView
 * and then highlights the starting type. setType can move the highlight afterwards, but only once
 * onCreate has created the adapter.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogPostFaceSheetTypeSelectBinding

class FaceSheetTypeSelectDialog(context: Context, private var type: Int, val listener: OnTypeSelectListener) : Dialog(
    context, R.style.Dialog
) {

    interface OnTypeSelectListener {
        fun onTypeSelected(type: Int, typeName: String)
    }

    private lateinit var binding: DialogPostFaceSheetTypeSelectBinding
    private lateinit var adapter: FaceSheetAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPostFaceSheetTypeSelectBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // 宽度铺满，高度自适应，居中显示
        val params = WindowManager.LayoutParams()
        val dialogWindow = window
        // Starts from the window's current attributes so that only width, height and gravity
        // change.
        params.copyFrom(dialogWindow?.attributes)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        dialogWindow?.attributes = params
        initView()
        // A negative type, like FaceSheetInfo's default of -1, leaves every row unchecked.
        if (type >= 0) {
            highlightType(type)
        }
    }

    private fun initView() {
        // The listener gets the item's own name, so for type 2 it receives getTypeName(2).
        adapter = FaceSheetAdapter {
            listener.onTypeSelected(it.type, it.name)
            dismiss()
        }

        /**
         * 所有支持的电子面单
         */
        val list: ArrayList<FaceSheetInfo> = arrayListOf(
            FaceSheetInfo(1, R.drawable.ic_facesheet_pdd)
        ).apply {
            add(FaceSheetInfo(2, R.drawable.ic_facesheet_cainiao))
            add(FaceSheetInfo(3, R.drawable.ic_facesheet_taobao))
            add(FaceSheetInfo(4, R.drawable.ic_facesheet_jd))
            add(FaceSheetInfo(5, R.drawable.ic_facesheet_douyin))
            add(FaceSheetInfo(6, R.drawable.ic_facesheet_kuaishou))
            add(FaceSheetInfo(0, R.drawable.ic_facesheet_normal))
        }

        adapter.setItems(list)

        with(binding.rvCompanyList) {
            layoutManager = LinearLayoutManager(context).apply {
                this.orientation = LinearLayoutManager.VERTICAL
            }
            // The qualifier is needed because inside with, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@FaceSheetTypeSelectDialog.adapter
        }

        // Throws if the content has no rl_cancel view.
        findViewById<View>(R.id.rl_cancel)!!.setOnClickListener { dismiss() }

    }

    private fun highlightType(type: Int) {
        adapter.selectType(type)
    }

    /**
     * Stores the new type and highlights it; calling this before onCreate fails because adapter is
     * still uninitialized.
     */
    fun setType(type: Int) {
        this.type = type
        highlightType(type)
    }


}
