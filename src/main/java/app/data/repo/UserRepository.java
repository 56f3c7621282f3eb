/*
 * Handles login-related data. It checks a phone number and password and stores a keyed hash of
 * them in shared preferences, and it sends the phone number with an encrypted password to the API
 * to fetch a UserLogo. The request's observer is kept in a field so that release can dispose of
 * the latest call when the presenter is torn down.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.basic.core.BaseApplication;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import app.net.callback.DataCallback;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.UserLogoModel;

import java.util.Map;

import lib.common.util.crypto.ShaSecret;

import okhttp3.RequestBody;

/**
 * 用户数据仓库
 */
public class UserRepository extends BaseModel implements UserLogoModel {

    /**
     * Holds only the most recent request's observer; starting a new upload replaces it, so release
     * disposes of only that one.
     */
    private ApiErrorObserver<UserLogo> pendingCall;

    public UserRepository(Context context) {
        super(context);
    }

    @Override
    public void release() {
        // The null check covers release being called before any upload was started.
        if (pendingCall != null) {
            pendingCall.dispose();
        }
    }

    @Override
    public String buildLogoUrl(String userName, String userPass) {
        // Both arguments must be non-null. An 11-character name with a password of at least 4
        // characters passes; for example, a 10-character name returns an empty string and stores
        // nothing.
        if (!userName.equals("") && userName.length() == 11 && !userPass.equals("") && userPass.length() >= 4) {
            // The stored value is an HMAC-SHA256 built from the name and password under the key
            // "HIDE_USER_PASS", overwriting any earlier value.
            SpUtils.putString(BaseApplication.Companion.getApp(), "HIDE_USER_PASS", ShaSecret.hmacSha256(userName, userPass));
            return "1";
        }
        return "";
    }

    @Override
    public void uploadUserLogo(String userPhone, String resolution, String currentTime,
                               String startTime, String endTime, String userName,
                               String userPass, String deviceId, DataCallback<UserLogo> callback) {
        // The password is sent in the form encryptPassword gives back, never as typed. The other
        // arguments are not part of the request.
        String p = RequestSigner.encryptPassword(userName, userPass);
        Map map = UserGuard.getSignedParams(context);
        map.put("Phone", userName);
        map.put("Password", p);
        RequestSigner.appendSign(map, "");
        RequestBody requestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map));

        // No schedulers are set here, so the callback thread is whatever handleResponse's stream
        // uses.
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().getUserLogo(requestBody)
        ).subscribe(pendingCall = new ApiErrorObserver<UserLogo>() {
            @Override
            public void onSuccess(UserLogo userLogo) {
                callback.onSuccess(userLogo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }
}
