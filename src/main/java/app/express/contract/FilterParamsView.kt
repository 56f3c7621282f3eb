/*
 * View that supplies four separate string maps (filter, search, sort and page) and can show a
 * filter result text or reset the filter.
 */
package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface FilterParamsView : MvpView {
    fun getFilterParams(): Map<String,String>

    fun getSearchParams(): Map<String,String>

    fun getSortParams(): Map<String,String>

    fun getPageParams(): Map<String,String>

    fun showFilterResult(result: String)

    fun resetFilter()
}
