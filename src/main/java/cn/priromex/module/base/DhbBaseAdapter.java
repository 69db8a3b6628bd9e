/*
 * Provides an empty BaseAdapter (no items, no views) that list adapters extend, plus a shared
 * helper that opens the personal page matching a user's numeric type. The helper passes the user
 * id to that page as the "userId" intra extra.
 */
package cn.priromex.module.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.priromex.module.person.PersonalAuthActivity;
import cn.priromex.module.person.PersonalExpertActivity;
import cn.priromex.module.person.PersonalGovActivity;
import cn.priromex.module.person.PersonalNormalActivity;
import cn.priromex.module.person.PersonalWemediaActivity;

/**
 * Adapter基类
 */
public class DhbBaseAdapter extends BaseAdapter {

    /**
     * Returning 0 here means a list bound to this base class directly shows no rows until a
     * subclass overrides these methods.
     */
    @Override
    public int getCount() {return 0;}

    @Override
    public Object getItem(int i) {return null;}

    @Override
    public long getItemId(int i) {return 0;}

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {return null;}


    /**
     * 进入用户个人中心界面
     * @param userId 用户id
     * @param userType 用户类型
     * @param context 上下文
     */
    public void goPersonalPage(String userId, int userType, Context context){
        // Type mapping: 0 normal, 1 self-media, 2 government, 3 expert, 4 authenticated; any other
        // value starts no activity. No new-task flag is set, so context should be an Activity.
        if(0 == userType)
        {
            Intent intent = new Intent(context, PersonalNormalActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }

        else if(4 == userType)//认证用户
        {
            Intent intent = new Intent(context, PersonalAuthActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
        else if(3 == userType)//专家
        {
            Intent intent = new Intent(context, PersonalExpertActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
        else if(1 == userType)//自媒体
        {
            Intent intent = new Intent(context, PersonalWemediaActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
        else if(2 == userType)//党政机关
        {
            Intent intent = new Intent(context, PersonalGovActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }
}
