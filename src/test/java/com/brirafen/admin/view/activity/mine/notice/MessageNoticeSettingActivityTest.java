/*
 * Tests the notice settings screens: notice method, SMS templates, voice templates and picking a
 * voice file. Most tests start at the settings screen and follow clicks into child screens through
 * next. They read state back through the main API (held, getNotice, getVoiceList) and await
 * server-side changes. failedVoiceListIsReported points the request library at an unreachable base
 * URL and checks the message the repository passes to its callback. The two nested
 * ContentProviders are registered by the file-picking tests, so a picked URI resolves either to a
 * media-store query or to a cursor with empty columns.
 */
package com.brirafen.admin.view.activity.mine.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brirafen.admin.view.activity.function.FuncRestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.mine.MessageNoticeMethodActivity;
import com.brirafen.admin.view.activity.mine.notice.sms.MessageModelAddActivity;
import com.brirafen.admin.view.activity.mine.notice.sms.MessageSMSModelActivity;
import com.brirafen.admin.view.activity.mine.notice.voice.AddVoiceModelActivity;
import com.brirafen.admin.view.activity.mine.notice.voice.MessageVoiceModelActivity;
import com.brirafen.dynetlib.http.DyRequestApi;
import com.brirafen.dynetlib.http.callback.HttpCallback;

