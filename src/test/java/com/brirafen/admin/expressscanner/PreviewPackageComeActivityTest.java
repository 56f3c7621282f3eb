package com.brirafen.admin.expressscanner;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.service.ServiceTestSupport;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera-preview intake (到件), opened as ComePresenter.startOcr opens it: its preview scans with ML Kit's barcode scanner. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPackageComeActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void opensOnTheChosenCompany() {
        ServiceTestSupport.storeCompany(0);
        try { // Android creates the manifest's providers at start; Robolectric leaves them to the test (once a JVM: ML Kit's context is a static)
            MlKitContext.getInstance();
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(MlKitInitProvider.class);
        }
        PreviewPackageComeActivity screen = Robolectric.buildActivity(PreviewPackageComeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewPackageComeActivity.class).putExtra("Company", "中通快递"))
                .setup().get();
        assertEquals("中通快递", ((TextView) screen.findViewById(R.id.tv_express_name)).getText().toString());
        assertEquals("当前扫描结果共0条", ((TextView) screen.findViewById(R.id.tv_result_count)).getText().toString());
    }

    @After
    public void dropCompany() { // the local database outlives the test
        ExpressCompanyDaoManager.getExpressCompanyDao().deleteExpressByExpressIdAndCategory("1001", 0);
    }
}
