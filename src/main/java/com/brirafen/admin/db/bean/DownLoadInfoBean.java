/*
 * Pairs a download address with a version string, both stored and returned unchanged.
 */
package com.brirafen.admin.db.bean;

public class DownLoadInfoBean {
    /**
     * These fields are package-private, so classes in this package can read or write them directly
     * without the accessors.
     */
    String DownloadUrl;
    String Version;




    public String getDownloadUrl()
    {
         return DownloadUrl;
    }

    public String getVersion()
    {
         return Version;
    }

    public void setDownloadUrl(String _DownloadUrl)
    {
        this.DownloadUrl = _DownloadUrl;
     }

    public void setVersion(String _Version)
    {
        this.Version = _Version;
     }
}
