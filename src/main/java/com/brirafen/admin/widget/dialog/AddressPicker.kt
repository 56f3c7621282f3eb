/*
 * Shows a four-tab region picker over a list of Province entries and reports the chosen path to an
 * OnAddressSelectListener. showPicker installs AddressPickerListener, whose onPicked walks the
 * picked positions level by level and stops at the first level with no children. When an area has
 * no towns yet, requestTowns fetches them, writes them into the dialog data and advances to the
 * town tab, so a later pick can finish. The picker and loading dialogs are created once and
 * reused.
 */
package com.brirafen.admin.widget.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.address.AddressAreaBean
import com.brirafen.admin.db.bean.address.AddressAreasInfo
import com.brirafen.admin.db.entity.Areas
import com.brirafen.admin.db.entity.Citys
import com.brirafen.admin.db.entity.Province
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.view.widget.picker.PickerDialog
import com.brirafen.view.widget.picker.model.OnPickedListener
import okhttp3.RequestBody

class AddressPicker {
    /**
     * Saved by showPickerWithListener and used by showLoading, so the loading dialog can only be
     * built after a picker has been shown.
     */
    private var context: Context? = null

    private var pickerDialog: PickerDialog? = null

    private var addressSelectListener: OnAddressSelectListener? = null

    private var addressDialog: LoadingDialog? = null

    fun showPicker(context: Context, source: List<Province>) {
        showPickerWithListener(context, source, AddressPickerListener(source, this))
    }

    fun showPickerWithListener(context: Context, source: List<Province>, pickerSelectListener: OnPickedListener) {
        this.context = context

        // The dialog is built only on the first call; later calls just show it again, so a source
        // or listener passed later is not applied.
        if (pickerDialog == null) {
            pickerDialog = PickerDialog(context).let {
                //设置title
                it.setTitle("请选择所在地区")
                it.setTabCount(4)
                it.setSelectTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                // The source must really be an ArrayList, or this cast throws.
                it.setData(source as ArrayList<Province>)
                //选择监听
                it.setPickerSelectListener(pickerSelectListener)
                it.setup()
                it
            }
        }
        pickerDialog?.show()

    }

    fun setOnAddressSelectListener(onAddressSelectListener: OnAddressSelectListener) {
        this.addressSelectListener = onAddressSelectListener
    }

    interface OnAddressSelectListener {
        fun onAddressSelected(
            province: Province?,
            citys: Citys?,
            areas: Areas?,
            towns: AddressAreaBean?
        )
    }

    class AddressPickerListener(
        private val source: List<Province>,
        private val picker: AddressPicker
    ) : OnPickedListener {

        /**
         * positions holds one picked index per tab and is read only as deep as the data goes; for
         * a province whose city list is empty, the callback gets (province, null, null, null) and
         * positions[1] is never read.
         */
        override fun onPicked(dialog: PickerDialog, vararg positions: Int) {
            val provinceIndex = positions[0]
            val province = source[provinceIndex]
            if (province.city == null || province.city.isEmpty()) {
                dialog.dismiss()
                picker.addressSelectListener?.onAddressSelected(province, null, null, null)
                return
            }
            val citysIndex = positions[1]
            val citys = province.city[citysIndex] as Citys
            if (citys.area == null || citys.area.isEmpty()) {
                dialog.dismiss()
                picker.addressSelectListener?.onAddressSelected(province, citys, null, null)
                return
            }
            val areaIndex = positions[2]
            val areas = citys.area[areaIndex]
            if (areas == null) {
                dialog.dismiss()
                picker.addressSelectListener?.onAddressSelected(province, citys, areas, null)
                return
            }
            // A non-empty town list means the fourth tab was available, so positions[3] picks the
            // town and the path is complete.
            if (areas.town != null && areas.town.isNotEmpty()) {
                val townsIndex = positions[3]
                val towns = areas.town[townsIndex] as AddressAreaBean
                picker.addressSelectListener?.onAddressSelected(province, citys, areas, towns)
                dialog.dismiss()
                return
            }
            //没有第四级地址时的处理
            val areaId = areas.id
            // The area has no town list, so the dialog stays open while towns are fetched;
            // positions is passed on so the same area can be found in the dialog data.
            picker.requestTowns(province, citys, areas, areaId.toInt(), dialog, *positions)

        }
    }

    fun requestTowns(
        currentProvince: Province,
        citys: Citys?,
        areas: Areas?,
        areaId: Int,
        dialog: PickerDialog,
        vararg positions: Int
    ) {
        val requestParams = UserGuard.getRequestParams(dialog.context)
        requestParams["AreaPid"] = areaId.toString()
        showLoading()
        val body: RequestBody = RequestParams.buildBody(requestParams, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getSubAreas(body)).subscribe(object :
            ApiErrorObserver<AddressAreasInfo>() {
            override fun onSuccess(t: AddressAreasInfo) {
                val towns = t.areas
                // No towns under this area makes it the last level, so the pick ends here with a
                // null town.
                if (towns == null || towns.isEmpty()) {
                    dialog.dismiss()
                    addressSelectListener?.onAddressSelected(currentProvince, citys, areas, null)
                    dismissLoading()
                    return
                }
                // Stores the fetched towns on the area chosen by positions[0], [1] and [2], then
                // moves to the next tab so the user can pick a town and onPicked runs again with
                // four positions.
                val data = dialog.getData()!!
                (((data[positions[0]] as Province).city[positions[1]] as Citys).area[positions[2]] as Areas).town =
                    t.areas
                dialog.advanceTab()
                showLoading()
                dismissLoading()
            }

            // On failure the picker stays open on its current tab and only the loading dialog is
            // closed.
            override fun onError(code: Int, errorMsg: String) {
                dismissLoading()
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
            }

        })
    }

    fun showLoading() {
        // Created lazily from the saved context and reused; show is skipped while it is already
        // visible.
        if (null == addressDialog) {
            addressDialog = LoadingDialog(context)
        }
        if (null != addressDialog && !addressDialog!!.isShowing) {
            addressDialog!!.show()
        }
    }

    fun dismissLoading() {
        addressDialog?.dismiss()
    }
}
