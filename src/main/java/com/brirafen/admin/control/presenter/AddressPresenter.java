/*
 * Sends bind, unbind and keyword lookup requests for an address that is typed as text or read by
 * OCR, and shows the replies in an AnalyzeView. Each request merges UserGuard's common params with
 * the view's own and first resets the view. On reply it refreshes the view, then shows the result
 * or toasts a message. Callbacks check that the view is still there before touching it.
 * updateRegionState feeds selectRegion, either directly or after joining OCR words. setRegions
 * fills three index-aligned province, city and area lists from the local database, and
 * dismissRegionPicker sets up OCR before the view enables analysis.
 */
package com.brirafen.admin.control.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.ocr.sdk.exception.OCRError;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.AnalyzeParterBean;
import com.brirafen.admin.db.bean.BaiduOcrBean;
import com.brirafen.admin.db.bean.RegionInfo;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.Areas;
import com.brirafen.admin.db.entity.Citys;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.ParterApiModel;
import app.express.contract.AnalyzeModel;
import app.express.contract.AnalyzeView;
import app.express.contract.RegionPresenter2;
import app.net.callback.DataCallback;

import app.ocr.client.api.OcrCallback;
import app.ocr.client.api.OcrManager;
import app.ocr.client.api.result.OcrResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressPresenter extends BasePresenter<AnalyzeView, AnalyzeModel> implements RegionPresenter2<AnalyzeView> {

    public AddressPresenter(Context context) {
        super(context);
    }

    @Override
    public AnalyzeModel createModel() {
        return new ParterApiModel(context);
    }


    @Override
    public void reloadRegions() {
        // Returns before any request when no view is attached, because part of the params is read
        // from the view.
        if (!isViewAttached()) return;
        getView().resetAnalyzeView();
        Map<String, String> params = UserGuard.getRequestParams(context);
        // View params are merged after the common ones, so a key present in both takes the view's
        // value.
        params.putAll(getView().getAnalyzeParams());
        getModel().bindParter(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (!isViewAttached()) return;
                getView().refreshAnalyze();
                // isExcuteResult separates a server-side refusal, whose message is toasted, from
                // success; transport failures arrive through onError instead.
                if (data.isExcuteResult()) {
                    getView().finishAnalyze();
                } else {
                    ToastUtils.showNotNull(context, data.getExcuteMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;
                getView().refreshAnalyze();
                ToastUtils.showNotNull(context, msg);
            }
        });
    }

    @Override
    public void requestRegionUpdate(long id) {
        if (!isViewAttached()) return;
        getView().resetAnalyzeView();
        Map<String, String> params = UserGuard.getRequestParams(context);
        // Id is put before the view's params, so a view param also named Id would replace it.
        params.put("Id", "" + id);
        params.putAll(getView().getAnalyzeParams());
        getModel().unbindParter(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (!isViewAttached()) return;
                getView().refreshAnalyze();
                if (data.isExcuteResult()) {
                    getView().clearAnalyzeParter();
                } else {
                    ToastUtils.showNotNull(context, data.getExcuteMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;
                getView().refreshAnalyze();
                ToastUtils.showNotNull(context, msg);
            }
        });
    }

    @Override
    public void selectRegion(String address) {
        Map<String, String> param = UserGuard.getParams(getView());
        param.put("Keyword", address);
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // Without a logged-in user there is no token for the request, so the lookup is skipped
        // without any message.
        if (userInfo == null) return;
        if (!isViewAttached()) return;
        getView().resetAnalyzeView();
        getModel().loadAnalyzeParter(param, userInfo.getToken(), new DataCallback<AnalyzeParterBean>() {
            @Override
            public void onSuccess(AnalyzeParterBean data) {
                if (getView() != null) {
                    getView().refreshAnalyze();
                    getView().showAnalyzeParter(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().refreshAnalyze();
                }
                // The toast is shown even after the view has gone; only the view refresh is
                // guarded.
                ToastUtils.showNotNull(context, msg);
            }
        });
    }

    @Override
    public void updateRegionState(boolean flag, String content) {
        if (flag) {
            selectRegion(content);
        } else {
            StringBuilder builder = new StringBuilder();
            try {
                // When flag is false the content is OCR JSON. The words of each words_result entry
                // are joined in order with no separator, e.g. entries "No.5 Main St" and "Unit 2"
                // give "No.5 Main StUnit 2".
                BaiduOcrBean bean = new Gson().fromJson(content, BaiduOcrBean.class);
                for (int i = 0; i < bean.getWords_result().size(); i++) {
                    builder.append(bean.getWords_result().get(i).getWords());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            selectRegion(builder.toString());
            if (isViewAttached()) {
                // The view is shown the trimmed text, while the search above used it untrimmed.
                getView().showAnalyzeMessage(builder.toString().trim());
            }
        }
    }

    @Override
    public void setRegions(ArrayList<RegionInfo> provinces, ArrayList<List<RegionInfo>> cities, ArrayList<List<List<RegionInfo>>> areas) {
        // provinces, cities and areas are only appended to, never cleared, and stay index-aligned:
        // cities.get(i) holds the cities of provinces.get(i) and areas.get(i).get(j) the areas of
        // city j. A null or empty province list leaves all three unchanged.
        List<Province> provinceList = PCAController.findAllProvinces();
        List<Citys> citysList = new ArrayList<>();
        List<Areas> areasList = new ArrayList<>();
        Log.e("FFFFF", "----888---" + new Gson().toJson(provinceList));
        if (provinceList != null && provinceList.size() != 0) {
            for (int i = 0; i < provinceList.size(); i++) {
                // A province passes its own id as both of the first two RegionInfo arguments.
                // Every id is read with Integer.parseInt, so a non-numeric id throws
                // NumberFormatException.
                provinces.add(new RegionInfo(Integer.parseInt(provinceList.get(i).getId()), Integer.parseInt(provinceList.get(i).getId()), provinceList.get(i).getName()));
                citysList.addAll(provinceList.get(i).getCity());
                List<RegionInfo> city = new ArrayList<>();
                List<List<RegionInfo>> area = new ArrayList<>();
                if (provinceList.get(i).getCity().size() > 0) {
                    for (int j = 0; j < provinceList.get(i).getCity().size(); j++) {
                        areasList.addAll(provinceList.get(i).getCity().get(j).getArea());
                        // A city entry carries the city id and its province id, and each area
                        // entry below carries the area id and the city id, e.g. area 110101 under
                        // city 1101 becomes (110101, 1101, name).
                        city.add(new RegionInfo(Integer.parseInt(provinceList.get(i).getCity().get(j).getId()), Integer.parseInt(provinceList.get(i).getCity().get(j).getProvinceId()), provinceList.get(i).getCity().get(j).getName()));
                        List<RegionInfo> areas1 = new ArrayList<>();
                        if (provinceList.get(i).getCity().get(j).getArea().size() > 0) {
                            for (int k = 0; k < provinceList.get(i).getCity().get(j).getArea().size(); k++) {
                                areas1.add(new RegionInfo(Integer.parseInt(provinceList.get(i).getCity().get(j).getArea().get(k).getId())
                                        , Integer.parseInt(provinceList.get(i).getCity().get(j).getId())
                                        , provinceList.get(i).getCity().get(j).getArea().get(k).getName()));
                            }
                        } else {
                            // A city with no areas gets one placeholder area with id 0 and an
                            // empty name, so areas.get(i).get(j) is never empty.
                            areas1.add(new RegionInfo(0, Integer.parseInt(provinceList.get(i).getCity().get(j).getId()), ""));
                        }
                        area.add(areas1);
                    }
                } else {
                    // A province without cities gets one city entry with id 0 and an empty name,
                    // holding one such area, so every province keeps its place in cities and areas.
                    city.add(new RegionInfo(0, Integer.parseInt(provinceList.get(i).getId()), ""));
                    List<RegionInfo> areas1 = new ArrayList<>();
                    areas1.add(new RegionInfo(0, 0, ""));
                    area.add(areas1);
                }
                cities.add(city);
                areas.add(area);
            }

        }
    }

    /**
     * 初始化文字识别，成功后允许识别
     */
    @Override
    public void dismissRegionPicker() {
        OcrManager.getInstance(context).initWithKeys(new OcrCallback<OcrResult>() {

            @Override
            public void onError(OCRError error) {

                error.printStackTrace();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // One specific network-error message is replaced by a fixed prompt asking
                        // the user to check the connection; any other message is shown as it is.
                        if ("[283504] Network error".equals(error.getMessage())) {
                            ToastUtils.showNotNull(context, "网络异常，请检查网络连接");
                        } else {
                            ToastUtils.showNotNull(context, error.getMessage());
                        }
                    }
                });

            }

            @Override
            public void onResult(OcrResult result) {
                result.getValue();
                if (isViewAttached()) {
                    // This is the only place this presenter enables analysis in the view.
                    getView().setAnalyzeEnabled(true);
                }
            }
        }, context.getApplicationContext(), "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }
}
