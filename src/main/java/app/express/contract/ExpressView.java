/*
 * View contract for express entry: it shows a looked-up number and phone, bag information and the
 * express company list, toggles the submit button together with a phone value, and clears the
 * input.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;

public interface ExpressView extends MvpView {



    /**
     * 获取到快递号及电话号码
     * */
    void showExpressAndPhone(ExpressAndPhoneBean expressNo);

    /**
     * Takes the express number as a plain string, whereas showExpressAndPhone receives it wrapped
     * in an ExpressAndPhoneBean.
     */
    void showExpressNo(String expressNo);

    /**
     * 设置提交按钮可用状态
     * */
    void setExpressSubmitEnabled(boolean enabled, String phone);

    /**
     * 显示内格信息
     * */
    void showBagInformation(BagInformationBean bagInformationBean);

    /**
     * 显示所有快递公司
     * */
    void showExpressCompanies(List<ExpressCompany> companies);



    /**
     * 清空输入
     * */
    void clearExpressInput();
}
