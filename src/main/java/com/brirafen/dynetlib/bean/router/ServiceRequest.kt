/*
 * Holds an app id and a client id, either of which may be null.
 */
package com.brirafen.dynetlib.bean.router

class ServiceRequest(val appId: String?, val clientId: String?)
