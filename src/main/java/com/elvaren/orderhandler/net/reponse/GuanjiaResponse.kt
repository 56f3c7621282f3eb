package com.elvaren.orderhandler.net.reponse

class GuanjiaResponse<T>(
    var isSuccess: Boolean,
    var code: Int,
    var message: String,
    var respTime: String,
    var data: T?
) {
    // 通过 code 判断请求是否成功 (200 成功, 其他失败)
    fun isSuccessful() = code == 200
}
