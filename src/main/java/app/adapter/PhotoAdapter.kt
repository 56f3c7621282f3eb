/*
 * Shows photo paths as images, treating a string as a local file when a file exists at that path
 * and otherwise loading it as a URL with a Referer header. Images load with
 * ImageLoader.OPTIONS_NO_CACHE. Clicks go to OnPhotoClickListener with the position and path, and
 * maxCount can cap how many items are shown.
 */
package app.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.brirafen.admin.databinding.ItemPhotoBinding
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.admin.widget.adapter.QuickAdapter
import androidx.viewbinding.ViewBinding
import java.io.File

class PhotoAdapter : QuickAdapter<ItemPhotoBinding, String>() {

    interface OnPhotoClickListener {
        fun onPhotoClick(position: Int, path: String)
    }

    private var listener: OnPhotoClickListener? = null
    // 大于 0 时限制显示的数量
    private var maxCount: Int = 0

    override fun bindItem(holder: ItemPhotoBinding, position: Int, item: String): ViewBinding {
        return bindPhoto(holder,position,item)
    }

    override fun onItemClick(position: Int, item: String) {
        listener?.onPhotoClick(position, item)
    }

    fun bindPhoto(holder: ItemPhotoBinding, position: Int, data: String): ViewBinding {
        val photo = File(data)
        // A URL string names no existing file, so it falls through to the network branch below.
        if (photo.exists()) {
            val request = Glide.with(holder.ivContent.context)
                .load(photo)
            request.apply(ImageLoader.OPTIONS_NO_CACHE)
            request.into(holder.ivContent)
        } else {
            val request = Glide.with(holder.ivContent.context)
                .load(buildGlideUrl(data))
            request.apply(ImageLoader.OPTIONS_NO_CACHE)
            request.into(holder.ivContent)
        }
        return holder
    }

    override fun getItemCount(): Int {
        val size = items.size
        // Example: with 9 items, maxCount 3 gives 3, maxCount 0 gives 9 and maxCount 12 gives 9.
        return if (maxCount > 0 && maxCount < size) maxCount else size
    }

    // 带 Referer 请求头的图片地址
    private fun buildGlideUrl(url: String): GlideUrl {
        // Wrapping the URL in GlideUrl is what lets the request carry the extra header.
        val headers = LazyHeaders.Builder()
        headers.addHeader("Referer", "https://referer.example")
        val glideHeaders = headers.build()
        return GlideUrl(url, glideHeaders)
    }

    fun setOnPhotoClickListener(listener: OnPhotoClickListener?) {
        this.listener = listener
    }

}
