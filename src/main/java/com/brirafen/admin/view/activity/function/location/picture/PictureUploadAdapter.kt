/*
 * Fills one list row from one PictureUpdate record. It shows a label for the picture's type, a
 * status badge whose color and failure-reason line depend on the upload status code, then the
 * creation time, courier name, package number and receiver phone. Tapping the picture field opens
 * the record's picture in a full-screen viewer.
 */
package com.brirafen.admin.view.activity.function.location.picture

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.entity.PictureUpdate
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.widget.dialog.PhotoViewer

class PictureUploadAdapter(mContext: Context, mData: List<PictureUpdate>)
    : BaseRecyclerAdapter<PictureUpdate>(mContext, mData, R.layout.item_picture_upload_list) {

    override fun convert(mContext: Context, holder: BaseViewHolder, t: PictureUpdate, position: Int) {
        // Type codes 0, 2 and 1 map to outbound, inbound and arrival labels, and any other code
        // gets the unknown-type label. The chosen label is then followed by the word for picture.
        holder.setText3(R.id.tv_packageType, "${when (t.type) {
            0 -> "出库"
            2 -> "入库"
            1 -> "到站"
            else -> "未知类型"
        }}图片")
        
        var tvPackageStatus = holder.findView<TextView>(R.id.tv_packageStatus)
        var uploadFailReason  = holder.findView<TextView>(R.id.tv_uploadFailReason)
        
        // Statuses 3 and 4 are the two failure states, and only they show the reason line and a
        // red badge. Rows are recycled, so both branches must set visibility and background, or a
        // reused row would keep an earlier row's red badge.
        if(t.upStatus == 4 || t.upStatus == 3) {
            uploadFailReason.visibility = View.VISIBLE
            uploadFailReason.text = "失败原因：${t.upFailMsg}"
            tvPackageStatus.setBackgroundResource(R.drawable.bg_red_radius_2dp)
        }else{
            uploadFailReason.visibility = View.GONE
            tvPackageStatus.setBackgroundResource(R.drawable.bg_blue_radius_2dp)
        }
        
        // -1 is waiting, 0 uploading, 1 success, 3 failed and locked, 4 failed; any other code,
        // such as 2, also reads as uploading.
        tvPackageStatus.text = when (t.upStatus) {
            -1 -> "等待上传"
            0 -> "上传中"
            1 -> "上传成功"
            3 -> "上传失败(锁定)"
            4 -> "上传失败"
            else->"上传中"
        }
        
        holder.setText3(R.id.tv_packageTime, DateUtils.formatDate(t.createTime))
        holder.setText3(R.id.tv_express_name,t.expressName)
        holder.setText3(R.id.tv_package_no,t.expressNo)
        holder.setText3(R.id.tv_package_phone,t.receiverMobile)

        holder.setOnClickListener2(R.id.tv_packagePicture) {
            // The cast works only if the adapter was built with an Activity context. The viewer
            // gets a one-picture list opened at index 0.
            PhotoViewer(mContext as Activity, arrayListOf(t.picPath), holder.itemView, 0)
        }

    }

}
