/*
 * Shows web content in a WebView, with the mode chosen by the "page_type" extra. For type 9 it
 * asks WebViewViewModel for a notice by id and renders the returned Content as HTML, with the view
 * model's style in front of it. Every other type loads linkUrl, which the "link" extra replaces
 * when it is not empty. The WebViewClient keeps links inside the view, sends some schemes to
 * outside apps and PDF URLs to PDFLoadActivity, and uses loadStarted to reload the first started
 * URL once. pageType is set only in getToolbarTitle, so initViews and getPageType see 0 until that
 * method has run.
 */
package com.brirafen.admin.view.activity.function

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.control.viewmodel.WebViewViewModel
import com.brirafen.admin.db.bean.NoticeMessageBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.basic.core.mvvm.BaseMVVMActivity

/**
 * 网页展示 activity
 *
 */
class WebViewActivity : BaseMVVMActivity<WebViewViewModel>() {

    /**
     * The view is nullable so onDestroy can drop the reference after destroying it.
     */
    private var webView: WebView? = null
    private var contentView: TextView? = null

    //页面类型
    private var pageType = 0

    //url只重新加载一次
    private var loadStarted = false
    /**
     * Every notice detail the view model emits is loaded as HTML with a null base URL. If webView
     * is not bound yet, the emission is ignored.
     */
    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.getNoticeMessageDetails().observe(this) { noticeMessageBean: NoticeMessageBean ->
            //公告消息详情数据加载成功
            //加载数据
            if (null != webView) webView!!.loadDataWithBaseURL(
                null, viewModel.getStyle() + noticeMessageBean.Content,
                "text/html", "UTF-8", null
            )
        }
    }

    override fun getToolbarTitle(): String {
        // A missing extra gives -1, which falls to the else branch and its default title. Values
        // such as 2 are not listed and get the same default.
        pageType = intent.getIntExtra("page_type", -1)
        return when (pageType) {
            0 -> "注册协议"
            1 -> "优惠券使用说明"
            3 -> "首页广告"
            4 -> "用户协议"
            5 -> "隐私政策"
            6 -> "公告"
            7 -> "使用说明"
            8 -> "帮助"
            9 -> "公告详情"
            10 -> "详情"
            11 -> ""
            else -> "帮助中心"
        }
    }

    /**
     * Returns the type read in getToolbarTitle, or 0 if that method has not run yet.
     */
    fun getPageType(): Int {
        return pageType
    }

    //链接地址
    private var linkUrl = "http://wxtest.example/demo/index(4).html"
    //公告消息 id
    private var noticeMessageId = 0

    //公告消息 是否已读
    private var noticeMessageIsRead = 0
    /**
     * The link extra replaces the default URL only when it is present and OrderValidator finds it
     * non-empty. The notice id and read flag default to 0 when absent.
     */
    private fun readIntentExtras() {
        if (intent.hasExtra("link")) {
            val tempUrl = intent.getStringExtra("link")
            if (OrderValidator.isNotEmpty(tempUrl)) {
                linkUrl = tempUrl!!
            }
        }
        noticeMessageId = intent.getIntExtra("noticeMessageId", 0) //公告 id，公告详情页面使用
        noticeMessageIsRead = intent.getIntExtra("noticeMessageIsRead", 0) //公告 是否已读，公告详情页面使用
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        // The extras are read first, so linkUrl and noticeMessageId hold their final values before
        // the load decision below.
        readIntentExtras()
        initData()
        webView = findViewById(R.id.web_view)
        contentView = findViewById(R.id.tv_content)
        if (null != webView) {
            val settings = webView!!.settings
            if (null != settings) {
                settings.blockNetworkImage = false
                //总是允许脚本自动打开windows
                //显示网页图片
                settings.javaScriptCanOpenWindowsAutomatically = true
                settings.loadsImagesAutomatically = true
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                //支持缩放
                settings.setSupportZoom(true)
                //将图片调整到合适的大小
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                val cacheDir = applicationContext.getDir("cache", MODE_PRIVATE).path
                settings.setAppCacheEnabled(false)
                settings.setAppCachePath(cacheDir)
            }
        }
        // The mixed content setting exists only from API 21, hence the guard. Compatibility mode
        // lets an HTTPS page load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val webSettings = webView?.settings
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Type 9 never calls loadUrl, and its content arrives through the observer in
        // observeStatusData. An id of 0 or less sends no request, so the view stays empty.
        if (pageType == 9) {
            //公告详情直接
            if (noticeMessageId > 0) {
                //加载公告详情
                viewModel.getNoticeMessageDetails(noticeMessageId, noticeMessageIsRead)
            }
        } else {
            webView?.loadUrl(linkUrl)
        }
        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = object : WebViewClient() {
            //重写 shouldOverrideUrlLoading 方法，使点击链接后不使用其他的浏览器打开
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                //获取打开网址的scheme
                run {
                    // loadStarted is shared with onPageStarted. Setting it here keeps onPageStarted
                    // from loading the same URL again.
                    loadStarted = true
                    // A null request gives an empty string. That string matches no branch, so
                    // nothing loads, yet true is still returned.
                    val url = request?.url?.toString() ?: ""
                    try {
                        // These schemes cannot be shown in the WebView, so they are passed to
                        // whatever app handles ACTION_VIEW for them.
                        if (url.startsWith("weixin://")
                                || url.startsWith("alipays://")
                                || url.startsWith("mailto:")
                                || url.startsWith("tel:")
                                || url.startsWith("openapp.jdmobile://")) { //用于处理微信,支付宝等消息
                            //启用外部应用打开URL
                            val uri = Uri.parse(url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                        } else if (url.endsWith(".pdf")) {
                            val intent1 = Intent(hostActivity, PDFLoadActivity::class.java)
                            intent1.putExtra("url", url)
                            startActivity(intent1)
                        } else if ("" != url) {
                            // Every other non-empty URL is loaded in this same WebView, so no
                            // outside browser opens.
                            view?.loadUrl(url)
                        }
                    } catch (e: Exception) {
                    }
                }
                // Returning true tells the WebView the app has handled the navigation itself,
                // whichever branch ran.
                return true
            }

            // For type 9 the flag is ignored. Otherwise, the first page start before any link
            // click sets loadStarted and loads that same URL once more. That reload's own start
            // sees true and passes straight through. For example, the first load of linkUrl leads
            // to exactly one extra loadUrl(linkUrl).
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if (pageType == 9) {
                    super.onPageStarted(view, url, favicon)
                    return
                } else {
                    // 由于只要webview一加载网页, 就会触发该方法, 获取第一次加载的url是多少
                    if (!loadStarted) {
                        loadStarted = true
                        webView?.loadUrl(url ?: "")
                    }
                }
                super.onPageStarted(view, url, favicon)
            }

            // Any SSL error cancels the request, so that page does not load.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }
        }
    }

    /**
     * The view is emptied, its history cleared and it is detached from its parent before destroy.
     * The field is then set to null, and super runs last.
     */
    override fun onDestroy() {
        webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView?.tag = null
        webView?.clearHistory()
        (webView?.parent as ViewGroup).removeView(webView)
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }
}
