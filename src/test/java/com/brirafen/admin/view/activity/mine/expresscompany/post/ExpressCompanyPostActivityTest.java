/*
 * Tests the sending-company screen in two ways: companies added through the pick screen, and the
 * face-sheet form of a company registered directly through the API. Each test starts
 * ExpressCompanyPostActivity with an explicit Intent. Child screens are built from the Intent the
 * shadow recorded, and asynchronous loads are awaited. listWithOneSendingCompany and typedInSheet
 * are used in that order: the first registers company 1001 and opens the list, and the second
 * opens that row's face-sheet form with 通用 picked so four fields show. row and shownRow both force
 * a layout; shownRow uses a short height so only some rows are bound at once.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressBillAccount;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.mine.AllExpressCompanyActivity;
import com.brirafen.admin.view.activity.mine.expresscompany.post.facesheet.FaceSheetActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Two companies picked on the send-settings screen are listed as the station's sending companies; a face sheet is set for one. */
@RunWith(RobolectricTestRunner.class)
public class ExpressCompanyPostActivityTest {
    @Rule public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void pickedCompaniesAreListedForSending() {
        ActivityController<ExpressCompanyPostActivity> c = Robolectric.buildActivity(ExpressCompanyPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpressCompanyPostActivity.class)).setup();
        // The loop picks row 0 of a fresh pick screen twice; the count of two is awaited only at
        // the end.
        for (int n = 0; n < 2; n++) {
            c.get().findViewById(R.id.express_company_me_bottom).performClick();
            Intent i = shadowOf(c.get()).getNextStartedActivity();
            // The bottom button must start the pick screen with type 2; the default 0 would fail
            // this check.
            assertEquals(2, i.getIntExtra("type", 0));
            // visible() attaches the window so the list gets laid out and getChildAt can return
            // rows.
            AllExpressCompanyActivity pick = Robolectric.buildActivity(AllExpressCompanyActivity.class, i).setup().visible().get();
            RecyclerView rv = pick.findViewById(R.id.rv);
            ServiceTestSupport.await(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
            rv.getChildAt(0).performClick();
            // Clicking a row finishes the pick screen; idling the main looper then runs any posted
            // work before the next round starts.
            ServiceTestSupport.await(pick::isFinishing);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No result is passed back to c here, so the two companies are awaited after this
        // pause/resume cycle instead.
        c.pause().resume();
        RecyclerView list = c.get().findViewById(R.id.express_company_me_recy);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** 面单账号设置: a typed-in (通用) face-sheet account of a sending company is kept; its row then says so. */
    @Test
    public void typedFaceSheetAccountIsKept() {
        ActivityController<ExpressCompanyPostActivity> c = listWithOneSendingCompany();
        RecyclerView list = c.get().findViewById(R.id.express_company_me_recy);
        FaceSheetActivity sheet = typedInSheet(c);
        RecyclerView fields = sheet.findViewById(R.id.recyclerViewParams);
        // Uses the full-height row helper, so all four field rows are bound at once and each gets
        // its own EditText.
        for (int i = 0; i < 4; i++) {
            ((EditText) row(fields, i).findViewById(R.id.tvParamInput)).setText("A" + i);
        }
        sheet.findViewById(R.id.tvCommitFaceSheet).performClick();
        ServiceTestSupport.await(sheet::isFinishing);
        // After the form closes, the list row's tvFaceSheet text is awaited after a pause/resume.
        c.pause().resume();
        ServiceTestSupport.await(() -> "已设置电子面单".contentEquals(((TextView) row(list, 0).findViewById(R.id.tvFaceSheet)).getText()));
    }

    /** 面单账号设置 on a list that shows two of the four fields: each field is typed in its turn and sent under its own key. */
    @Test
    public void faceSheetFieldsScrolledToAreSentUnderTheirKeys() {
        ActivityController<ExpressCompanyPostActivity> c = listWithOneSendingCompany();
        FaceSheetActivity sheet = typedInSheet(c);
        RecyclerView fields = sheet.findViewById(R.id.recyclerViewParams);
        // Gives a list height of exactly two rows, taken from row 0's laid-out height; for a row
        // of 150 px this is 300 px, so only two children are bound at a time, as the later check
        // of 2 confirms.
        int twoRows = 2 * row(fields, 0).getHeight();
        // Each field is scrolled into view before typing, so rows 2 and 3 may reuse views that
        // held rows 0 and 1; the server read-back checks that each value arrived under its own
        // key.
        for (int i = 0; i < 4; i++) {
            ((EditText) shownRow(fields, i, twoRows).findViewById(R.id.tvParamInput)).setText("A" + i);
        }
        assertEquals(2, fields.getChildCount());
        sheet.findViewById(R.id.tvCommitFaceSheet).performClick();
        ServiceTestSupport.await(sheet::isFinishing);
        // Reads the stored account back for company 1001, the id listWithOneSendingCompany
        // registered. The expected string maps A0 to A3 onto name, password, month code and send
        // site, in that order.
        ExpressBillAccount account = HttpApiHelper.Companion.getInstance().getMainApi()
                .getExpressBillAccount(RequestParams.buildBody(new HashMap<>(Map.of("ExpressId", "1001")), "")).blockingFirst().getData();
        assertEquals("A0 A1 A2 A3", account.getCustomerName() + " " + account.getCustomerPwd() + " " + account.getMonthCode() + " " + account.getSendSite());
    }

    /** The send-settings screen listing company 1001 as the station's one sending company. */
    private static ActivityController<ExpressCompanyPostActivity> listWithOneSendingCompany() {
        // Registers 1001 as a sending company with IsPostOrder true directly through the API
        // before the screen opens, so the setup can await a list of exactly one.
        Map<String, Object> add = new HashMap<>();
        add.put("stationExpressSetList", List.of(Map.of("ExpressId", "1001", "IsPostOrder", true)));
        // The signer is called on the map, with an empty second argument, before the map is sent.
        RequestSigner.sign(add, "");
        HttpApiHelper.Companion.getInstance().getMainApi().addStationExpress(add).blockingFirst();
        ActivityController<ExpressCompanyPostActivity> c = Robolectric.buildActivity(ExpressCompanyPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpressCompanyPostActivity.class)).setup();
        RecyclerView list = c.get().findViewById(R.id.express_company_me_recy);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        return c;
    }

    /** 面单账号设置 of the listed company, opened from its row with 通用 picked, once its four fields are listed. */
    private static FaceSheetActivity typedInSheet(ActivityController<ExpressCompanyPostActivity> c) {
        // Clicks the clFaceSheet view inside list row 0, which starts the face-sheet screen picked
        // up on the next line.
        FuncRestSupport.clickRow(c.get().findViewById(R.id.express_company_me_recy), 0, R.id.clFaceSheet);
        FaceSheetActivity sheet = FuncRestSupport.next(c.get(), FaceSheetActivity.class);
        // The type picker opens as a dialog, which ShadowDialog.getLatestDialog then returns for
        // the row click.
        sheet.findViewById(R.id.tvFaceSheetType).performClick();
        FuncRestSupport.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_company_list), 6, 0); // 通用, the last
        RecyclerView fields = sheet.findViewById(R.id.recyclerViewParams);
        // The field list reaches four items only after the type is chosen; callers then index rows
        // 0 to 3.
        ServiceTestSupport.await(() -> fields.getAdapter().getItemCount() == 4);
        return sheet;
    }

    /** Lays the list out at the given height, scrolled so the row at position shows, and returns that row. */
    private static View shownRow(RecyclerView list, int position, int height) {
        // Scrolling before measure and layout makes the RecyclerView bind this position among the
        // few rows that fit; otherwise a position past the height would have no holder, and the
        // lookup would return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lays the list out 4000 tall so all rows of these short lists are bound, then returns the row
     * at position; the scroll test also uses it to measure one row's height.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
