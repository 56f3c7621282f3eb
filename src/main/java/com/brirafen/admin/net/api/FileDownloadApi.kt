package com.brirafen.admin.net.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 下载文件相关接口
 */
interface FileDownloadApi {

    /**
     * 流式下载文件
     * */
    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>
}
