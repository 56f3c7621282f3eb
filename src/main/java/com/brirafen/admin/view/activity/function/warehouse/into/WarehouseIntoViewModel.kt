/*
 * Backs the warehouse-in screen: a lazily built tab list, a LiveData of express companies, and the
 * last chosen page type kept in shared preferences. Companies come from local storage first, and
 * only when that yields nothing is expressCompanyLiveData handed to a new ExpressCompanyViewModel.
 * getLastPageType and saveCurPageType share the key expressInPageType.
 */
package com.brirafen.admin.view.activity.function.warehouse.into

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.PopTextBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyViewModel
import com.brirafen.basic.core.mvvm.BaseViewModel

/**
 * 入库页面viewModel
 */
class WarehouseIntoViewModel : BaseViewModel() {
    val expressCompanyLiveData by lazy {
        MutableLiveData<List<ExpressCompany>>()
    }
    /**
     * Built once on first access: four tabs when isDgjCdl() is true, otherwise three, with only
     * the first starting as selected.
     */
    val tabTitles by lazy {
        if (isDgjCdl()) {
            arrayListOf(
                PopTextBean("货架", true),
                PopTextBean("外送", false),
                PopTextBean("投柜", false),
                PopTextBean("机器人", false)
            )
        } else {
            arrayListOf(
                PopTextBean("货架", true),
                PopTextBean("外送", false),
                PopTextBean("投柜", false)
            )
        }
    }


    /**
     * 获取快递公司列表
     */
    fun getExpressCompanyList() {
        val listData = ExpressCompanyDaoManager.getExpressCompanyWithType(0)
        // A null or empty local result falls back to the other view model, which is given this
        // same LiveData.
        if (listData != null && listData.isNotEmpty()) {
            expressCompanyLiveData.value = listData
        } else {
            ExpressCompanyViewModel().getExpressCompanyData(expressCompanyLiveData)
        }
    }

    /**
     * 获取上次所存的页面类型
     * @return Int
     */
    fun getLastPageType(): Int {
        // Yields 0 when no type has been saved yet.
        val typeTag = SpUtils.getInt2(MyApplication.getInstance(), "expressInPageType", 0)
        return typeTag
    }

    /**
     * 存当前模式
     * @param type Int
     */
    fun saveCurPageType(type: Int) {
        // Only 0, 1 and 3 are stored; for a type of 2 or 5 the previously saved value stays.
        if(type in 0..3 && type != 2) {
            SpUtils.putInt(MyApplication.getInstance(), "expressInPageType", type)
        }
    }

}
