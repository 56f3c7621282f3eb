package com.hikvision.open.app.model

/** State of one play window's player. */
enum class PlayStatus {
    IDLE,
    LOADING,
    PLAYING,
    STOP,
    FAIL,
}
