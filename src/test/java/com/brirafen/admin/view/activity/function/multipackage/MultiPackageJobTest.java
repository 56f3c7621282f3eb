/*
 * Takes in parcels for two mobiles, the first with two parcels and the second with one, then opens
 * the multi-package screen and expects it to list only the first mobile. Tapping that row must
 * start the package search screen with the mobile as its search_content extra. The list in the
 * search screen's first fragment must then fill with that mobile's two parcels. Both lists are
 * awaited, since they fill asynchronously after setup.
 */
package com.brirafen.admin.view.activity.function.multipackage;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.search.PackageManagerSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A mobile with two parcels on the shelf is listed; tapping it searches its parcels. */
@RunWith(RobolectricTestRunner.class)
public class MultiPackageJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void listsTheMobileAndOpensItsParcels() {
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000071", "YT0000000072");
        // A mobile with a single parcel, which the awaited count of 1 below keeps off the
        // multi-package list.
        FuncRestSupport.intake("13987654321", "A-1-2", "YT0000000073");
        MultiPackageActivity screen = Robolectric.buildActivity(MultiPackageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        FuncRestSupport.clickRow(list, 0, 0);
        PackageManagerSearchActivity search = FuncRestSupport.next(screen, PackageManagerSearchActivity.class);
        RecyclerView parcels = search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> parcels.getAdapter().getItemCount() == 2);
        assertEquals("13912345678", search.getIntent().getStringExtra("search_content"));
    }
}
