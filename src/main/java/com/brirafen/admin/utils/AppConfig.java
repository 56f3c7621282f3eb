package com.brirafen.admin.utils;

import com.brirafen.admin.constant.ApiConstants;

import java.net.URI;

/** The server's addresses: its base URL, and its socket on the same host at the https port. */
public final class AppConfig {
    public static final String baseUrl = ApiConstants.baseUrl;
    public static final String SOCKET_HOST = URI.create(baseUrl).getHost();
    public static final int SOCKET_PORT = 443;
}
