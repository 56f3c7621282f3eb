/*
 * Pulls base data from the server into the local database each time the service is started.
 * startSync checks that a user with a real account and station is stored, then fires three
 * independent requests. General sync data is handed to a background task, the province-city-area
 * tree replaces the stored one, and express companies are inserted. The requests run
 * asynchronously, so their completions can arrive in any order.
 */
package com.brirafen.admin.service.impl;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import app.print.template.SyncDataTask;
import com.brirafen.admin.db.bean.GetSyncDataBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.Areas;
import com.brirafen.admin.db.entity.Citys;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.dynetlib.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class TakeServiceDataService extends Service {

    private Context context;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The context is set before the sync so the request builders and callbacks below have it.
        context = this;
        startSync();
        return super.onStartCommand(intent
                , flags, startId);
    }

    private void startSync() {
        UserInfo userInfo = UserInfoController.findUserInfo();
        // Account id "0" is treated like a missing account.
        if (userInfo == null || StringUtils.isEmpty(userInfo.getAccountId()) || userInfo.getAccountId().equals("0")) {
            Log.e("TGA", "startTakeServiceData----------->用户为空");
            return;
        }
        if (userInfo.getStationFirst() == null) {
            Log.e("TGA", "startTakeServiceData----------->站点为空a");
            return;
        }
        // Syncing needs the first station to have a non-empty id other than "0"; otherwise only a
        // log entry is written.
        if (!StringUtils.isEmpty(userInfo.getStationFirst().getStationId()) && !userInfo.getStationFirst().getStationId().equals("0")) {
            Log.e("TGA", "----------->开始同步基础数据");
            fetchSyncData();
            fetchPcaData();
            fetchExpressCompanies();
        } else {
            Log.e("TGA", "startTakeServiceData----------->站点为空b");
            return;
        }

    }

    private void fetchSyncData() {
        RequestBody body;
        body = RequestParams.buildBody(ParamUtils.getSyncParams(context), ParamUtils.getDefaultBody());
        // On success the response is processed by a SyncDataTask on the shared thread-pool
        // executor, off the callback thread.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getSyncData(body)).subscribe(new ResponseCallback<GetSyncDataBean>() {
            @Override
            public void onSuccess(GetSyncDataBean baseRespose) {
                new SyncDataTask(context) {
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, baseRespose);
            }

            @Override
            public void onError(int errorStatus, String baseRespose) {
                // Failures are only logged; no retry is scheduled.
                Log.e("TGA", errorStatus + "-TakeServiceDataService"
                        + "  GetSyncData" + "-" + baseRespose);
            }
        });

    }

    private void fetchPcaData() {
        RequestBody body;
        body = RequestParams.buildBody(ParamUtils.getSyncParams(context), ParamUtils.getDefaultBody());
        Log.e("TGA", "--------------------->getPCAData");
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getPcaData(body)).subscribe(new ResponseCallback<List<Province>>() {
            @Override
            public void onSuccess(List<Province> response) {
                // Stored areas are cleared before the response is checked, so an empty or null
                // response leaves the tables empty.
                PCAController.deleteAll();
                if (response != null && response.size() > 0) {

                    // Provinces whose name contains any of three listed region names are removed
                    // in place. i is decremented after a removal so the element shifted into that
                    // slot is also checked. For example, removing index 1 of [A, X, B] makes B the
                    // new index 1, which the next pass reads.
                    for (int i = 0; i < response.size(); i++) {
                        if (response.get(i).getName().contains("香港")
                                || response.get(i).getName().contains("澳门")
                                || response.get(i).getName().contains("台湾")) {
                            response.remove(i);
                            i--;
                        }
                    }
                    // Provinces are inserted first. Then every city of every province and every
                    // area of every city are flattened into two lists and inserted in bulk.
                    PCAController.insertProvinces(response);
                    List<Citys> citys = new ArrayList<Citys>();
                    List<Areas> areas = new ArrayList<Areas>();
                    for (int i = 0; i < response.size(); i++) {

                        citys.addAll(response.get(i).getCity());
                        for (int j = 0; j < response.get(i).getCity().size(); j++) {
                            areas.addAll(((Citys) response.get(i).getCity().get(j)).getArea());
                        }
                    }
                    PCAController.insertCitys(citys);
                    PCAController.insertAreas(areas);
                }
            }

            @Override
            public void onError(int errorStatus, String baseRespose) {
                Log.e("TGA", errorStatus + "-TakeServiceDataService"
                        + "  getPCAData" + "-" + baseRespose);
            }
        });
    }




    private void fetchExpressCompanies() {
        final List<ExpressCompany> companies = new ArrayList<>();
        // This request uses the base parameters with an empty body string rather than the sync
        // parameters.
        RequestBody body = RequestParams.buildBody(ParamUtils.getBaseParams(context), "");
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getExpressCompanies(body)).subscribe(new ResponseCallback<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> expressCompanies) {
                if (expressCompanies != null && expressCompanies.size() > 0) {
                    for (int i = 0; i < expressCompanies.size(); i++) {
                        // Each company is tagged with category 2 before insert; a null or empty
                        // response leaves the stored companies untouched.
                        expressCompanies.get(i).setCategory(2);
                    }
                    companies.addAll(expressCompanies);
                    ExpressCompanyDaoManager.insertExppress(companies);
                }
            }

            @Override
            public void onError(int errorStatus, String errorMessage) {
                Log.e("TGA", errorMessage + "-----a-->" + errorStatus);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
