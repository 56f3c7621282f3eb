package com.brirafen.admin.view.activity.function.search;

import static com.brirafen.admin.service.ServiceTestSupport.await;
import static com.brirafen.admin.service.ServiceTestSupport.status;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel;
import com.brirafen.admin.view.activity.function.search.fragment.PackageManagerSearchFragment;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stand-in across jobs: a parcel taken in on the intake screen is listed by the package search, then taken out. */
@RunWith(RobolectricTestRunner.class)
public class PackageManagerSearchActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void aParcelTakenInIsFoundThenTakenOut() {
        String no = "YT0012345678901";
        Activity into = ServiceTestSupport.intakeOnScreen(no);
        RecyclerView waiting = into.findViewById(R.id.recyclerView);
        into.findViewById(R.id.btnBatchUpload).performClick();
        await(() -> waiting.getAdapter().getItemCount() == 0);
        new TimeTaskJobViewModel().updatePackageOrderBySmartShelf(); // TimeTaskJobService's 5 s tick; shelf (211) intakes go this way
        await(() -> status(no).isExpressIn());

        PackageManagerSearchActivity search = Robolectric.buildActivity(PackageManagerSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PackageManagerSearchActivity.class).putExtra("search_content", no))
                .setup().get();
        PackageManagerSearchFragment all = (PackageManagerSearchFragment) search.getSupportFragmentManager().getFragments().get(0); // 全部
        RecyclerView rows = all.requireView().findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() == 1, 50);
        assertEquals(no, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_package_no)).getText().toString());

        // out on the single-order out screen, started with the number as the program starts it
        SingleOrderOutActivity out = Robolectric.buildActivity(SingleOrderOutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleOrderOutActivity.class).putExtra("EXPRESS_NO", no)).setup().get();
        await(() -> no.equals(out.getViewModel().getViewEditModel().getCourier()), 50);
        out.findViewById(R.id.btnConfirm).performClick();
        await(() -> all.getOrders().isEmpty(), 50); // the out event drops the row; a new search lists it as out
        search.findViewById(R.id.tv_search).performClick();
        await(() -> all.getOrders().size() == 1 && all.getOrders().get(0).isExpressOut(), 50);
    }
}
