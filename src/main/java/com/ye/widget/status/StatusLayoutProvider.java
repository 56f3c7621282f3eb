/*
 * Contract for supplying one BasicStatusLayout per state: empty, loading, load error and network
 * error.
 */
package com.ye.widget.status;

public interface StatusLayoutProvider {

    public BasicStatusLayout getEmptyLayout();

    public BasicStatusLayout getLoadingLayout();

    public BasicStatusLayout getLoadErrorLayout();

    public BasicStatusLayout getNetworkErrorLayout();

}
