/*
 * Loads the yellow and white name lists from the main API and keeps the entries of one category in
 * a local database through YellowWhiteController. A successful fetch filters the server list by
 * the requested type, replaces that type's stored rows and returns the filtered list. A failed
 * fetch returns whatever is already stored. Searches by phone number read only the local copy, so
 * they reflect the last successful fetch.
 */
package app.data.repo;

import android.content.Context;
import android.util.Log;

import com.brirafen.admin.db.controller.YellowWhiteController;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import app.net.callback.DataCallback;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.YellowWhiteModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 黄白名单数据仓库 - 使用 YellowWhiteController 缓存模式
 */
public class YellowWhiteRepository extends BaseModel implements YellowWhiteModel {

    public YellowWhiteRepository(Context context) {
        super(context);
    }

    @Override
    public void release() {
        // No pending call to release
    }

    @Override
    public void requestYellowWhite(int type, DataCallback<List<YellowWhiteName>> callback) {
        // The request carries only the standard user parameters; the type is not sent, and the
        // whole list comes back.
        RequestBody requestBody = RequestParams.buildBody(UserGuard.getRequestParams(context), UserGuard.getDeviceId());

        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().getYellowWhiteList(requestBody)
        ).subscribe(new ApiErrorObserver<List<YellowWhiteName>>() {
            @Override
            public void onSuccess(List<YellowWhiteName> listBeans) {
                Log.e("TGA", new Gson().toJson(listBeans) + "----平台----->");

                // Keeps only entries whose category equals the requested type. For example, with
                // type 1 a list of categories 1, 2 and 1 keeps two entries.
                List<YellowWhiteName> listTemp = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).getCategory() == type) {
                        listTemp.add(listBeans.get(i));
                    }
                }
                // Old rows of this type are removed before insertion, so the table ends up holding
                // exactly the filtered list; other types are left alone.
                YellowWhiteController.remove(YellowWhiteController.getAllDataByType(type));
                YellowWhiteController.insert(listTemp);
                Log.e("TGA", new Gson().toJson(YellowWhiteController.getAllDataByType(type)) + "-----数据库---->");
                callback.onSuccess(listTemp);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A network or API error is reported as success with the cached rows, so callers
                // never see onError from this method.
                callback.onSuccess(YellowWhiteController.getAllDataByType(type));
                Log.e("TGA", errorCode + "-getYellowAllData-" + errorMsg);
            }
        });
    }

    @Override
    public void requestYellowWhiteSearch(String phone, int type, DataCallback<List<YellowWhiteName>> callback) {
        // Answered synchronously from the local database with no network call.
        callback.onSuccess(YellowWhiteController.searchIsYellowToList(phone, type));
    }
}
