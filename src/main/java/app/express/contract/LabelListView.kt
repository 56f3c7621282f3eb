/*
 * Presenter bound to LabelDetailView whose one added call loads labels.
 */
package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface LabelListView : Presenter<LabelDetailView> {
    fun loadLabels()
}
