/*
 * Manages phone-number lists split by the category the view reports, and keeps the server and the
 * local YellowWhiteController store in step. The list method sends status-2 copies through the
 * shared YellowListRepository and removes them locally on a true result. The single-number method
 * sends status 0 and inserts a status-1 record on a true result. Both call clearWhiteList before
 * sending and refreshWhiteList in each callback branch. The two fetch methods take lists from the
 * YellowWhiteModel and pass them to showWhiteList.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.controller.YellowWhiteController;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.YellowListRepository;
import app.data.repo.YellowWhiteRepository;
import app.express.contract.YellowWhiteModel;
import app.express.contract.YellowWhiteView;
import app.net.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class YellowWhitePresenter extends BasePresenter<YellowWhiteView, YellowWhiteModel>
        implements app.express.contract.YellowWhitePresenter<YellowWhiteView> {

    public YellowWhitePresenter(Context context) {
        super(context);
    }


    @Override
    public void showYellowWhite(final List<YellowWhiteName> yellowWhiteList) {
        getView().clearWhiteList();
        // New records are built instead of reusing the caller's, copying only the phone number and
        // taking the category from the view with status 2; an empty input sends an empty list.
        final List<YellowWhiteName> whiteBeanList = new ArrayList<>();
        int size = yellowWhiteList.size();
        for (int i = 0; i < size; i++) {
            YellowWhiteName whiteName = new YellowWhiteName();
            whiteName.setPhoneNumber(yellowWhiteList.get(i).getPhoneNumber());
            whiteName.setCategory(getView().getWhiteCount());
            whiteName.setStatus(2);
            whiteBeanList.add(whiteName);
        }

        YellowListRepository.getInstance().updateList(context, whiteBeanList, 2,
                new DataCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                        if (getView() != null) {
                            getView().refreshWhiteList();
                        }
                        ToastUtils.showSafe(context, data.getExcuteMsg());
                        if (data.isExcuteResult())
                            YellowWhiteController.remove(whiteBeanList);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().refreshWhiteList();
                        }
                        ToastUtils.showSafe(context, errMsg);
                    }
                });
    }

    @Override
    public void showYellowWhiteTip(final String yellowWhite) {
        getView().clearWhiteList();
        final List<YellowWhiteName> whiteBeanList = new ArrayList<>();

        YellowWhiteName whiteName = new YellowWhiteName();
        whiteName.setPhoneNumber(yellowWhite);
        whiteName.setCategory(getView().getWhiteCount());
        whiteName.setStatus(0);
        whiteBeanList.add(whiteName);
        // The view is held in a local, so the success callback reads getWhiteCount from the view
        // that was present when the request started, without a null check.
        final YellowWhiteView view = getView();

        YellowListRepository.getInstance().updateList(context, whiteBeanList, 0,
                new DataCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                        if (getView() != null) {
                            getView().refreshWhiteList();
                        }
                        ToastUtils.showSafe(context, data.getExcuteMsg());
                        if (data.isExcuteResult()) {
                            List<YellowWhiteName> whiteNames = YellowWhiteController.findDataByTypeAndPhone(
                                    yellowWhite, view.getWhiteCount());
                            YellowWhiteName libraryBean = new YellowWhiteName();
                            // With no matching local row (null or empty result) a fresh record is
                            // built; otherwise the first match is reused, so with two matches only
                            // the first is updated.
                            if (!(whiteNames != null && whiteNames.size() != 0)) {
                                libraryBean.setPhoneNumber(yellowWhite);
                            } else {
                                libraryBean = whiteNames.get(0);
                            }
                            // Phone, status 1 and the view's category are set in both cases, so a
                            // reused row is overwritten with these values before insert.
                            libraryBean.setPhoneNumber(yellowWhite);
                            libraryBean.setStatus(1);
                            libraryBean.setCategory(view.getWhiteCount());
                            YellowWhiteController.insert(libraryBean);
                            if (getView() != null) {
                                getView().showWhiteItem(libraryBean);
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (getView() != null) {
                            getView().refreshWhiteList();
                            // Unlike showYellowWhite, this error toast appears only while a view
                            // is present.
                            ToastUtils.showSafe(context, errMsg);
                        }
                    }
                });
    }

    @Override
    public void refreshYellowWhite() {
        // Searches by the view's keyword within its current category; clearYellowWhite below
        // fetches the whole category without a keyword.
        getModel().requestYellowWhiteSearch(getView().getWhiteKeyword(), getView().getWhiteCount(),
                new DataCallback<List<YellowWhiteName>>() {
                    @Override
                    public void onSuccess(List<YellowWhiteName> data) {
                        if (getView() != null) {
                            getView().showWhiteList(data);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (getView() != null) {
                            ToastUtils.showSafe(context, errMsg);
                        }
                    }
                });
    }

    @Override
    public void clearYellowWhite() {
        getModel().requestYellowWhite(getView().getWhiteCount(), new DataCallback<List<YellowWhiteName>>() {
            @Override
            public void onSuccess(List<YellowWhiteName> data) {
                if (getView() != null) {
                    getView().showWhiteList(data);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (getView() != null) {
                    ToastUtils.showSafe(context, errMsg);
                }
            }
        });
    }

    @Override
    public YellowWhiteModel createModel() {
        return new YellowWhiteRepository(context);
    }
}
