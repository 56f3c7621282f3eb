/*
 * All three intercept requests share one shape: a string parameter map, an extra string argument
 * and an HttpCallback. Delete and save return a ResponseBooleanBean, while requestIntercepts
 * returns an InterceptBean.
 */
package app.express.contract

import com.brirafen.admin.db.bean.InterceptBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.Releasable

interface InterceptContract : Releasable {
    fun deleteIntercept(params: Map<String,String>, s: String, callback: HttpCallback<ResponseBooleanBean>)
    fun saveIntercept(params: Map<String,String>, s: String, callback: HttpCallback<ResponseBooleanBean>)
    fun requestIntercepts(params: Map<String,String>, s: String, callback: HttpCallback<InterceptBean>)
}
