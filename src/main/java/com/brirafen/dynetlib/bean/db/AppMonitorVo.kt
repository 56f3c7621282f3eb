package com.brirafen.dynetlib.bean.db

/** A monitor record of the board app; kept in its own table. */
typealias AppMonitorVo = MonitorVo
