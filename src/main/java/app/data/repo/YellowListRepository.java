/*
 * Uploads phone numbers to be added to or removed from a server-side list through one shared
 * instance. updateList turns YellowWhiteName entries into upload beans and uses Gson to wrap them
 * into JSON with the request parameters from UserGuard and the device id. It then posts that JSON
 * to the add or remove endpoint that type selects. The add and remove methods also accept
 * ready-made JSON and tolerate a null callback.
 */
package app.data.repo;

import android.content.Context;
import android.util.Log;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.UpdateServicsToList;
import com.brirafen.admin.db.bean.YellowAndWhiteUpBean;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.google.gson.Gson;

import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class YellowListRepository {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it without
     * locking.
     */
    private static volatile YellowListRepository INSTANCE;

    private YellowListRepository() {
    }

    public static YellowListRepository getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (INSTANCE == null) {
            synchronized (ExpressRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YellowListRepository();
                }
            }
        }
        return INSTANCE;
    }

    public void addPhoneToList(Context context, String json, final DataCallback<ResponseBooleanBean> callback) {
        // The JSON string is sent as given; it is not parsed or checked here.
        RequestBody body = JsonBodies.toRequestBody(json);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().addPhones(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean bean) {
                        // A null callback is allowed, and the result is then dropped.
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                        // Failures are logged whether or not a callback was given.
                        Log.e("TGA", code + "---addPhoneToList---->" + msg);
                    }
                });
    }

    public void removePhoneFromList(Context context, String json, final DataCallback<ResponseBooleanBean> callback) {
        RequestBody body = JsonBodies.toRequestBody(json);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().removePhones(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors are passed to the callback only; nothing is logged on this path.
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }
                });
    }

    // type 0 adds the numbers, type 2 removes them; other types do nothing
    public void updateList(Context context, List<YellowWhiteName> names, int type, DataCallback<ResponseBooleanBean> callback) {
        // For any type other than 0 or 2 the JSON is still built, but callback is never called, so
        // a caller waiting on it gets no answer.
        String json = toUploadJson(UserGuard.getRequestParams(context), toBeanList(names), UserGuard.getDeviceId());
        if (type == 0) {
            addPhoneToList(context, json, callback);
        } else if (type == 2) {
            removePhoneFromList(context, json, callback);
        }
    }

    public static List<YellowAndWhiteUpBean> toBeanList(List<YellowWhiteName> names) {
        List<YellowAndWhiteUpBean> arrayList = new ArrayList<>();
        // A null or empty input yields an empty list, never null, and null elements are skipped,
        // so the output may be shorter than the input.
        if (names != null && names.size() > 0) {
            for (YellowWhiteName name : names) {
                YellowAndWhiteUpBean bean = toBean(name);
                if (bean != null) {
                    arrayList.add(bean);
                }
            }
        }
        return arrayList;
    }

    public static YellowAndWhiteUpBean toBean(YellowWhiteName yellowAndWhiteBean) {
        // Only the phone number and category are copied; a null entry gives null, which toBeanList
        // filters out.
        return yellowAndWhiteBean != null ? new YellowAndWhiteUpBean(yellowAndWhiteBean.getPhoneNumber(), yellowAndWhiteBean.getCategory()) : null;
    }

    public static String toUploadJson(Map<String, String> map, List<YellowAndWhiteUpBean> list, String deviceId) {
        // Serializes UpdateServicsToList(map, list, deviceId) with a new Gson instance using
        // default settings.
        return new Gson().toJson(new UpdateServicsToList(map, list, deviceId));
    }
}
