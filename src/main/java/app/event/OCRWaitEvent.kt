/*
 * Carries a wait message and a duration that defaults to 2500 (1500 + 1000).
 */
package app.event

data class OCRWaitEvent(
    val waitingTime: Long = 1500 + 1000,
    val message: String = "请等待"
) {
    override fun toString(): String {
        return "OCRWaitEvent(waitingTime=$waitingTime, message=$message)"
    }
}
