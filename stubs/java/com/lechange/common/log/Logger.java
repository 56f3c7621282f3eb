// Stand-in for the LeChange SDK's log switch (com.lechange.common.log.Logger).
package com.lechange.common.log;

public class Logger {
    public static void setLogLevel(int logLevel, String path) {
    }
}
