/*
 * Single label request from a string parameter map, answered with a LabelParentBean through
 * HttpCallback.
 */
package app.express.contract

import com.brirafen.admin.db.bean.LabelParentBean
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.Releasable

interface LabelContract : Releasable {
    fun requestLabels(params: Map<String, String>, callback: HttpCallback<LabelParentBean>)
}
