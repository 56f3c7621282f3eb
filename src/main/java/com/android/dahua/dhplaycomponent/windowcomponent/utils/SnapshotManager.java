/*
 * Keeps one last-frame snapshot per channel, keyed by the MD5 of a channel id taken from the
 * cameraID field of a JSON-like string. takeSnapshot has the play window write a JPEG under
 * files/snapshot and records its path. fetchSnapshotAsync later looks that path up on a pool
 * thread and hands the decoded bitmap to a callback. Both return at once unless enabled is true.
 * Paths are held only in an in-memory map, so fetches find only snapshots recorded by this
 * process.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.lechange.opensdk.LCOpenSDK_PlayWindow;
import com.lechange.opensdk.utils.MD5Utils;

import app.log.Logger2;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SnapshotManager {

    private static final String TAG = "h";

    private final HashMap<String, String> snapshotPaths = new HashMap<>();

    private final static String CHANNEL = "cameraID";

    /**
     * Captures the value of the first "cameraID":"..." pair, matching lazily up to the first
     * closing quote and allowing no whitespace inside.
     */
    private final Pattern p = Pattern.compile("\"" + CHANNEL + "\":\"(\\S+?)\"");

    /**
     * Maps the MD5 of a whole input string to its channel id and keeps at most 20 entries,
     * evicting the least recently used.
     */
    private final LruCache<String, String> channelCache = new LruCache<>(20);

    private static class InstanceHolder {
        public static final SnapshotManager INSTANCE = new SnapshotManager();
    }

    private boolean enabled = false;

    /**
     * The cache is checked before the regex runs, so repeated inputs skip matching. A string with
     * no match returns null and is not cached, so it is matched again on the next call.
     */
    private String extractChannelId(String stuff) {
        String channelID = null;
        try {
            String md5 = MD5Utils.getMD5(stuff);
            channelID = channelCache.get(md5);
            if (channelID != null) {
                return channelID;
            }
            Matcher m = p.matcher(stuff);
            if (m.find()) {
                if (m.groupCount() > 0) {
                    channelID = m.group(1);
                    channelCache.put(md5, channelID);
                }
            } else {
                Logger2.log(TAG, "error get channel:" + stuff);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return channelID;
    }

    public static SnapshotManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface SnapshotCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    public void fetchSnapshotAsync(final String stuff, final SnapshotCallback callback) {
        if (!enabled) {
            return;
        }
        ThreadPoolHelper.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String channelID = extractChannelId(stuff);
                    if (channelID == null) {
                        Logger2.log(TAG, "get channel error:" + stuff);
                        return;
                    }
                    // Looks up by the MD5 of the channel id, the same key takeSnapshot stores
                    // under. When no snapshot was recorded for the channel, the callback is not
                    // called at all.
                    String path = snapshotPaths.get(MD5Utils.getMD5(channelID));
                    if (path != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        // The callback runs on the pool thread, not the caller's thread.
                        // decodeFile returns null when the file is gone or unreadable, and that
                        // null is passed on.
                        callback.onBitmapReady(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void takeSnapshot(String stuff, LCOpenSDK_PlayWindow openWindow) {
        if (!enabled) {
            return;
        }
        try {
            Context ctx = openWindow.getWindowView().getContext();
            String channelID = extractChannelId(stuff);
            if (channelID == null) {
                Logger2.log(TAG, "get channel error:" + stuff);
                return;
            }


            String md5 = MD5Utils.getMD5(channelID);

            // Files are named by the channel id's MD5, so each channel has a single file that
            // every snapshot replaces.
            File rootDir = new File(ctx.getFilesDir(), "/snapshot/");
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
            File snapFile = new File(rootDir, md5 + ".jpg");
            String path = snapFile.getAbsolutePath();
            // The old file is removed before snapShot writes to the same path.
            if (snapFile.exists()) {
                snapFile.delete();
            }
            openWindow.snapShot(path);
            // The path is recorded right after snapShot returns, whether or not a file was
            // written.
            cacheSnapshotPath(md5, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cacheSnapshotPath(String md5, String path) {
        // md5 must be the MD5 of a channel id for fetchSnapshotAsync to find the path.
        this.snapshotPaths.put(md5, path);
    }

    private SnapshotManager() {
    }
}
