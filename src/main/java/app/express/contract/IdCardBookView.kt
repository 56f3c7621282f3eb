/*
 * Besides showing a list, the view can clear the list, clear its selection and show a distinct
 * empty state.
 */
package app.express.contract

import com.brirafen.admin.db.bean.IDCardBookBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

/**
 * 身份证的增删改查回调
 */
interface IdCardBookView : MvpView {
    fun showIdCards(idCardBooks: List<IDCardBookBean>)

    fun showLoading()

    override fun hideLoading()

    fun clearIdCards()

    fun clearSelection()

    fun showEmptyIdCards()

}
