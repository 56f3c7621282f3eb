package com.brirafen.admin.view.activity.mine.expresscompany.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.mine.AllExpressCompanyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J40: two companies picked on the send-settings screen are listed as the station's sending companies. */
@RunWith(RobolectricTestRunner.class)
public class ExpressCompanyPostActivityTest {
    @Rule public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void pickedCompaniesAreListedForSending() {
        ActivityController<ExpressCompanyPostActivity> c = Robolectric.buildActivity(ExpressCompanyPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpressCompanyPostActivity.class)).setup();
        for (int n = 0; n < 2; n++) {
            c.get().findViewById(R.id.express_company_me_bottom).performClick();
            Intent i = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(2, i.getIntExtra("type", 0));
            AllExpressCompanyActivity pick = Robolectric.buildActivity(AllExpressCompanyActivity.class, i).setup().visible().get();
            RecyclerView rv = pick.findViewById(R.id.rv);
            ServiceTestSupport.await(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
            rv.getChildAt(0).performClick();
            ServiceTestSupport.await(pick::isFinishing);
            shadowOf(Looper.getMainLooper()).idle();
        }
        c.pause().resume();
        RecyclerView list = c.get().findViewById(R.id.express_company_me_recy);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }
}
