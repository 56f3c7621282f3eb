package com.brirafen.dyprintlib.entity

/**
 * Outcome of a print call, with fields that are fixed at construction; the no-argument form means
 * failure, with code -1 and an empty message.
 */
class PrintResult {
    var success: Boolean = false
    private set
    var message: String = ""
        private set
    var code: Int = -1
        private set

    constructor()
    constructor(success: Boolean, code: Int, message: String) {
        this.code = code
        this.message = message
        this.success = success
    }
}
