/*
 * Handles the subscription-page answer. When state is 200, it stores a non-empty
 * authorization_spider value in shared config and opens SubPanelActivity with the answer's data.
 * Both success and fault then finish the context if its class is the configured login activity.
 */
package com.fenralia.app.model.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenralia.app.assembly.util.ConfiguRation;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.SubUserReceiver;
import com.fenralia.app.util.ModuleReferenceConfig;

public class SubUserDataInvokeCallBack  implements DataInvokeCallBack<SubUserReceiver> {

    Context mContext;
    public SubUserDataInvokeCallBack(Context context){
        mContext=context;

    }
    @Override
    public void success(SubUserReceiver data) {
        // Any other state skips the panel but still reaches the finish check below.
        if(data.state==200){
            if(data.authorization_spider!=null&&!TextUtils.isEmpty(data.authorization_spider)){
                ConfiguRation configuRation=new ConfiguRation(mContext);
                configuRation.shardString("authorization_spider",data.authorization_spider);
            }
            Intent subpanel=new Intent();
            Bundle budle=new Bundle();
            // The payload travels as a Serializable under "data", inside a bundle stored under
            // "bundleData".
            budle.putSerializable("data", data.data);
            subpanel.putExtra("bundleData", budle);
            subpanel.setClassName(mContext, "com.fenralia.app.newsmodule.activity.SubPanelActivity");
            // The new-task flag lets this start from a non-activity context such as the
            // application context.
            subpanel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(subpanel);
        }
        // The cast to Activity is reached only when the class name matches the login activity.
        if (ModuleReferenceConfig.LoginActivity.equals(mContext.getClass().getName())) {
            ((Activity)mContext).finish();
        }
    }

    @Override
    public void fault(Object message) {
        if (ModuleReferenceConfig.LoginActivity.equals(mContext.getClass().getName())) {
            ((Activity)mContext).finish();
        }
    }
}
