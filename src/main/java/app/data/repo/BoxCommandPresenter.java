/*
 * Sends numbered locker commands to a cabinet controller through SocketTask and fetches bag
 * details over HTTP, reporting each result through a callback. Each socket request wraps a
 * four-digit command code and its arguments in a command object, serializes it with
 * NetworkUtils.toJsonDigest and runs one SocketTask against the given host. Replies pass through
 * parseResponse, where only Code 200 counts as success; other codes reach onError with the command
 * code as the third argument. The busy flag is shared by all requests: isConnected sets it and
 * every socket reply handler clears it.
 */
package app.data.repo;

import android.annotation.SuppressLint;
import android.content.Context;

import com.brirafen.admin.db.BoxBean.BoxC;
import com.brirafen.admin.db.BoxBean.BoxCD;
import com.brirafen.admin.db.BoxBean.BoxInputOrder;
import com.brirafen.admin.db.BoxBean.CloseBoxRsp;
import com.brirafen.admin.db.BoxBean.OpenBoxRsp;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.CmdResponse;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.NetworkUtils;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.BoxModel;
import app.net.callback.DataCallback;
import app.net.callback.ResultCallback;
import app.print.template.SocketTask;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxCommandPresenter extends BaseModel implements BoxModel {
    /**
     * True from an isConnected call that returned false until the next socket reply arrives on any
     * request.
     */
    private boolean busy = false;

    public BoxCommandPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestBagOpen(final String host, int boxNo, final String orderId, final String phone, final String pin, final String bagNumber, int OldOrderGive, final ResultCallback<String> callback) {
        // Success only checks for Code 200 and reports the literal "true"; commands 1009, 1008 and
        // 1001 handle their replies the same way.
        String cmd = NetworkUtils.toJsonDigest(new BoxInputOrder("1006", boxNo, orderId, phone, pin, bagNumber, OldOrderGive));
        SocketTask task = new SocketTask(host, cmd, new SocketTask.SocketCallback() {
            @Override
            @SuppressLint(value = {"DefaultLocale"})
            public void onReceive(String json) {
                // Cleared before parsing, so an error reply also frees the presenter for the next
                // isConnected check.
                busy = false;
                CmdResponse CmdResponse = parseResponse(json);
                if (CmdResponse.getCode() == 200) {
                    callback.onSuccess("true");
                } else {
                    // Passing the command code as the third argument lets one shared callback tell
                    // which command failed; a socket failure arrives here as -1 with the timeout
                    // message from parseResponse.
                    callback.onError(CmdResponse.getCode(), CmdResponse.getMsg(), 1006);
                }
            }
        });
        // The execute argument is ignored; SocketTask uses the host and command given to its
        // constructor.
        task.execute("");

    }

    @Override
    public void requestBoxOpen(String host, int num, final ResultCallback<String> callback) {
        BoxCD cmdEntity = new BoxCD("1009", num);
        String cmd = NetworkUtils.toJsonDigest(cmdEntity);
        SocketTask task = new SocketTask(host, cmd, new SocketTask.SocketCallback() {
            @Override
            @SuppressLint(value = {"DefaultLocale"})
            public void onReceive(String json) {
                busy = false;
                CmdResponse CmdResponse = parseResponse(json);
                if (CmdResponse.getCode() == 200) {
                    callback.onSuccess("true");
                } else {
                    callback.onError(CmdResponse.getCode(), CmdResponse.getMsg(), 1009);
                }
            }
        });
        task.execute("");
    }

    @Override
    public void requestOpenBox(String host, int num, final ResultCallback<OpenBoxRsp> callback) {
        BoxCD c1005 = new BoxCD("1005", num);
        String cmd = NetworkUtils.toJsonDigest(c1005);
        SocketTask task = new SocketTask(host, cmd, new SocketTask.SocketCallback() {
            @Override
            @SuppressLint(value = {"DefaultLocale"})
            public void onReceive(String json) {
                busy = false;
                CmdResponse CmdResponse = parseResponse(json);
                if (CmdResponse.getCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A missing OpenedNum and a missing IsOpened both read as 0.
                        int OpenedNum = jsonObject.has("OpenedNum") ? jsonObject.optInt("OpenedNum") : 0;
                        int IsOpened = jsonObject.optInt("IsOpened");
                        callback.onSuccess(new OpenBoxRsp(OpenedNum, IsOpened));
                    } catch (JSONException e) {
                        // parseResponse already parsed this same text to find Code 200, so this
                        // catch is only required by the checked exception; it would report -1 with
                        // an empty message.
                        callback.onError(-1, "", 1005);
                    }

                } else {
                    callback.onError(CmdResponse.getCode(), CmdResponse.getMsg(), 1005);
                }
            }
        });
        task.execute("");
    }

    @Override
    public void requestBoxLock(String host, int num, final ResultCallback<String> callback) {
        BoxCD c1008 = new BoxCD("1008", num);
        String cmd = NetworkUtils.toJsonDigest(c1008);
        SocketTask task = new SocketTask(host, cmd, new SocketTask.SocketCallback() {
            @Override
            @SuppressLint(value = {"DefaultLocale"})
            public void onReceive(String json) {
                busy = false;
                CmdResponse CmdResponse = parseResponse(json);
                if (CmdResponse.getCode() == 200) {
                    callback.onSuccess("true");
                } else {
                    callback.onError(CmdResponse.getCode(), CmdResponse.getMsg(), 1008);
                }
            }
        });
        task.execute("");
    }

    @Override
    public void release() {

    }

    /**
     * Code is required: non-JSON text, such as the timeout string SocketTask substitutes on socket
     * errors, or a reply without Code becomes -1 with the timeout message; a missing Msg becomes
     * an empty string.
     */
    public CmdResponse parseResponse(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            int code = jsonObject.getInt("Code");
            String msg = jsonObject.optString("Msg");
            return new CmdResponse(code, msg);
        } catch (JSONException e) {
            e.printStackTrace();
            return new CmdResponse(-1, "网络连接超时");
        }
    }

    @Override
    public void requestBagInfo(Map<String, String> params, String token,  DataCallback<BagInformationBean> callback) {
        // Must run before toJson, since params is serialized right after and the return value of
        // sign is not used.
        RequestSigner.sign(params,token);
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(params));
        // Errors here carry only a code and message, without the command code that the socket
        // requests pass.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getShortTimeoutApi().getBagInfo(body))
                    .subscribe(new ApiErrorObserver<BagInformationBean>() {
                        @Override
                        public void onSuccess(BagInformationBean s) {
                            callback.onSuccess(s);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            callback.onError(code, msg);
                        }
                    });
    }

    @Override
    public void requestCloseBox(String host, int num, final ResultCallback<CloseBoxRsp> callback) {
        // Unlike 1005, the success path for 1007 also reads BoxNo, OrderId and Phone from the
        // reply.
        BoxCD c1007 = new BoxCD("1007", num);
        String cmd = NetworkUtils.toJsonDigest(c1007);
        SocketTask task = new SocketTask(host, cmd, new SocketTask.SocketCallback() {
            @Override
            @SuppressLint(value = {"DefaultLocale"})
            public void onReceive(String json) {
                busy = false;
                CmdResponse CmdResponse = parseResponse(json);
                if (CmdResponse.getCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A missing BoxNo reads as 0, and a missing OrderId or Phone reads as an
                        // empty string.
                        int boxNo = jsonObject.optInt("BoxNo");
                        String OrderId = jsonObject.optString("OrderId");
                        String Phone = jsonObject.optString("Phone");
                        int OpenedNum = jsonObject.has("OpenedNum") ? jsonObject.optInt("OpenedNum") : 0;
                        // Lets CloseBoxRsp tell a missing OpenedNum from an explicit 0, which the
                        // OpenedNum value alone cannot show.
                        boolean hasO = jsonObject.has("OpenedNum");
                        callback.onSuccess(new CloseBoxRsp(boxNo, OrderId, Phone, OpenedNum, hasO));
                    } catch (JSONException e) {
                        callback.onError(-1, "", 1007);
                    }

                } else {
                    callback.onError(CmdResponse.getCode(), CmdResponse.getMsg(), 1007);
                }

            }
        });
        task.execute("");
    }

    @Override
    public boolean isConnected() {

        // Works as test-and-set: a false return also marks the presenter busy, so calls go false,
        // then true, until a reply clears busy and the next call gets false again.
        if (busy) {
            return true;
        } else {
            busy = true;
            return false;
        }
    }

    @Override
    public void requestBoxStatus(String host, final ResultCallback<String> callback) {
        // Status command 1001 carries no box number.
        BoxC box = new BoxC("1001");
        String cmd = NetworkUtils.toJsonDigest(box);
        SocketTask task = new SocketTask(host, cmd, new SocketTask.SocketCallback() {
            @Override
            public void onReceive(String json) {
                busy = false;
                CmdResponse CmdResponse = parseResponse(json);
                if (CmdResponse.getCode() == 200) {
                    callback.onSuccess("true");
                } else {
                    callback.onError(CmdResponse.getCode(), CmdResponse.getMsg(), 1001);
                }
            }
        });
        task.execute("");
    }
}
