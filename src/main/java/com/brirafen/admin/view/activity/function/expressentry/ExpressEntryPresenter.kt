/*
 * Drives the express entry screen by pulling data from ExpressEntryModel, repositories and DAOs,
 * and pushing results to ExpressEntryView. loadCompanies shows the company list and then picks a
 * default, preferring the name that saveLastCompany stored under "LAST_SELECTED_EP_COMPANY". The
 * check methods return booleans and show a toast for some failures. queryExpress and uploadInputs
 * call showMessage("") before network work and hideLoading in each callback path. A successful
 * upload clears every locally saved entry. startScan needs the presenter to be built with an
 * Activity context.
 */
package com.brirafen.admin.view.activity.function.expressentry

import android.app.Activity
import android.content.Context
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.ExpressInputController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.ExpressInputInfo
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.SpeechRecognizerHelper
import com.brirafen.admin.utils.ToastUtils
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.Presenter
import app.express.repository.ExpressRepository
import app.net.callback.DataCallback

/**
 * 快递录入Presenter
 * 处理业务逻辑，连接View和Model
 */
class ExpressEntryPresenter(context: Context) : 
    BasePresenter<ExpressEntryView, ExpressEntryModel>(context), Presenter<ExpressEntryView> {

    /**
     * 创建Model
     */
    override fun createModel(): ExpressEntryModel {
        // getModel() and getView() may return null, so every call through them is guarded with ?.
        // and silently skipped when either is missing.
        return ExpressEntryModel(mContext)
    }

    /**
     * 初始化数据
     */
    fun loadCompanies() {
        // 加载快递公司列表
        val companies = getModel()?.getExpressCompanies()
        // The view gets the list even when it is null or empty. A default selection is only
        // attempted for a non-empty list.
        getView()?.showExpressCompanies(companies)
        
        // 列表不为空时选中默认快递公司
        if(!companies.isNullOrEmpty()){
            selectDefaultCompany(companies)
        }
    }
    
    /**
     * 选择默认快递公司
     */
    private fun selectDefaultCompany(companyList: List<ExpressCompany>){
        // 选中上次选中的快递公司
        val lastSelectedCompanyName = SpUtils.getString2(mContext, "LAST_SELECTED_EP_COMPANY", "")
        // An empty saved name, which is also the default read back, skips the lookup. The lookup
        // passes the same 0 that getExpressCompanies passes for the list.
        if(!lastSelectedCompanyName.isNullOrEmpty()){
            val selectId = ExpressCompanyDaoManager.getExpressCodeWithExpName(lastSelectedCompanyName, 0)
            // An empty id or "-1" counts as no match, for example when the saved name is no longer
            // in the company table, and the code falls through to the first company.
            if(!selectId.isNullOrEmpty() && selectId != "-1"){
                getView()?.showSelectedCompany(selectId, lastSelectedCompanyName)
                return
            }
        }
        
        // 选中第一个快递公司
        if(companyList.isEmpty()) return
        getView()?.showSelectedCompany(companyList.first().expressId, companyList.first().expressName)
    }

    /**
     * 检查快递公司是否已选择
     * @param sysCode 系统快递公司编号
     * @param expressId 快递公司标识编号
     * @return 是否已选择
     */
    fun checkCompanySelected(sysCode: String?, expressId: String?): Boolean {
        // Both values must be non-empty, so an empty string counts as not selected, just like
        // null.
        if(sysCode.isNullOrEmpty() || expressId.isNullOrEmpty()){
            ToastUtils.showSafe(mContext.applicationContext, "请选择快递公司")
            return false
        }
        return true
    }

    /**
     * 查询快递信息
     * @param expressNum 快递单号
     */
    fun queryExpress(expressNum: String) {
        getView()?.showMessage("")

        // The view and "0" are passed to the repository as given. The showMessage("") call above
        // is paired with hideLoading in both callbacks.
        ExpressRepository.getInstance().queryExpressByNo(
            mContext, getView(), expressNum, "0",
            object : DataCallback<ExpressAndPhoneBean?> {
                override fun onSuccess(t: ExpressAndPhoneBean?) {
                    getView()?.hideLoading()
                    
                    // A null result shows one toast and isErrorJDNo shows another. Only a non-null
                    // result without that flag reaches showExpressInfo.
                    if (t == null) {
                        ToastUtils.showNotNull(mContext.applicationContext, "获取快递公司失败")
                    } else {
                        if(t.isErrorJDNo){
                            ToastUtils.showNotNull(mContext.applicationContext, "无法录入京东运单号，请录入京东包裹号")
                        }else{
                            getView()?.showExpressInfo(t)
                        }
                    }
                }

                // On error, the loading state is hidden but no toast is shown, unlike the error
                // path of uploadInputs.
                override fun onError(code: Int, errorMsg: String) {
                    getView()?.hideLoading()
                }
            }
        )
    }

    /**
     * 验证手机号格式
     * @param phoneNum 手机号
     * @return 是否有效
     */
    fun checkPhone(phoneNum: String?): Boolean {
        // A null or empty number returns false without a toast. checkInput shows the phone toast
        // itself.
        if(phoneNum.isNullOrEmpty()){
            return false
        }

        return OrderValidator.isValidMobile(phoneNum)
    }

    /**
     * 验证快递单号格式
     * @param waybillNo 快递单号
     * @param isToast 是否提示
     * @return 是否有效
     */
    fun checkExpressNumber(waybillNo: String?, isToast: Boolean = false): Boolean {
        // 快递单号必须大于等于10位
        if(waybillNo == null || waybillNo.length < 10){
            // The length check comes first. For example, a 9-character string fails here with the
            // length message, while a 10-character one moves on to isValidOrderNoInApp. A null
            // value also stops here.
            if(isToast){
                ToastUtils.showNotNull(mContext.applicationContext, "快递单号必须大于等于10位")
            }
            return false
        }
        
        // 验证单号合法性
        if(!OrderValidator.isValidOrderNoInApp(waybillNo)){
            if(isToast){
                ToastUtils.showNotNull(mContext.applicationContext, "请输入正确单号")
            }
            return false
        }
        
        return true
    }

    /**
     * 验证输入信息
     * @param expressNumber 快递单号
     * @param phone 手机号
     * @return 是否有效
     */
    fun checkInput(expressNumber: String, phone: String): Boolean {
        // isToast is left at its default of false, so an invalid waybill returns false with no
        // message, while an invalid phone below does show a toast.
        if (!checkExpressNumber(expressNumber)) {
            return false
        }
        
        if (!checkPhone(phone)) {
            ToastUtils.showNotNull(mContext.applicationContext, "请输入正确手机号")
            return false
        }
        
        return true
    }
    
    /**
     * 上传快递信息列表
     * @param dataList 快递信息列表
     */
    fun uploadInputs(dataList: List<ExpressInputInfo>) {
        // An empty list returns before any loading state or network call.
        if (dataList.isEmpty()) {
            ToastUtils.showNotNull(mContext.applicationContext, "暂无上传数据")
            return
        }
        
        // 显示加载中
        getView()?.showMessage("")
        
        // 上传列表数据
        getModel()?.uploadExpressInputs(dataList, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(t: ResponseBooleanBean) {
                getView()?.hideLoading()
                
                // isExcuteResult alone decides success. excuteMsg is shown when non-null;
                // otherwise the fixed fallback text is shown.
                if (t.isExcuteResult) {
                    // 上传成功
                    ToastUtils.showNotNull(mContext.applicationContext, t.excuteMsg ?: "上传成功")
                    // deleteAll runs only after a successful result and after onUploadSuccess. A
                    // failed result or a transport error leaves the saved entries in place.
                    getView()?.onUploadSuccess()
                    
                    // 删除已保存列表
                    ExpressInputController.deleteAll()
                } else {
                    // 上传失败
                    ToastUtils.showNotNull(mContext.applicationContext, t.excuteMsg ?: "上传失败")
                }
            }

            override fun onError(code: Int, errorMsg: String?) {
                getView()?.hideLoading()
                // errorMsg may be null here and is passed to showNotNull as it is.
                ToastUtils.showNotNull(mContext.applicationContext, errorMsg)
            }
        })
    }
    
    /**
     * 保存上次选中的快递公司名称
     * @param companyName 快递公司名称
     */
    fun saveLastCompany(companyName: String?) {
        // Null or empty names are ignored, so a blank value never replaces the stored company
        // name.
        if(companyName.isNullOrEmpty()) return
        SpUtils.putString(mContext, "LAST_SELECTED_EP_COMPANY", companyName)
    }
    
    /**
     * 开始扫描快递单号
     */
    fun startScan() {
        // mContext is cast to Activity, so a presenter built with any other Context throws
        // ClassCastException here. This starts voice input, and the recognised text is delivered
        // through showScanResult.
        SpeechRecognizerHelper.getInstance().startVoiceInput((mContext as Activity), object : SpeechRecognizerHelper.VoiceListener {
            override fun onError3(error: String) {
                ToastUtils.showSafe(mContext, error)
            }

            override fun onResult(result: String?) {
                // Null or empty recognition results are dropped without any message.
                if (result.isNullOrEmpty()) return
                getView()?.showScanResult(result)
            }
        })
    }
}
