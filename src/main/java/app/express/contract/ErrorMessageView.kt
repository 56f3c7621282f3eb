/*
 * MvpView that adds one call for displaying an error message string.
 */
package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface ErrorMessageView : MvpView {
    fun showErrorMessage(message:String)
}
