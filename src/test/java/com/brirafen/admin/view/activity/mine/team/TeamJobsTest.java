/*
 * Adds, renames and deletes a team member through the team screens and checks each step against
 * the server's team list. team() reads that list through the main API, and openMember() lays out
 * the team list so a row can be clicked into its details screen. Between steps the team screen is
 * paused and resumed so it reloads. The first save uses a seven-digit mobile and must be refused
 * before a valid one is accepted.
 */
package com.brirafen.admin.view.activity.mine.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brirafen.admin.view.activity.function.FuncRestSupport.next;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.TeamInfoBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A member added on the team screen, renamed on its details, then deleted; a malformed phone is refused. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Fetches the team list straight from the server, built from the same request parameters and
     * device id the app uses, so checks do not rely on the screen.
     */
    private static List<TeamInfoBean> team() {
        return HttpApiHelper.Companion.getInstance().getMainApi().getTeamList(RequestParams.buildBody(
                UserGuard.getRequestParams(RuntimeEnvironment.getApplication()), UserGuard.getDeviceId())).blockingFirst().getData();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * RecyclerView in Robolectric gets no real layout, so the list is measured and laid out at
     * 1080×1920 here; without this findViewHolderForAdapterPosition returns null.
     */
    private static TeamMemberDetailsActivity openMember(TeamManagementActivity teams, int position) {
        RecyclerView list = teams.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(teams, TeamMemberDetailsActivity.class);
    }

    @Test
    public void addEditAndDeleteAMember() {
        ActivityController<TeamManagementActivity> screen = Robolectric.buildActivity(TeamManagementActivity.class).setup();
        TeamManagementActivity teams = screen.get();
        teams.findViewById(R.id.ll_addTeam).performClick();
        TeamMemberAddActivity add = next(teams, TeamMemberAddActivity.class);
        type(add, R.id.tvName, "店员甲");
        type(add, R.id.tv_account, "clerk01");
        // A seven-digit mobile is too short, so the first save must fail with the phone-format
        // toast.
        type(add, R.id.tvMobile, "1380000");
        type(add, R.id.tv_password, "123456");
        type(add, R.id.tv_passwordAgain, "123456");
        add.findViewById(R.id.btnSave).performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号格式不正确！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tvMobile, "13800000001");
        add.findViewById(R.id.btnSave).performClick();
        ServiceTestSupport.await(add::isFinishing);
        // The new member is read at index 1, after the entry already at index 0, which the last
        // checks show to be the admin.
        assertEquals("13800000001", team().get(1).getAccountMobile());

        // Pausing and resuming the team screen makes it reload; the test waits for 3 items before
        // opening position 1.
        screen.pause().resume();
        RecyclerView list = teams.findViewById(R.id.recycler_view);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        TeamMemberDetailsActivity details = openMember(teams, 1);
        type(details, R.id.tvName, "店员乙");
        details.findViewById(R.id.btnSave).performClick();
        ServiceTestSupport.await(details::isFinishing);
        assertEquals("店员乙", team().get(1).getContactName());

        screen.pause().resume();
        details = openMember(teams, 1);
        // The toolbar is taken as the first child of the content view's first child, and its first
        // menu item is run to bring up the confirm dialog.
        Toolbar bar = (Toolbar) ((ViewGroup) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_msg_enter).performClick();
        ServiceTestSupport.await(details::isFinishing);
        // After the delete confirms, only one entry remains and it is the admin.
        assertEquals(1, team().size());
        assertTrue(team().get(0).isAdmin());
    }
}
