/*
 * Shows one agreement or notice page chosen by the "web_type" intent extra. Type 3 shows coupon
 * rule text from the intent in a TextView, type -1 opens a link passed in the intent, and other
 * types ask the server for the page address through getRule and load it in the WebView.
 * getTitleText stores webType, so it must run before initView and initData, which branch on it.
 * onDestroy tears the WebView down and nulls it, so a server reply arriving later makes loadPage
 * do nothing.
 */
package com.brirafen.admin.view.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.MyRule;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.AppConfig;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.courier.rx.CourierApi;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.Map;

import okhttp3.RequestBody;

public class WebViewActivity extends BaseManyActivity {

    @BindView(R.id.webview_policy)
    WebView webView;

    @BindView(R.id.tv_content)
    TextView textView;

    String couponRule = "";

    int webType;
    /**
     * Fallback page, shown only if no link extra or server reply replaces it.
     */
    String url = AppConfig.baseUrl + "/jdregisterprotocol.html";

    @Override
    protected void initView() {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        //设置Cache的size
        settings.setAppCacheMaxSize(1024 * 1024);
        //设置Cache的路径
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }

        });
        // Loads whatever url holds when this runs; for types 0 to 2 the load is started from
        // initData instead, once the server replies.
        if (webType == -1) loadPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected String getTitleText() {

        // A missing extra defaults to 0, the registration agreement; any value outside 0 to 3,
        // such as -1, gets the announcement-details title.
        webType = getIntent().getIntExtra("web_type", 0);
        return webType == 0 ? "京东快递柜注册协议" : webType == 1 ? "优惠券协议" : webType == 2 ? "租用协议" : webType == 3 ? "优惠券使用说明" : "公告详情";
    }

    @Override
    protected void initData() {
        super.initData();
        if (webType == -1) {
            url = getIntent().getStringExtra("link");
        } else if (webType == 3) {
            couponRule = getIntent().getStringExtra("CouponRule");
            webView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(couponRule);
        } else {
            // Types 0, 1 and 2 fetch their page address from the server.
            loadRule();
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blank content and cleared history stop the old page first; the view is detached from
            // its parent before destroy(), and the field is nulled so that later loadPage calls
            // skip it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.setTag(null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private void loadRule() {
        Map<String, String> params = CommonParams.getParams(mContext);
        // The server picks the rule by this type, for example "2" for the rental agreement.
        params.put("Type", webType + "");
        RequestBody body = RequestBodyBuilder.build(params, CommonParams.getToken());

        ApiClient.getService(mContext).getRule(body).compose(CourierApi.ioScheduler())
                .compose(CourierApi.mainScheduler()).subscribe(new ResponseCallback<MyRule>() {
            @Override
            public void onSuccess(MyRule user) {
                // A null body leaves the page blank instead of loading anything.
                if (user != null) {
                    url = user.getUrl();
                    loadPage();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(mContext, msg);
                // A failed request closes the screen after showing the server message.
                finish();
                Log.e("TGA", code + "-getCourierGetMoney-" + msg);
            }
        });

    }

    private void loadPage() {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
