package com.brirafen.admin.expressscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The camera-preview intake (到件), opened as ComePresenter.startOcr opens it: its preview scans with ML Kit's barcode scanner. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPackageComeActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void opensOnTheChosenCompany() {
        ServiceTestSupport.storeCompany(0);
        ServiceTestSupport.startMlKit();
        PreviewPackageComeActivity screen = Robolectric.buildActivity(PreviewPackageComeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewPackageComeActivity.class).putExtra("Company", "中通快递"))
                .setup().get();
        assertEquals("中通快递", ((TextView) screen.findViewById(R.id.tv_express_name)).getText().toString());
        assertEquals("当前扫描结果共0条", ((TextView) screen.findViewById(R.id.tv_result_count)).getText().toString());
    }

    /** An 8-character waybill (the least the scan pattern takes) with its mobile is saved when the next waybill is scanned. */
    @Test
    public void eightCharacterWaybillIsSaved() {
        PreviewPackageComeActivity screen = open();
        screen.onScanResult("ZT123456", "ZT123456", 2); // as the camera's scan controller hands a waybill on
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText("13912345678");
        screen.onScanResult("ZT12345678901", "ZT12345678901", 2);
        Order saved = OrderController.searchLastOrderByExPressNo("ZT123456");
        assertNotNull(saved);
        assertEquals("13912345678", saved.getReceiverMobile());
        assertEquals("当前扫描结果共1条", ((TextView) screen.findViewById(R.id.tv_result_count)).getText().toString());
    }

    /** A key other than a digit, typed into the mobile field, is taken without a read-out. */
    @Test
    public void typedPlusInMobileIsTaken() {
        PreviewPackageComeActivity screen = open();
        EditText phone = screen.findViewById(R.id.et_phone_number);
        phone.requestFocus();
        phone.setText("139");
        phone.setSelection(3);
        phone.getText().insert(phone.getSelectionStart(), "+"); // as the keyboard commits one character at the cursor
        assertEquals("139+", phone.getText().toString());
    }

    /** The shelf intake (货架), company detection on (the default): a waybill the lookup finds under another company is saved under that company. */
    @Test
    public void shelfWaybillIsSavedUnderTheDetectedCompany() {
        storeOtherCompany();
        ServiceTestSupport.storeCompany(0);
        ServiceTestSupport.startMlKit();
        PreviewPackageHuojiaActivity screen = Robolectric.buildActivity(PreviewPackageHuojiaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewPackageHuojiaActivity.class).putExtra("Company", "中通快递"))
                .setup().get();
        screen.onScanResult("ZT123456", "ZT123456", 2);
        screen.onExpressInfo(found(1002, 1001)); // as the presenter hands on the server's lookup
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText("13912345678");
        screen.onScanResult("ZT12345678901", "ZT12345678901", 2);
        assertEquals("圆通快递", OrderController.searchLastOrderByExPressNo("ZT123456").getExpressName());
    }

    /** With only the company voice notice on, the company the lookup shows is the one the waybill is saved under. */
    @Test
    public void voiceNoticeSavesTheShownCompany() {
        ServiceTestSupport.settings(s -> {
            s.setCompanyAuto(false);
            s.setCompanyVioce(true);
        });
        storeOtherCompany();
        PreviewPackageComeActivity screen = open();
        screen.onScanResult("ZT123456", "ZT123456", 2);
        screen.onExpressInfo(found(1002));
        assertEquals("圆通快递", ((TextView) screen.findViewById(R.id.tv_express_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText("13912345678");
        screen.onScanResult("ZT12345678901", "ZT12345678901", 2);
        assertEquals("圆通快递", OrderController.searchLastOrderByExPressNo("ZT123456").getExpressName());
    }

    private static void storeOtherCompany() {
        ExpressCompany company = new ExpressCompany();
        company.setExpressId("1002");
        company.setExpressName("圆通快递");
        company.setCategory(0);
        ExpressCompanyDaoManager.insertExppress(company);
    }

    private static ExpressAndPhoneBean found(Integer... companyIds) {
        ExpressAndPhoneBean info = new ExpressAndPhoneBean();
        info.setExpressCompanyIds(Arrays.asList(companyIds));
        return info;
    }

    private static PreviewPackageComeActivity open() {
        ServiceTestSupport.storeCompany(0);
        ServiceTestSupport.startMlKit();
        return Robolectric.buildActivity(PreviewPackageComeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewPackageComeActivity.class).putExtra("Company", "中通快递"))
                .setup().get();
    }

    @After
    public void dropCompany() { // the local database outlives the test
        ExpressCompanyDaoManager.getExpressCompanyDao().deleteExpressByExpressIdAndCategory("1001", 0);
        ExpressCompanyDaoManager.getExpressCompanyDao().deleteExpressByExpressIdAndCategory("1002", 0);
        SettingBean.setSettingBean(new SettingBean());
        OrderController.deleteOrderByExpressNo("ZT123456");
    }
}
