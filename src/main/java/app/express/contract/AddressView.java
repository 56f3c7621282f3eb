/*
 * View contract that gives a presenter the entered phone, name and address as strings, and lets it
 * clear those inputs.
 */
package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;

public interface AddressView extends MvpView {
    /**
     * 清除数据
     */
    void clearInput();
    /**
     * 输入手机号
     *
     */
    String getPhone();
    /**
     * 输入姓名
     *
     */
    String getName2();
    /**
     * 输入地址
     *
     */
    String getAddress();
}
