/*
 * Opens the all-network search with a mobile passed in the KEYWORD_KEY extra, the way the package
 * search passes it, against two parcels taken in for that mobile. One test waits for both waybills
 * to be listed. The other clears the keyword field and expects the query button to refuse with a
 * toast.
 */
package com.brirafen.admin.view.activity.function.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The all-network search, opened with a mobile as the package search passes it, lists its waybills. */
@RunWith(RobolectricTestRunner.class)
public class AllNetworkSearchJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    private AllNetworkSearchActivity screen;

    @Before
    public void setUp() throws Exception {
        // Two parcels with different number prefixes for the same mobile; both must appear.
        FuncRestSupport.intake("13912345678", "A-1-1", "YT0000000091", "ZT0000000092");
        // The extra alone starts the search; no button is pressed in the listing test.
        screen = Robolectric.buildActivity(AllNetworkSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AllNetworkSearchActivity.class).putExtra("KEYWORD_KEY", "13912345678")).setup().get();
    }

    @Test
    public void listsTheMobilesWaybills() {
        RecyclerView list = screen.findViewById(R.id.recyclerViewShelfNumberOutWarehouse);
        // Count 2 means both waybills were found by the mobile.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void emptyKeywordIsRefused() {
        ((EditText) screen.findViewById(R.id.etExpressNumber)).setText("");
        // With the field empty the query is refused before any search.
        screen.findViewById(R.id.btnQuery).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
    }
}
