/*
 * Single verification request that takes a mutable string parameter map and answers through
 * HttpCallback with a ResponseBooleanBean.
 */
package app.express.contract

import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.Releasable

interface CustomerVerifyContract : Releasable {
    fun requestVerify(params: MutableMap<String, String>, callback: HttpCallback<ResponseBooleanBean>)

}
