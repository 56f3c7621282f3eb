package com.brirafen.admin.view.activity.function.send.jd.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseRecyclerAdapter.OnItemClickListener
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.PostPackageType
import com.brirafen.admin.view.activity.function.send.jd.adapter.PostPackageTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

class PackageTypeDialog(context: Context, private val listener: PackageTypeSelectListener?) :
    BottomSheetDialog(context),
    OnItemClickListener {

    /**
     * setPackageTypes clears and refills this same list instead of reassigning it, because this
     * instance is the one handed to the adapter in initViews.
     */
    private var postPackageTypes = ArrayList<PostPackageType>()
    private lateinit var recyclerView: RecyclerView
    private val contentView: View

    init {
        window?.decorView?.setBackgroundColor(
            ContextCompat.getColor(
                this.context,
                R.color.transparent
            )
        )
        contentView = layoutInflater.inflate(R.layout.dialog_select_post_package_type, null)
        setContentView(contentView)
        initViews()
    }

    /**
     * Must stay without an initializer: the init block above already assigns it through initViews,
     * and an initializer here would run afterwards and overwrite it.
     */
    private lateinit var adapter: PostPackageTypeAdapter
    private fun initViews() {
        recyclerView = contentView.findViewById(R.id.recyclerView)!!
        contentView.findViewById<ImageView>(R.id.iv_close)
            !!.setOnClickListener { view: View -> onCloseClicked(this, view) }
        adapter = PostPackageTypeAdapter(context, postPackageTypes)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    private fun onCloseClicked(dialog: PackageTypeDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Replaces the whole list; an empty list leaves the sheet with no rows.
     */
    fun setPackageTypes(data: List<PostPackageType>) {
        postPackageTypes.clear()
        postPackageTypes.addAll(data)
        adapter.notifyDataSetChanged()
    }

    /**
     * position indexes postPackageTypes, so the list must not change while the sheet is open. The
     * row is marked before the listener hears of it, then the sheet closes.
     */
    override fun onItemClick(view: View?, position: Int) {
        adapter.selectPosition(position)
        listener?.onPackageTypeSelected(postPackageTypes[position])
        dismiss()
    }

    interface PackageTypeSelectListener {
        fun onPackageTypeSelected(packageType: PostPackageType)
    }
}
