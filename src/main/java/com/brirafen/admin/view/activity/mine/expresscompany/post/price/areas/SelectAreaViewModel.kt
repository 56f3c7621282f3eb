/*
 * Loads the provinces for an express company and fee type and builds a sorted list with a letter
 * header before each run of provinces that share an initial. It publishes that list through
 * provinceInfoLiveData. Selection is taken from the rows already published when there are any, and
 * otherwise from the ids the caller passes. The loading, toast, error and content messages from
 * BaseViewModel bracket the request.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price.areas

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.control.repository.PostExpressRepository
import com.brirafen.admin.db.bean.expresscompany.post.ProvinceInfo
import com.brirafen.admin.utils.PinyinUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import java.util.Locale

class SelectAreaViewModel : BaseViewModel() {

    private val repository by lazy {
        PostExpressRepository()
    }
    val provinceInfoLiveData by lazy {
        MutableLiveData<List<ProvinceInfo>>()
    }

    /**
     * Matched ids are removed from the passed list, so a repeat call with the same list no longer
     * marks those provinces; a reload instead keeps what the rows already shown have selected.
     */
    fun getStationPostFeeProvinceList(selectedProvinceIds: ArrayList<Int?>?, expressId: String, type: Int, stationPostFeeId: String?) {
        sendShowLoadingViewMessage()
        repository.getProvinceList(expressId, type, stationPostFeeId, object : HttpCallback<MutableList<ProvinceInfo>>() {
            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                sendShowServerErrorViewMessage()
            }

            override fun onSuccess(t: MutableList<ProvinceInfo>) {
                val list = arrayListOf<ProvinceInfo>()
                val shown = provinceInfoLiveData.value
                for (provinceInfo in t) {
                    // Only the id and name are copied, so every load builds new objects, and
                    // selection is set on them below.
                    val province = ProvinceInfo(provinceInfo.provinceId, provinceInfo.provinceName)
                    var pinYin = PinyinUtils.toPinyin(province.provinceName)
                    // Only the first character of the pinyin is kept, upper-cased, and it becomes
                    // the grouping key for headers and sorting.
                    pinYin = pinYin[0].toString().toUpperCase(Locale.ROOT)
                    // Names containing this text are forced into group "C", whatever the converter
                    // returned for their first character.
                    if (province.provinceName.contains("重庆")) {
                        pinYin = "C"
                    }
                    province.setPingYin(pinYin)
                    if (shown != null) {
                        // The adapter toggles these same row objects, so user picks survive too.
                        province.setSelected(shown.any { !it.isGroup && it.isSelected && it.provinceId == province.provinceId })
                    } else if (!selectedProvinceIds.isNullOrEmpty()) {
                        for (index in selectedProvinceIds.indices) {
                            if (selectedProvinceIds[index] == province.provinceId) {
                                province.setSelected(true)
                                // Removing the id shrinks the caller's list, and the break is
                                // needed because the loop's indices no longer hold after removeAt.
                                selectedProvinceIds.removeAt(index)
                                break
                            }
                        }
                    }
                    list.add(province)
                }
                // This uses ProvinceInfo's own ordering, and the header pass below assumes that
                // rows with equal initials end up adjacent.
                list.sort()
                // Insert a group header before each new initial letter; the list grows while iterating
                var index = 0
                // For example, sorted [A1, B1, B2] first gets hA at index 0. At index 2, B1
                // differs from A1, so hB is inserted. Because a header carries its row's pinYin,
                // the next comparison matches and the result is [hA, A1, hB, B1, B2]. An empty
                // list skips the loop.
                while (index < list.size) {
                    if (index == 0) {
                        if (!list[index].isGroup) {
                            list.add(index, ProvinceInfo(list[index].pinYin, true, -1, ""))
                        }
                    } else if (list[index - 1].pinYin != list[index].pinYin) {
                        list.add(index, ProvinceInfo(list[index].pinYin, true, -1, ""))
                    }
                    index++
                }
                provinceInfoLiveData.value = list
                sendShowContentMessage()
            }
        })
    }

}
