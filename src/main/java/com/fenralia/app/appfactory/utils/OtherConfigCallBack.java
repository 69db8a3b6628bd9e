/*
 * Handles the result of loading the other config: on success it saves the raw data and initialises
 * OtherConfigUtil with the application; otherData and Failure do nothing.
 */
package com.fenralia.app.appfactory.utils;

import com.fenralia.app.assembly.app.AppDoSomething;
import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.model.news.OtherConfigReceiver;
import com.fenralia.app.utils.OtherConfigUtil;

public class OtherConfigCallBack implements LoadNetworkBack<OtherConfigReceiver> {
    @Override
    public void otherData(String data) {

    }

    @Override
    public void Suceess(OtherConfigReceiver receiver) {
        // Concatenating with "" makes a null orginData the string "null" instead of throwing.
        OtherConfigUtil.saveBuffer(receiver.orginData+"");
        // The application comes from the static AppDoSomething.doSomething, which must already be
        // set.
        OtherConfigUtil.init(receiver, AppDoSomething.doSomething.getApp());
    }

    @Override
    public void Failure(Object message) {

    }
}
