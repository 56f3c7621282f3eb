/*
 * Groups static helpers: data binding adapters that load images and toggle selection or visibility
 * on views, plus plain helpers that stamp a red text watermark onto a photo file, split order
 * numbers, classify the active network and launch a WeChat mini program. addWatermark decodes the
 * file, hands the bitmap to drawWatermark and writes the result back to the same path. The WeChat
 * API object lives on MyApplication and is created on first use; the object itself keeps no state.
 */
package com.brirafen.admin.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.ocr.util.DimensionUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

@SuppressLint("WrongThread")
object BindingAdapters  {

    /**
     * 快递logo加载
     * @param imageView ImageView
     * @param companyId String
     */
    @BindingAdapter("loadExpressLogo")
    @JvmStatic
    fun loadExpressLogo(imageView: ImageView, companyId: String?) {
        // Looks up the company by code with type 0. When no row matches, nothing is loaded, so the
        // view keeps whatever image it already showed, which matters for recycled list rows.
        var company = ExpressCompanyDaoManager.getExpressWithCodeAndType(companyId, 0)
        company?.apply {
            ImageLoader.load(imageView.context,logoUrl,imageView)
        }
    }

    /**
     * 图片加载
     * @param imageView ImageView
     * @param url String?
     */
    @BindingAdapter("loadImage")
    @JvmStatic
    fun loadImage(imageView:ImageView,url:String?){
        ImageLoader.load(imageView.context,url,imageView)

    }

    /**
     * 图片加载，带占位图
     * @param imageView ImageView
     * @param url String?
     */
    @BindingAdapter("loadImage2")
    @JvmStatic
    fun loadImageWithPlaceholder(imageView:ImageView,url:String?){
        // Same as loadImage, but passes the app logo mipmap to ImageLoader for the placeholder.
        ImageLoader.loadWithPlaceholder(imageView.context,url,imageView,false,R.mipmap.logo)
    }

    @BindingAdapter("setSelected")
    @JvmStatic
    fun setSelected(view:View,isSelect:Boolean){
        view.isSelected = isSelect
    }

