package com.brirafen.admin.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * Id of this device, kept in a file of the app so that it stays the same from one login to the
 * next; the first read takes ANDROID_ID (a random id where there is none) and stores it.
 */
public class DeviceIdUtils {
    private static final String FILE_NAME = "device_id";

    public String getDeviceId(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        try {
            if (file.exists()) {
                String stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
                if (!TextUtils.isEmpty(stored)) {
                    return stored;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        writeDeviceId(id, context);
        return id;
    }

    public void writeDeviceId(String deviceId, Context context) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), FILE_NAME))) {
            out.write(deviceId.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
