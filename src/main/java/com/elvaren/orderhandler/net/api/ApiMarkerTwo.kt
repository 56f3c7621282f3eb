/*
 * Declares an empty interface; it adds a type to implementers and no members.
 */
package com.elvaren.orderhandler.net.api

interface ApiMarkerTwo
