/*
 * Shows a bottom sheet listing four fixed station types and hands the tapped entry's id and name
 * to the caller's callback before closing. Construction inflates the layout, installs it and
 * builds the list in one pass, so the list and adapter exist as soon as the dialog object does. A
 * row tap is mapped back to its entry by adapter position, so the backing list and the adapter
 * must keep the same order. Cancel only dismisses and never calls the callback.
 */
package com.brirafen.admin.view.activity.function.register.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.JdStationTypeInfo
import com.brirafen.admin.view.activity.function.register.adapter.JdStationAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 京东驿站选择器
 */
class JdStationSelectDialog(context: Context, private val selectResult: (id: Int, name: String) -> Unit) :
    BottomSheetDialog(context) {

    private val mView: View
    private val stationList: ArrayList<JdStationTypeInfo> = ArrayList()
    lateinit var  rvList:RecyclerView

    init {
        // Clears the window background so that only the inflated layout's own background shows.
        window?.decorView?.setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent))
        mView = layoutInflater.inflate(R.layout.dialog_jd_station_select, null)
        setContentView(mView)
        initViews()
    }

    private fun initViews() {
        val tvCancel = mView.findViewById<TextView>(R.id.tv_cancel)!!
        tvCancel.setOnClickListener { view: View -> onCancelClick(view) }

        rvList = mView.findViewById<RecyclerView>(R.id.rv_stationList)!!
        
        stationList.add(JdStationTypeInfo(12802,"京东星配"))
        stationList.add(JdStationTypeInfo(12801,"京东派"))
        stationList.add(JdStationTypeInfo(1,"京东乡镇"))
        stationList.add(JdStationTypeInfo(9999,"其他"))
        
        val adapter=JdStationAdapter(context,stationList)
        rvList.adapter=adapter
        adapter.setOnItemClickListener { view, position ->
            onItemClick(view,position)
        }
    }

    private fun onCancelClick(view:View) {
        dismiss()
    }
    
    private fun onItemClick(view:View,position:Int){
        val jdStationTypeInfo = stationList[position]
        selectResult(jdStationTypeInfo.id,jdStationTypeInfo.name)
        dismiss()
    }
}
