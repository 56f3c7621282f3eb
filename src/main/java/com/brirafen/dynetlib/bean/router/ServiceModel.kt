/*
 * Payload of getRealmNameList: the nullable list of servers to choose from.
 */
package com.brirafen.dynetlib.bean.router

class ServiceModel(val services: List<ServiceItem>?)
