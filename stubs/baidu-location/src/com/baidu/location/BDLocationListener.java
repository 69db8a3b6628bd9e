/* Stand-in for the Baidu Location SDK (not the real library): there is no location service here, so a started client reports one fix with no address (type 167, server error), as the SDK does when it cannot locate. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
