/*
 * Opens a personal page activity for a user, choosing the activity by the numeric user type and
 * passing the user id as the "userId" extra.
 */
package cn.priromex.tool;

import android.content.Context;
import android.content.Intent;

import cn.priromex.module.person.PersonalAuthActivity;
import cn.priromex.module.person.PersonalExpertActivity;
import cn.priromex.module.person.PersonalGovActivity;
import cn.priromex.module.person.PersonalNormalActivity;
import cn.priromex.module.person.PersonalWemediaActivity;

public class HandleClick {
	
	 /**
     * 点击头像时处理用户判断跳转页面
     */
    public static void goPersonalPage(String userId, int userType, Context context) {
        // Mapping: 0 PersonalNormalActivity, 4 PersonalAuthActivity, 3 PersonalExpertActivity, 1
        // PersonalWemediaActivity, 2 PersonalGovActivity; any other value starts nothing and
        // returns silently. Each branch builds its intent the same way, so a new type needs one
        // more branch with the same extra key.
        if (userType == 0) {// 普通用户
            Intent intent = new Intent(context, PersonalNormalActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        } else if (userType == 4) {// 认证用户
            Intent intent = new Intent(context, PersonalAuthActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        } else if (userType == 3) {// 专家
            Intent intent = new Intent(context, PersonalExpertActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        } else if (userType == 1) {// 自媒体
            Intent intent = new Intent(context, PersonalWemediaActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        } else if (userType == 2) {// 政务号
            Intent intent = new Intent(context, PersonalGovActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }

}
