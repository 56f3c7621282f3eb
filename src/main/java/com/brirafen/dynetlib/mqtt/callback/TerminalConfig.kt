/*
 * Holds a terminal's id and password, both nullable and mutable.
 */
package com.brirafen.dynetlib.mqtt.callback

interface TerminalConfig {
    var terminalId: String?
    var terminalPwd: String?

}