import app.data.repo.NameMapping;
import app.data.repo.VoiceRepository;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Notice settings → notice method chosen; SMS templates → add one with a tag (stored "[驿站名称]...", listed whole); the template list screen then deletes it; a passed voice template is made the default. */
@RunWith(RobolectricTestRunner.class)
public class MessageNoticeSettingActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Fetches the station's SMS templates from the server on each call, so counts taken before and
     * after reflect server state, not screen state.
     */
    private List<ShortMessageBean> held() {
        return HttpApiHelper.Companion.getInstance().getMainApi().getSMSModelList(RequestParams.buildBody(
                UserGuard.getRequestParams(RuntimeEnvironment.getApplication()), UserGuard.getDeviceId())).blockingFirst().getData();
    }

    private static MessageNoticeSettingActivity setting() {
        return Robolectric.buildActivity(MessageNoticeSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageNoticeSettingActivity.class)).setup().get();
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs for both sides; the layout at 1080 by 4000 then
     * creates children for getChildAt.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * Scans only the currently laid-out children, matching by substring of
     * item_short_message_content, and returns null when none match, which the await treats as not
     * yet.
     */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView content = rv.getChildAt(i).findViewById(R.id.item_short_message_content);
            if (content.getText().toString().contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private MessageModelAddActivity addScreen() {
        MessageNoticeSettingActivity setting = setting();
        setting.findViewById(R.id.rlMessageSMSModel).performClick();
        MessageSMSModelActivity sms = next(setting, MessageSMSModelActivity.class);
        // The add screen is opened only after NameMapping has values; the caller's tag click comes
        // after this point.
        ServiceTestSupport.await(() -> !NameMapping.getNameValues().isEmpty());
        sms.findViewById(R.id.btn_add_message).performClick();
        return next(sms, MessageModelAddActivity.class);
    }

    @Test
    public void methodIsChosenAndTemplateAddedAndDeleted() {
        MessageNoticeSettingActivity setting = setting();
        setting.findViewById(R.id.rlMessageNoticeMethod).performClick();
        RecyclerView modes = next(setting, MessageNoticeMethodActivity.class).findViewById(R.id.message_notice_method_recy);
        ServiceTestSupport.await(() -> modes.getAdapter().getItemCount() == 3);
        // Clicks row 2 of the three methods; the await then expects SendOrderNotifyType 3 on the
        // server, one above the row index.
        laidOut(modes).getChildAt(2).performClick();
        ServiceTestSupport.await(() -> HttpApiHelper.Companion.getInstance().getMainApi().getNotice(RequestParams.buildBody(
                UserGuard.getRequestParams(setting), UserGuard.getDeviceId())).blockingFirst().getData().getSendOrderNotifyType() == 3);

        int before = held().size();
        MessageModelAddActivity add = addScreen();
        ((ViewGroup) add.findViewById(R.id.message_model_add_flowview)).getChildAt(0).performClick(); // the tag [驿站名称]
        ((EditText) add.findViewById(R.id.message_model_add_edittext)).append("您的快递已到站，请及时取件");
        // The add button opens a dialog, and the template is sent only through its
        // dialog_message_model_save button.
        add.findViewById(R.id.message_model_add_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_model_save).performClick();
        ServiceTestSupport.await(() -> held().size() == before + 1);
        // The stored content keeps the bracketed tag; the list below is searched for the text
        // without brackets.
        assertTrue(held().stream().anyMatch(t -> "[驿站名称]您的快递已到站，请及时取件".equals(t.getContent())));

        // the template list of the SMS screen (its list gets its layout manager from the layout) shows it; removed there
        MessageNoticeSettingActivity again = setting();
        again.findViewById(R.id.rlMessageSMSModel).performClick();
        RecyclerView rv = next(again, MessageSMSModelActivity.class).findViewById(R.id.message_model_recy);
        // laidOut runs inside the await, so each poll lays the list out again before row searches
        // it.
        ServiceTestSupport.await(() -> row(laidOut(rv), "驿站名称您的快递已到站，请及时取件") != null);
        row(rv, "驿站名称您的快递已到站，请及时取件").findViewById(R.id.item_short_message_remove).performClick();
        // Removal asks first in a dialog; dialog_msg_enter confirms it, and the count is awaited
        // back at its starting value.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        ServiceTestSupport.await(() -> held().size() == before);
        assertEquals(before, held().size());
    }

    @Test
    public void emptyContentGetsTheCodesMessage() {
        MessageModelAddActivity add = addScreen();
        add.findViewById(R.id.message_model_add_button).performClick();
        assertEquals("短信内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passedVoiceTemplateIsMadeTheDefault() {
        // Uploads an 8-byte body named 到站提醒.mp3 with type audio/mpeg, so the voice list holds
        // exactly one template.
        MultipartBody voice = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "到站提醒.mp3",
                RequestBody.create(MediaType.parse("audio/mpeg"), new byte[8])).build();
        HttpApiHelper.Companion.getInstance().getUploadApi().uploadVoice(voice).blockingFirst();
        MessageNoticeSettingActivity setting = setting();
        setting.findViewById(R.id.rlMessageVoiceModel).performClick();
        MessageVoiceModelActivity voices = next(setting, MessageVoiceModelActivity.class);
        RecyclerView rv = voices.findViewById(R.id.message_model_recy);
        ServiceTestSupport.await(() -> laidOut(rv).getChildCount() == 1);
        // Clicks the only row's select control; the 设置成功 toast is awaited before the list is read
        // back.
        rv.getChildAt(0).findViewById(R.id.item_short_message_select).performClick();
        ServiceTestSupport.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        List<VoiceMessageBean> held = HttpApiHelper.Companion.getInstance().getMainApi().getVoiceList(RequestParams.buildBody(
                UserGuard.getRequestParams(voices), UserGuard.getDeviceId())).blockingFirst().getData();
        assertTrue(held.get(0).isDefault());
    }

    /** The voice templates' list, asked for while the server cannot be reached, reports the failure to its caller. */
    @Test
    public void failedVoiceListIsReported() {
        DyRequestApi.Companion.getInstance().setBaseUrl("http://127.0.0.1:9/"); // nothing listens there
        // The AtomicReference carries the message from the callback to the awaiting test, even if
        // the two run on different threads.
        AtomicReference<String> error = new AtomicReference<>();
        // Calls the repository directly, without any screen, so onError's message is the one the
        // repository itself produces.
        new VoiceRepository(RuntimeEnvironment.getApplication()).requestVoiceList(UserGuard.getRequestParams(
                RuntimeEnvironment.getApplication()), UserGuard.getDeviceId(), new HttpCallback<List<VoiceMessageBean>>() {
            @Override
            public void onSuccess(List<VoiceMessageBean> data) {
            }

            @Override
            public void onError(int code, String msg) {
                error.set(msg);
            }
        });
        ServiceTestSupport.await(() -> error.get() != null);
        assertEquals("请求失败,请检查您的网络状态", error.get());
    }

    /** The template screen, recreated (e.g. turned) with its voice tab open, is restored; the voice tab then shows again. */
    @Test
    public void voiceScreenIsRestoredAndItsVoiceTabShows() {
        ActivityController<MessageVoiceModelActivity> c = Robolectric.buildActivity(MessageVoiceModelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageVoiceModelActivity.class)).setup();
        c.get().findViewById(R.id.tv_voice_model).performClick();
        // Waits until the VoiceModelManager fragment exists and has child fragments, so the
        // recreate below saves a state that includes them.
        ServiceTestSupport.await(() -> c.get().getSupportFragmentManager().findFragmentByTag("VoiceModelManager") != null
                && !c.get().getSupportFragmentManager().findFragmentByTag("VoiceModelManager").getChildFragmentManager().getFragments().isEmpty());
        // recreate destroys the activity and builds a new one from its saved state; c.get() then
        // returns the new instance, so voices is taken only after this.
        c.recreate();
        MessageVoiceModelActivity voices = c.get();
        // Switching to the message tab and back, then idling the looper, must leave the restored
        // fragment shown.
        voices.findViewById(R.id.tv_message_model).performClick();
        voices.findViewById(R.id.tv_voice_model).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(voices.getSupportFragmentManager().findFragmentByTag("VoiceModelManager").isHidden());
    }

    /** The upload button of a new voice template answers: with no file picked yet it asks for one. */
    @Test
    public void voiceUploadAsksForAFile() {
        AddVoiceModelActivity add = Robolectric.buildActivity(AddVoiceModelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddVoiceModelActivity.class)).setup().get();
        // No ll_go_file result has been delivered, so no file is picked when upload is clicked.
        add.findViewById(R.id.btn_upload).performClick();
        assertEquals("请选择音频文件", ShadowToast.getTextOfLatestToast());
    }

    /** The system media store's image table: _id and _data columns in SQLite. */
    public static class MediaImages extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database that lives only as long as this provider
            // instance.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Passes projection, selection, arguments and sort order straight to the images table,
            // with no grouping.
            return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /** A documents provider: it knows none of the asked columns (no _data path), so each comes back empty. */
    public static class PickedDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Returns one row whose values are all null, one for each requested column, so any
            // column the caller reads, _data included, is empty.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[projection.length]);
            return c;
        }

        /**
         * Reports a WAV type for every URI.
         */
        @Override public String getType(Uri uri) { return "audio/x-wav"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /**
     * Clicks ll_go_file, takes the Intent it started, and feeds RESULT_OK with picked as the data
     * back to the same activity, as a file chooser would answer.
     */
    private static AddVoiceModelActivity pickVoiceFile(Uri picked) {
        AddVoiceModelActivity add = Robolectric.buildActivity(AddVoiceModelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddVoiceModelActivity.class)).setup().get();
        add.findViewById(R.id.ll_go_file).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        return add;
    }

    /** A WAV file picked by its file:// address is looked up in the media store and taken: upload comes on. */
    @Test
    public void voiceFilePickedByPathIsTaken() throws Exception {
        Robolectric.setupContentProvider(MediaImages.class, "media");
        File wav = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notice.wav");
        Files.write(wav.toPath(), new byte[8]);
        // Robolectric's media player needs media info for a data source before it can prepare;
        // this gives the file's path a 2500 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2500, 0));
        AddVoiceModelActivity add = pickVoiceFile(Uri.fromFile(wav));
        assertTrue(add.findViewById(R.id.btn_upload).isEnabled());
    }

    /** A file picked from a provider that gives no file path leaves upload off and says the path was not found. */
    @Test
    public void voiceFileWithoutAPathIsReportedNotFound() {
        // Registers PickedDocuments under the authority the picked URI names, so its query returns
        // the row of nulls.
        Robolectric.setupContentProvider(PickedDocuments.class, "com.android.providers.media.documents");
        AddVoiceModelActivity add = pickVoiceFile(Uri.parse("content://com.android.providers.media.documents/document/audio%3A12"));
        assertEquals("未获取到文件路径", ShadowToast.getTextOfLatestToast());
        assertFalse(add.findViewById(R.id.btn_upload).isEnabled());
    }
}
