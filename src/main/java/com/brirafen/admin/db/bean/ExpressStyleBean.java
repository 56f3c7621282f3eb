/*
 * Holds one style entry made of an int code, a link and a display name, each read and written
 * through plain accessors.
 */
package com.brirafen.admin.db.bean;

public class ExpressStyleBean {
    /**
     * The int code is separate from the name and link, and none of the three is checked against
     * the others.
     */
    private int ExpressStyleApp;
    private String ExpressStyleAppLink;
    private String ExpressStyleAppName;

    public int getExpressStyleApp() {
        return ExpressStyleApp;
    }

    public String getExpressStyleAppLink() {
        return ExpressStyleAppLink;
    }

    public String getExpressStyleAppName() {
        return ExpressStyleAppName;
    }

    public void setExpressStyleApp(int expressStyleApp) {
        ExpressStyleApp = expressStyleApp;
    }

    public void setExpressStyleAppLink(String expressStyleAppLink) {
        ExpressStyleAppLink = expressStyleAppLink;
    }

    public void setExpressStyleAppName(String expressStyleAppName) {
        ExpressStyleAppName = expressStyleAppName;
    }
}
