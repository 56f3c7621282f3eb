/*
 * Carries a message status code and a flag for whether to jump to a screen, plus a phone number
 * that is set only by the three-argument constructor or setPhone and is otherwise null.
 */
package com.brirafen.admin.db.bean;

public class ManageEventBean {

    public int managerStyle;           //消息的状态码
    public boolean isJumpToManage;      //是否需要跳转到界面
    private String phone;

    public ManageEventBean(int managerStyle, boolean isJumpToManage) {
        this.managerStyle = managerStyle;
        this.isJumpToManage = isJumpToManage;
    }

    public ManageEventBean(int managerStyle, boolean isJumpToManage, String phone) {
        this.managerStyle = managerStyle;
        this.isJumpToManage = isJumpToManage;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
