/*
 * Groups a list of AnnouncementBean and a list of SystemMessageBean. Each setter keeps the
 * caller's list object itself, so later changes to that list show through the getters, and an
 * unset list is null.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

public class ServerMsgsBean {

    private List<AnnouncementBean> AnnouncementOuts;
    private List<SystemMessageBean> ServerMsgs;

    public List<AnnouncementBean> getAnnouncementOuts() {
        return AnnouncementOuts;
    }

    public List<SystemMessageBean> getServerMsgs() {
        return ServerMsgs;
    }

    public void setAnnouncementOuts(List<AnnouncementBean> AnnouncementOuts) {
        this.AnnouncementOuts = AnnouncementOuts;
    }

    public void setServerMsgs(List<SystemMessageBean> ServerMsgs) {
        this.ServerMsgs = ServerMsgs;
    }
}
