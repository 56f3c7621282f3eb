/*
 * Runs a one-shot sync of base data from the server into local storage each time the service is
 * started: sync data, province/city/area data, express companies and station mobile numbers.
 * onStartCommand calls startSync, which checks the stored user and station and only then fires the
 * four requests one after another. Each request is asynchronous, so only the order they are sent
 * in is fixed, not the order they finish. Results are written through the controller and
 * DAO-manager objects. The mobile sync pages through the data by having each successful page
 * request the next.
 */
package com.brirafen.admin.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.AsyncTask
import android.os.IBinder
import android.util.Log
import app.print.template.SyncDataTask
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.GetSyncDataBean
import com.brirafen.admin.db.bean.MobileParent
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.MobileController
import com.brirafen.admin.db.controller.PCAController
import com.brirafen.admin.db.controller.UserInfoController
import com.brirafen.admin.db.entity.Areas
import com.brirafen.admin.db.entity.Citys
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.MobileInfo
import com.brirafen.admin.db.entity.Province
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyViewModel
import com.brirafen.admin.view.activity.mine.expresscompany.post.ExpressCompanyPostViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.client.ApiTransformers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TakeServiceDataService:Service(){

    /**
     * Log tag taken from the class's simple name; the nested callback also reads it through its
     * service reference.
     */
    private val TAG = TakeServiceDataService::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Binding is not supported; the service is used only through startService.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any exception thrown while setting up the requests is caught and printed, so a bad state
        // does not crash the start call.
        try {
            startSync()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun startSync() {
        // Every guard below returns without syncing anything. An account id or station id that is
        // empty or equal to "0" counts the same as missing.
        val userInfo = UserInfoController.findUserInfo()
        if (userInfo == null || OrderValidator.isEmpty(userInfo.accountId) || userInfo.accountId == "0") {
            Log.e("TGA", "startTakeServiceData----------->用户为空")
            return
        }
        if (userInfo.stationFirst == null) {
            Log.e("TGA", "startTakeServiceData----------->站点为空a")
            return
        }
        if (OrderValidator.isEmpty(userInfo.stationFirst.stationId) || userInfo.stationFirst.stationId == "0") {
            Log.e("TGA", "startTakeServiceData----------->站点为空b")
            return
        }

        Log.e(TAG, "----------->开始同步基础数据")

        // The application instance is read by syncPcaData and syncExpressCompanies, so the sync
        // stops here if it is null.
        if (MyApplication.getApplication() == null) {
            Log.e(TAG, "startTakeServiceData----------->getApplication null")
            return
        }

        // The four calls only start requests and return at once; none of them waits for another.
        requestSyncData()
        syncPcaData()
        syncExpressCompanies()
        requestStationMobile(1)
    }


    private fun syncExpressCompanies() {
        // This list is passed to the callback, which fills it and inserts it, so it is only read
        // after the response arrives.
        var list = arrayListOf<ExpressCompany>()
        var map = UserGuard.getHeaderParams(MyApplication.getApplication())
        var body = RequestParams.buildBody(map, UserGuard.getDeviceId())
        HttpApiHelper.getInstance().mainApi
                .getExpressCompanies(body)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.handleResponse())
                .subscribe(ExpressCompanyCallback(list, this))


        var companyPostViewModel =  ExpressCompanyPostViewModel()
        // The view model request is switched to the main dispatcher inside a GlobalScope
        // coroutine, so it is not tied to the service's lifetime.
        GlobalScope.launch {
            withContext(Dispatchers.Main){
                companyPostViewModel.requestAllStationExpressList()
            }
        }
        var viewModel =  ExpressCompanyViewModel()
        viewModel.getExpressCompanyData()
    }

    /**
     * 分页同步站点手机号，每页100条，成功后继续请求下一页
     */
    private fun requestStationMobile(page:Int) {
        // The page and size are added to the base user parameters. The device id check then stops
        // the whole chain before any request is sent.
        var params = UserGuard.getBaseParamsHaveUserInfo(this)
        params.put("Page", page.toString())
        params.put("Size", "100")
        if (OrderValidator.isEmpty(UserGuard.getDeviceId()))
            return

        var body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi
                .getStationMobile(body))
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiErrorObserver<MobileParent>() {
                    override fun onSuccess(data: MobileParent) {
                        // Parsing and database writes run on the Default dispatcher rather than
                        // the thread that delivered the response.
                        GlobalScope.launch(Dispatchers.Default) {
                            Log.e("getStationMobile", Thread.currentThread().name)
                            Log.e("getStationMobile", "-------Insert start---------")
                            // The table is cleared only when page 1 succeeds, even if that page is
                            // empty, so an empty first response leaves no rows. Later pages
                            // append.
                            if(page == 1) MobileController.deleteAll() //第一页进行删除操作
                            val listData = data.ListData
                            // An empty page is the only end of the paging chain. A failed request
                            // also ends it, through onError.
                            if (listData.isNullOrEmpty()) {
                                Log.e("getStationMobile", "-------Insert end---------")
                                return@launch
                            }
                            var list = arrayListOf<MobileInfo>()
                            listData.forEach {
                                // Numbers that are not exactly 11 characters long are skipped, and
                                // the rest of the page is still processed.
                                if (it.Mobile.length != 11) {
                                    return@forEach
                                }
                                // The prefix and suffix are the first three and last four
                                // characters; for example "13812345678" gives "138" and "5678". A
                                // null Times becomes 0.
                                val itemMobile = MobileInfo(it.Mobile, it.Mobile.substring(0, 3),
                                        it.Mobile.substring(7, 11), it.Times?:0)
                                list.add(itemMobile)
                            }
                            MobileController.insert(list)
                            // The next page is requested even if every number on this page was
                            // skipped and the list inserted was empty.
                            requestStationMobile(page + 1)
                        }
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        Log.e("getStationMobile", errorMsg)
                    }
                })
    }

    @SuppressLint("StaticFieldLeak")
    private fun requestSyncData() {
        var params = UserGuard.getBaseParamsHaveUserInfo(this)
        if (OrderValidator.isEmpty(UserGuard.getDeviceId()))
            return

        var body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi
                .getSyncData(body))
                .subscribe(object : ApiErrorObserver<GetSyncDataBean>() {
                    override fun onSuccess(data: GetSyncDataBean) {
                        // An anonymous subclass of SyncDataTask receives the response and
                        // processes it on the thread-pool executor. It can therefore run in
                        // parallel with other AsyncTasks.
                        val extends = object : SyncDataTask(MyApplication.getApplication()){

                        }
                        extends.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data)
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        Log.e(TAG, "$code-TakeServiceDataService  GetSyncData-$errorMsg")
                    }

                })
    }

    private fun syncPcaData() {
        // The application context is used here, while the other requests pass the service itself.
        var params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        if (OrderValidator.isEmpty(UserGuard.getDeviceId()))
            return

        var body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.getInstance().mainApi.getPcaData(body)
                .subscribeOn(Schedulers.io())
                .compose(ApiTransformers.handleResponse())
                .subscribe(object : ApiErrorObserver<List<Province>>() {
                    override fun onSuccess(any: List<Province>?) {
                        // Existing province/city/area rows are deleted before the response is
                        // checked, so a null or empty list leaves the tables empty.
                        PCAController.deleteAll()
                        if(any.isNullOrEmpty()) return
                        // Copied into a mutable list so that entries can be removed before insert.
                        var provinces: ArrayList<Province?> = ArrayList(any)
                        if (provinces.size > 0) {

                            //=========================删除港、澳、台===========================
                            val it = provinces.listIterator()
                            // Any province whose name contains one of the three listed names is
                            // removed through the iterator. Removing through the iterator avoids a
                            // ConcurrentModificationException while looping.
                            while (it.hasNext()) {
                                val province = it.next()
                                if (province!!.name.contains("香港") || province!!.name.contains("澳门")
                                        || province!!.name.contains("台湾"))
                                    it.remove()
                            }
                            //=========================删除港、澳、台===========================
                            PCAController.insertProvinces(provinces)
                            val cityList = ArrayList<Citys>()
                            val areaList = ArrayList<Areas>()
                            // Cities and areas are flattened across all remaining provinces, with
                            // null lists treated as empty. For example, two provinces with 3 and 2
                            // cities of 4 areas each give 5 cities and 20 areas.
                            for (provinceItem in provinces) {
                                val cityItems = if (provinceItem?.city == null) ArrayList<Citys>() else provinceItem.city
                                cityList.addAll(cityItems)
                                for (cityItem in cityItems) {
                                    val areaItems = if (cityItem?.area == null) ArrayList<Areas>() else cityItem.area
                                    areaList.addAll(areaItems)
                                }
                            }
                            // Provinces, cities and areas are inserted as three separate batches,
                            // in that order.
                            PCAController.insertCitys(cityList)
                            PCAController.insertAreas(areaList)
                        }
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        Log.e(TAG, "$code-TakeServiceDataService  getPCAData-$errorMsg")
                    }

                })
    }

    /**
     * 快递公司列表回调，标记分类后存入本地
     */
    private class ExpressCompanyCallback(private var results: MutableList<ExpressCompany>,
                                         private val service: TakeServiceDataService)
        : ApiErrorObserver<List<ExpressCompany>>() {

        /**
         * Marks every returned company with category 2, appends the companies to the shared
         * results list and inserts that whole list. A null or empty response inserts nothing.
         */
        override fun onSuccess(any: List<ExpressCompany>?) {

            if (any.orEmpty().isEmpty()) return
            any?.let { list ->
                val infosSize = list.size
                var i = 0
                while (i < infosSize) {
                    list[i].category = 2
                    i++
                }

                results.addAll(list)
                ExpressCompanyDaoManager.insertExpress(results)
            }
        }

        override fun onError(code: Int, errorMsg: String) {
            // Errors are only logged, under the owning service's tag; nothing is retried.
            Log.e(service.TAG, "$errorMsg-----a-->$code")
        }
    }
}
