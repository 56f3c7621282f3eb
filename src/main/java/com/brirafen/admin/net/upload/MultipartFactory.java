/*
 * Builds a multipart form body from a parameter map and one file, after RequestSigner processes
 * the map with the device id from UserGuard.
 */
package com.brirafen.admin.net.upload;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.UserGuard;

public class MultipartFactory {
    public static MultipartBody createMultipart(Map<String, String> params, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Signing runs before the loop, so any entries it adds are sent as form fields.
        RequestSigner.signBody(params, UserGuard.getDeviceId());
        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key));
        }
        try {
            // The part name is always "file" and its type is always audio/wav. The file name is
            // URL-encoded, so "a b.wav" is sent as "a+b.wav".
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "UTF-8"),
                    RequestBody.create(MediaType.parse("audio/wav"), file));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform supports, so this branch does not run in
            // practice.
            e.printStackTrace();
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
