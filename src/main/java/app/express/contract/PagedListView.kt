/*
 * Generic presenter for selecting or clearing a list position, plus a checkEquipment call.
 */
package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface PagedListView <V:MvpView>:Presenter<V>{
    /**
     * 展示某个item处于选中状态
     */
    fun selectPosition(position:Int)
    fun clearSelection()

    fun checkEquipment()
}
