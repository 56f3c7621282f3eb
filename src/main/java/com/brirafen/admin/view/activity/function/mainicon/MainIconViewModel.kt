/*
 * Builds the two icon lists for the icon editor: items shown on the main screen and the hidden
 * remainder, both read from FunctionController. Before publishing, filterMenus removes entries by
 * contentText: two labels when isDgjCdl() holds, and one more label whenever the order-account
 * request returns an empty list or fails. The filtered lists reach observers through postValue, so
 * the update may come from whichever thread delivers the network result.
 */
package com.brirafen.admin.view.activity.function.mainicon

import androidx.lifecycle.MutableLiveData
import com.elvaren.orderhandler.bean.reponse.self.OrderAccountInfo
import com.brirafen.admin.db.controller.FunctionController
import com.brirafen.admin.db.entity.FunctionInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class MainIconViewModel :BaseViewModel() {

    var nomalFuncIcons=MutableLiveData<List<FunctionInfo>>()

    var otherItems=MutableLiveData<List<FunctionInfo>>()

    /**
     * 过滤菜单
     */
    fun filterMenus(
        showItems: MutableList<FunctionInfo>,
        hideItems: MutableList<FunctionInfo>,
        callback: (List<FunctionInfo>, List<FunctionInfo>) -> Unit
    ) {

        //移除掉菜单
        var ref: java.util.ArrayList<String> = java.util.ArrayList<String>()
        if (isDgjCdl()) {
            ref.add("派件费")
            ref.add("无人车配送")
        }

        //需要移除的项
        var resultCallback: (List<String>) -> Unit = { items ->
            run {
                for (item in items) {
                    // Walking from the last index down lets removeAt run without shifting entries
                    // still to be checked, so every match, duplicates included, is removed.
                    for (index in showItems.lastIndex downTo 0) {
                        if (showItems[index].contentText == item) {
                            showItems.removeAt(index)
                        }
                    }
                    for (index in hideItems.lastIndex downTo 0) {
                        if (hideItems[index].contentText == item) {
                            hideItems.removeAt(index)
                        }
                    }
                }
                // The callback receives the same list objects that were passed in, now changed in
                // place.
                callback(showItems,hideItems)
            }
        }

        //不在聚合同步
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().apiV2.getOrderAccountList()
        ).subscribe(FilterMenusCallback(ref,resultCallback))
    }


    /**
     * 过滤菜单callback封装
     */
    class FilterMenusCallback(
        var ref: java.util.ArrayList<String>,
        var resultCallback: (List<String>) -> Unit
    ) :
        ApiErrorObserver<List<OrderAccountInfo>>() {

        /**
         * A non-empty account list leaves ref as it is; an empty list or an error adds the extra
         * label, and the removal runs in every case.
         */
        override fun onSuccess(items: List<OrderAccountInfo>) {
            if (items.isEmpty()) {
                ref.add("聚合同步")
            }
            resultCallback(ref)
        }

        override fun onError(code: Int, errorMsg: String) {
            ref.add("聚合同步")
            resultCallback(ref)
        }
    }

    fun init(){
        // Calling init again reloads both lists from the database and repeats the filtering
        // request.
        requestItems()
    }

    fun requestItems() {
        val showItems = FunctionController.getLocalShowMenu()
        val alldata = FunctionController.getHideIconList()
        filterMenus(showItems,alldata) { show, hide ->
            run {
                nomalFuncIcons.postValue(show)
                otherItems.postValue(hide)
            }

        }
    }

}
