/*
 * Generic presenter declaring paired failure and success calls, each carrying a message string.
 */
package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface MessageView<V:MvpView> :Presenter<V>{
    fun showFailure(message: String)

    fun showSuccess(message: String)
}
