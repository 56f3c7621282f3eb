// Stand-in for the LeChange SDK's log switch (com.lechange.common.log.Logger).
package com.lechange.common.log;

public class Logger {
    private static int level;

    public static void setLogLevel(int logLevel, String path) {
        level = logLevel;
    }
}
