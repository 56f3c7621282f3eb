/*
 * Clears any pending and failed picture records, then inserts two failed ones. It checks that a
 * confirmed re-upload on the upload screen moves them from the failed tab back to the uploading
 * tab. Afterwards the database must list both as needing upload.
 */
package com.brirafen.admin.view.activity.function.location.picture;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.PictureUpdateController;
import com.brirafen.admin.db.entity.PictureUpdate;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pictures whose upload failed are listed on the failed tab; re-upload puts them back on the uploading tab. */
@RunWith(RobolectricTestRunner.class)
public class PictureUploadJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void failedPicturesGoBackToTheQueue() {
        // Both queues are emptied first, so that records left in the database do not throw off the
        // counts of exactly 2.
        PictureUpdateController.delete(PictureUpdateController.findAllNeedUpload());
        PictureUpdateController.delete(PictureUpdateController.findAllUpFail());
        for (String no : new String[]{"YT0000000211", "YT0000000212"}) {
            PictureUpdate p = new PictureUpdate(null, no, "1002", "13912345678", no + ".jpg", "/sdcard/" + no + ".jpg",
                    System.currentTimeMillis() / 1000, 3, 0, 1, "圆通速递", "上传凭证获取失败", 0);
            PictureUpdateController.insertPicture(p);
        }
        PictureUploadActivity screen = Robolectric.buildActivity(PictureUploadActivity.class).setup().get();
        // Opens the failed tab before its fragment is looked up and its list is read.
        screen.findViewById(R.id.tv_uploadFail).performClick();
        View failed = page(screen, PictureUploadFailFragment.class);
        RecyclerView failedList = failed.findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> failedList.getAdapter().getItemCount() == 2);
        failed.findViewById(R.id.btn_reUpload).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        // The uploading page is found by fragment type rather than by index, so tab order does not
        // matter here.
        RecyclerView uploading = page(screen, PictureUploadingFragment.class).findViewById(R.id.recyclerView);
        ServiceTestSupport.await(() -> failedList.getAdapter().getItemCount() == 0 && uploading.getAdapter().getItemCount() == 2);
        assertEquals(2, PictureUpdateController.findAllNeedUpload().size());
    }

    private static View page(PictureUploadActivity screen, Class<?> type) {
        // Takes the first attached fragment of the given class; get() throws
        // NoSuchElementException if none is attached yet.
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }
}
