/*
 * Generic presenter that adds one call to scroll to a given list position.
 */
package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface ScrollPositionView <V:MvpView> :Presenter<V>{
    fun scrollToPosition(position:Int)
}
