/*
 * Decides after login which onboarding screen to open: the subscription panel for one tenant, or
 * the follow screen when server config asks for interest labels. The choice reads the tenant id
 * from string resources and a static flag in AppFactoryGlobalConfig. Each screen is skipped when a
 * per-user boolean in ConfiguRation storage is already true. The subscription path first fetches
 * page 1 from SubUserInvoker and only opens the panel from that request's success callback.
 */
package com.fenralia.app.appfactory.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.priromex.R;

import com.fenralia.app.assembly.util.ConfiguRation;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.login.SubUserInvoker;
import com.fenralia.app.model.news.SubUserReceiver;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;

public class ConcernUtil {
    public static void judgeSubPanelOrFollowActivity(Context context) {
        String tenantid =   context.getResources().getString(R.string.tenantid);
        String tenant_benxi =  context.getResources().getString(R.string.tenant_benxi);
        boolean isNeed = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.needInterestLabels;
        // The tenant comparison is checked first, so for that tenant the follow screen is never
        // opened, even when needInterestLabels is true.
        if(tenantid.equals(tenant_benxi)){
            setSubPanelActivity(context);
        }else if(isNeed){
            setFollowActivity(context);
        }
    }

    /**
     * 判断当前用户是否需要进入兴趣
     * @param context
     */
    public static void setSubPanelActivity(Context context) {
        if (UserInfo.isLogin(context)) {
            UserInfo CurrentUser = UserInfo.getUserInfo(context);
            // The key is per user, e.g. user id 42 reads "SUB_42"; the default false means a user
            // with no stored flag gets the request.
            boolean subFlag = new ConfiguRation(context).getShardBoolean("SUB_"+CurrentUser.getUserid(), false);
            if (!subFlag) {
                SubUserInvoker invoker = new SubUserInvoker(new DataInvokeCallBack<SubUserReceiver>() {
                    @Override
                    public void success(SubUserReceiver data) {
                        // Only state 200 opens the panel; any other state does nothing.
                        if(data.state == 200){
                            if(data.authorization_spider != null && !TextUtils.isEmpty(data.authorization_spider))
                                new ConfiguRation(context).shardString("authorization_spider",data.authorization_spider);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", data.data);
                            // The receiving activity must read the "bundleData" bundle first and
                            // then the serializable "data" inside it.
                            intent.putExtra("bundleData",bundle);
                            intent.setClassName(context, "com.fenralia.app.newsmodule.activity.SubPanelActivity");
                            // Required because the context may not be an Activity, and starting an
                            // activity from a non-Activity context needs a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }

                    // A failed request is ignored, so the panel simply does not open.
                    @Override
                    public void fault(Object obj) {

                    }
                });
                // Always requests the first page; the last argument is passed as null.
                invoker.getSubFindPage(CurrentUser.getUserid(), CurrentUser.getToken(), 1, null);
            }
        }
    }

    public static void setFollowActivity(Context context) {
        if (UserInfo.isLogin(context)) {
            UserInfo CurrentUser = UserInfo.getUserInfo(context);
            // Uses the "FOLLOW_" prefix, so this flag is separate from the subscription flag for
            // the same user.
            boolean subFlag = new ConfiguRation(context).getShardBoolean("FOLLOW_"+CurrentUser.getUserid(), false);
            if (!subFlag) {
                Intent intent = new Intent();
                intent.setClassName(context, "com.fenralia.app.newsmodule.activity.FollowActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

}
