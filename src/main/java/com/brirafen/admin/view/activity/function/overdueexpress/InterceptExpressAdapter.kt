/*
 * Fills each list row from an intercepted-parcel record: type labels, company and express number,
 * a time line whose label and colour depend on whether the parcel is out, and a barcode. The
 * barcode is drawn off the main thread and applied only if the row still shows the same number,
 * since rows can be rebound before the image is ready.
 */
package com.brirafen.admin.view.activity.function.overdueexpress

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBinding
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ItemPackageInterceptBinding
import com.brirafen.admin.db.bean.intercept.InterceptOrderInfo
import com.brirafen.admin.widget.adapter.paging.QuickPagingAdapter
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterceptExpressAdapter(private val lifecycle: LifecycleCoroutineScope) :
    QuickPagingAdapter<InterceptOrderInfo, ItemPackageInterceptBinding>() {

    init {
        // Sets the ZXing display options once, when the adapter is built, so every later bindItem
        // can draw a barcode.
        ZXingLibrary.initDisplayOpinion(MyApplication.getInstance())
    }

    @SuppressLint("SuspiciousIndentation")
    override fun bindItem(
        holder: ItemPackageInterceptBinding,
        i: Int,
        info: InterceptOrderInfo?
    ): ViewBinding = holder.apply {
        tvPackageOutType.text = info?.expressOutTypeCn.toString()
        tvPackageInType.text = info?.expressInTypeCn.toString()
        // Records which number this row now shows, for the barcode coroutine to check against. A
        // null number becomes the text "null", which matches the string the coroutine builds.
        targetExpress = info?.expressNo.toString()
        if (info?.isExpressOut == true) {
            tvPackageTime.text = "出库：${info?.expressOutTime}"
            // For rows that are out, type 301 is shown in black and every other out type in blue.
            // Rows that are not out are always red.
            if (info?.expressOutType == 301) {
                tvPackageOutType.setTextColor(ContextCompat.getColor(tvPackageOutType.context, R.color.black141F33))
            } else {
                tvPackageOutType.setTextColor(ContextCompat.getColor(tvPackageOutType.context, R.color.blue4b))
            }
        } else {
            // When there is no in time, the row falls back to the creation time.
            if (TextUtils.isEmpty(info?.expressInTime)) {
                tvPackageTime.text = "创建：${info?.createTime}"
            } else {
                tvPackageTime.text = "入库：${info?.expressInTime}"
            }
            tvPackageOutType.setTextColor(ContextCompat.getColor(tvPackageOutType.context, R.color.red_44))
        }
        tvExpressNo.setText("${info?.expressCompanyName}  ${info?.expressNo}")

        // 条形码
        lifecycle.launchWhenResumed {
            var express = "" + info?.expressNo
            val barcode = withContext(Dispatchers.IO) { 
                CodeUtils.createBarImage(express, 600, 40)
            }
            
            withContext(Dispatchers.Main) {
                // A mismatch means the row was rebound to another parcel while the image was being
                // drawn.
                if(holder.targetExpress == express) {
                    // Recycles the bitmap that is shown now before replacing it. Any exception
                    // from recycle is ignored.
                    val oldDrawable = (ivBarcode.drawable as BitmapDrawable?)
                    val oldBitmap = oldDrawable?.bitmap
                    if (oldBitmap != null) {
                        try {
                            oldBitmap?.recycle()
                        } catch (e: Exception) {
                        }
                    }
                    ivBarcode.setImageBitmap(barcode)
                }else{
                    // This barcode is never shown, so its bitmap is freed here.
                    barcode?.recycle()
                }
            }
        }
    }

    override fun onItemClick(i: Int, info: InterceptOrderInfo?) {
        super.onItemClick(i, info)
    }
}
