/*
 * Holds the observable state of the warehouse out form for data binding. Each setter stores its
 * value and then calls notifyPropertyChanged, so bound views refresh on every assignment. The two
 * remark fields cannot be left blank.
 */
package com.brirafen.admin.view.activity.function.warehouse.out

import android.text.TextUtils
import androidx.databinding.BaseObservable
import com.brirafen.admin.constant.OrderSignRemark
import com.brirafen.admin.utils.ext.isPdaOrPhone

// The numbers passed to notifyPropertyChanged are the generated binding ids of the properties.
class OutForm : BaseObservable() {
    var billCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(30)
        }
    var phone: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }
    var isSmsEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(28)
        }
    /**
     * Defaults to the sign type "签收" until something else is assigned.
     */
    var signType: String = "签收"
        set(value) {
            field = value
            notifyPropertyChanged(38)
        }
    var outName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(39)
        }


    var customerName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }
    var courier: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(47)
        }
    var exceptionNote: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }
    var signRemark: String = OrderSignRemark.SELF_SIGN.remark
        set(value) {
            // A null or empty value is replaced with the self-sign remark, so this field is never
            // blank after any assignment.
            field = if (TextUtils.isEmpty(value)) OrderSignRemark.SELF_SIGN.remark else value
            notifyPropertyChanged(34)
        }
    var pickupRemark: String = OrderSignRemark.SELF_SIGN.remark
        set(value) {
            // Falls back to the self-sign remark in the same way as signRemark.
            field = if (TextUtils.isEmpty(value)) OrderSignRemark.SELF_SIGN.remark else value
            notifyPropertyChanged(19)
        }
    /**
     * Read once when the form is constructed and never updated afterwards, because it has no
     * setter.
     */
    val isEditable: Boolean = isPdaOrPhone()
    var isPrintEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(64)
        }
    var isAutoSign: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(33)
        }
    /**
     * Automatic notification starts switched on, unlike the other flags, which start false.
     */
    var isAutoNotify: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(35)
        }
    var isPhotoRequired: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(36)
        }
    var isUploading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }
    /**
     * Neither confirmEnable nor lightOn calls notifyPropertyChanged. Bound views therefore do not
     * see changes to these two fields on their own.
     */
    var confirmEnable: Boolean = true
    var lightOn: Boolean = false
}
