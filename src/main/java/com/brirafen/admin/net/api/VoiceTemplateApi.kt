package com.brirafen.admin.net.api

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 语音模板相关接口
 */
interface VoiceTemplateApi {

    /**
     * 上传语音文件
     * */
    @POST("VoiceTemplate/UploadVoice")
    fun uploadVoice(@Body file: MultipartBody): Observable<ResponseBody>
}
