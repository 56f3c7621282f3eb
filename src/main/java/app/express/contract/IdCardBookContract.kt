/*
 * Each of the four ID-card operations takes a string parameter map together with a JSON string.
 * Loading answers with a list of IDCardBookBean, while update, delete and save answer with a
 * ResponseBooleanBean, all through DataCallback.
 */
package app.express.contract

import com.brirafen.admin.db.bean.IDCardBookBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.solbelix.framelibrary.avtivity.mvp.Releasable
import app.net.callback.DataCallback

/**
 * 身份证的增删改查接口
 */
interface IdCardBookContract : Releasable{
    fun loadIdCards(params: Map<String, String>, json: String, callback: DataCallback<List<IDCardBookBean>>)
    fun updateIdCard(params: Map<String, String>, json: String, callback: DataCallback<ResponseBooleanBean>)
    fun deleteIdCard(params: Map<String, String>, json: String, callback: DataCallback<ResponseBooleanBean>)
    fun saveIdCard(params: Map<String, String>, json: String, callback: DataCallback<ResponseBooleanBean>)
}
