/*
 * Holds the add-member form as an observable data-binding object. Each of the five text fields
 * notifies its own binding id when set and then recomputes isValid. isValid is true only while all
 * five text fields are non-empty, and it notifies its own id in turn. isActive and isAdmin only
 * notify and have no effect on isValid.
 */
package com.brirafen.admin.view.activity.mine.team.viewmodel

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class TeamMemberEditInfo : BaseObservable() {
    /**
     * 组织成员姓名
     */
    @get:Bindable
    var contactName: String = ""
        set(value) {
            field = value
            // isValid's setter notifies even when its value does not change. Every text edit
            // therefore sends two notifications: this field's, then isValid's.
            notifyPropertyChanged(29)
            refreshValid()
        }

    /**
     * 组织成员账号
     */
    @get:Bindable
    var accountName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(1)
            refreshValid()
        }

    /**
     * 组织成员手机号
     */
    @get:Bindable
    var accountMobile: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(45)
            refreshValid()
        }

    /**
     * 组织成员密码
     */
    @get:Bindable
    var password: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(41)
            refreshValid()
        }

    /**
     * 组织成员确认密码
     */
    @get:Bindable
    var passwordConfirm: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(42)
            refreshValid()
        }

    /**
     * 信息是否填写完整
     */
    @get:Bindable
    var isValid: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    /**
     * 组织成员是否有效
     */
    @get:Bindable
    @get:JvmName("getIsActive")
    @set:JvmName("setIsActive")
    var isActive: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }

    /**
     * 组织成员是否是管理员
     */
    @get:Bindable
    var isAdmin: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    /**
     * 刷新是否可以提交
     */
    private fun refreshValid() {
        // Only emptiness is checked here. For example, a one-character password makes the form
        // valid, though submitTeamInfo later rejects it as shorter than four characters.
        isValid = !TextUtils.isEmpty(contactName)
                && !TextUtils.isEmpty(accountName)
                && !TextUtils.isEmpty(accountMobile)
                && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(passwordConfirm)
    }
}