    /**
     * The bindings pass the filter bar last tapped (statistics) and the picked row (resend list):
     * it is marked selected; hidden, a bar could not be tapped again and an unpicked row not shown.
     */
    @BindingAdapter("setVisible")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.isSelected = visible
    }

    /** An icon keeps its place when hidden, so the text beside it does not move. */
    @BindingAdapter("setIconVisible")
    @JvmStatic
    fun setIconVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun addWatermark(urlPath: String,text: String,textline2:String) {
        LogUtils2.logTraceWithMessage("photo", "图片加水印:$text")
        var photoOutputStream: BufferedOutputStream? = null
        try {
            // A path that cannot be decoded returns without touching the file; any other exception
            // reaches the caller after the finally block closes the stream.
            val rawBitmap = BitmapFactory.decodeFile(urlPath) ?: return
            val bitmap = drawWatermark(rawBitmap, text, textline2)
            val photoFile = File(urlPath)
            // The watermarked image overwrites the original file in place, always as JPEG at
            // quality 100, whatever the source format was.
            photoOutputStream = BufferedOutputStream(FileOutputStream(photoFile))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, photoOutputStream)
            photoOutputStream.flush()
            bitmap.recycle()
        }finally {
            photoOutputStream?.close()
        }
    }


    /**
     * Returns a new ARGB_8888 copy with up to three left-aligned red text lines: the current date,
     * then text after a fixed label, then textline2 when it is not empty. rawBitmap is recycled
     * before returning, so callers must use only the result.
     */
    fun drawWatermark(rawBitmap: Bitmap, text: String, textline2:String): Bitmap {
        // Create a new bitmap
        val bitmap =
            Bitmap.createBitmap(rawBitmap.width, rawBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val line2Color = Color.RED
        val colorStrokeWidth = 1F
        var textSize = 16F
        var top = 0
        val paint = Paint()
        paint.color = line2Color
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.strokeWidth = DimensionUtils.toPixels(colorStrokeWidth)
        paint.textSize = DimensionUtils.applyUnit(textSize, 2)
        val currentDate = DateUtils.getCurrentDate()
        val rect = Rect()
        paint.getTextBounds(currentDate, 0, currentDate.length, rect)
        canvas.drawBitmap(rawBitmap, 0f, 0f, null)
        canvas.drawText(DateUtils.getCurrentDate(), DimensionUtils.toPixels(10f), DimensionUtils.toPixels(20f), paint)
        // top adds up the measured pixel heights of the lines above, and each later baseline is
        // that sum plus toPixels(25); for example, a 40 px date line puts the second baseline at
        // 40 plus toPixels(25).
        top += rect.bottom - rect.top
        textSize = 14F
        paint.textSize = DimensionUtils.applyUnit(textSize, 2)
        val line1 = "驿站APP-$text"
        paint.getTextBounds(line1, 0, line1.length, rect)
        canvas.drawText(line1, DimensionUtils.toPixels(10f),
            top + DimensionUtils.toPixels(25f), paint)
        top += rect.bottom - rect.top
        // textline2 is measured and drawn at the 14 size set for line1, below the heights of both
        // earlier lines.
        if (!TextUtils.isEmpty(textline2)) {
            paint.getTextBounds(textline2, 0, textline2.length, rect)
            canvas.drawText(textline2,
                DimensionUtils.toPixels(10f),
                top + DimensionUtils.toPixels(25f), paint)
        }
        canvas.save()
        canvas.restore()
        rawBitmap.recycle()
        return bitmap
    }


    /**
     * 分割订单
     *
     * @param orderNo 订单id
     * @return String[] ,[0] 前16位，[1] 其后第一个非数字字符，[2] 随后的数字，[3] 剩余字符
     */
    fun splitOrderNo(orderNo: String): Array<String?>? {
        // An empty order number, or one shorter than 16 characters, returns null rather than a
        // partial split.
        if (TextUtils.isEmpty(orderNo)
            || orderNo.length < 16
        ) {
            return null
        }
        val orderNoItems = arrayOfNulls<String>(4)
        orderNoItems[0] = orderNo.substring(0, 16)
        val sb = StringBuilder()

        val orderNoS = StringBuilder()
        // Example: 1234567890123456A789BC gives 1234567890123456, A, 789 and BC. Digits before the
        // first non-digit are skipped and land in no slot, and once the rest text has started,
        // later digits go into it. With no non-digit at all, [1] stays null and [2] and [3] are
        // empty.
        for (c in orderNo.substring(16).toCharArray()) {
            if (orderNoItems[1] == null) {
                if (!Character.isDigit(c)) {
                    orderNoItems[1] = c.toString()
                }
            } else {
                if (sb.length == 0) {
                    if (Character.isDigit(c)) {
                        orderNoS.append(c)
                    } else {
                        sb.append(c)
                    }
                } else {
                    sb.append(c)
                }
            }
        }
        orderNoItems[2] = orderNoS.toString()
        orderNoItems[3] = sb.toString()
        return orderNoItems
    }


    fun getNetworkType(mContext: Context): Int {
        //0 为没有网络
        //1 是WiFi
        //2 是移动网络
        var netWorkState = 0
        // Any exception, such as a missing network-state permission, is printed and leaves the
        // result at 0.
        try {
            val manager = mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = manager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable) {

                manager.activeNetworkInfo?.apply {

                    if (!isAvailable) {
                        netWorkState = 0
                        return@apply
                    }

                    // Types other than WiFi and mobile, for example Ethernet, keep the 0 that also
                    // means no network.
                    when (networkInfo.type) {
                        ConnectivityManager.TYPE_WIFI -> {
                            netWorkState = 1
                        }
                        ConnectivityManager.TYPE_MOBILE -> {
                            netWorkState = 2
                        }
                    }
                }

            } else {
                // 无网络
                netWorkState = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return netWorkState
    }

    fun openMiniProgram(context: Context) {

        val appId = "YOUR_WX_APP_ID"

        // The shared API object on MyApplication is created and registered on the first call and
        // reused afterwards for the WeChat install check.
        if (MyApplication.getInstance().wxApi == null) {
            MyApplication.getInstance().wxApi =
                WXAPIFactory.createWXAPI(MyApplication.getInstance(), appId, true)
            MyApplication.getInstance().wxApi.registerApp(appId)
        }
        // When WeChat is not installed, the user gets a toast and no request is sent.
        if (!MyApplication.getInstance().wxApi.isWXAppInstalled) {
            ToastUtils.showNonEmptyText("未安装微信，无法使用此功能!")
            return
        }
        // The launch request goes through a separate API object built from the caller's context
        // with the same app id.
        val iwxapi=WXAPIFactory.createWXAPI(context,appId) //自己的appid
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        iwxapi.sendReq(req)
    }

}
