/*
 * Bindable team member record whose property setters notify data binding. Admin status is derived:
 * an internal account of type 20 reports admin, and otherwise the stored flag applies. Setting
 * AccountType recomputes that flag from the current IsInternally, so IsInternally should be set
 * first.
 */
package com.brirafen.admin.db.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brirafen.admin.BR
import com.brirafen.admin.application.MyApplication
import java.io.Serializable

class TeamInfoBean:BaseObservable(),Serializable {
    private var isAdmin:Boolean=false;
     fun isAdmin():Boolean{
         // Reads the live fields first, so it stays true even after setAdmin(false) for such an
         // account.
         return if (AccountType==20&&IsInternally) true else isAdmin
     }

    fun setAdmin(admin:Boolean){
        isAdmin=admin
        notifyPropertyChanged(BR.admin)
    }
    var IsInternally:Boolean=false
    var  IsActive:Boolean=false
        @Bindable
        get() = field
        set(value) {
            field=value
            notifyPropertyChanged(BR.isActive)
        }
    var  AccountTypeName:String=""
        @Bindable
        get() = field
        set(value) {
            field=value
            notifyPropertyChanged(BR.accountTypeName)
        }
    fun getTeamUserName():String{
        // The signed-in user's own mobile shows as 我; a null contact name becomes empty.
        var accountName = if (AccountMobile == MyApplication.getInstance().getUserInfo().accountMobile) {
            "我"
        } else {
            ContactName ?: ""
        }
        // A five-character name becomes its first three characters plus two dots.
        if(accountName.length>3){
            accountName=accountName.substring(0,3)+".."
        }
        return accountName
    }
    var  AccountType:Int=21
        @Bindable
        get() = field
        set(value) {
            field=value
            setAdmin(value==20&&IsInternally)
            notifyPropertyChanged(BR.accountType)
        }
    var  ContactName:String?=""
        @Bindable
        get() = field
        set(value) {
            field=value
            notifyPropertyChanged(BR.contactName)
        }
    var AccountName:String=""
        @Bindable
        get() = field
        set(value) {
            field=value
            notifyPropertyChanged(BR.accountName)
        }
    var AccountMobile:String=""
        @Bindable
        get() = field
        set(value) {
            field=value
            notifyPropertyChanged(BR.accountMobile)
        }
    var  AccountId:Int=0

}
