/*
 * Extends RecyclerView.Adapter with stub overrides that create no holders and report zero items.
 * It adds goPersonalPage, which turns a numeric user type into the matching personal-page activity
 * and starts it, passing the id as the "userId" extra.
 */
package cn.priromex.module.base;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.priromex.module.person.PersonalAuthActivity;
import cn.priromex.module.person.PersonalExpertActivity;
import cn.priromex.module.person.PersonalGovActivity;
import cn.priromex.module.person.PersonalNormalActivity;
import cn.priromex.module.person.PersonalWemediaActivity;

public class RecyleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    
    //创建新视图
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
    
    //用数据填充RecyclerView的每一个子项
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
    
    //获取Adapter中数据项的个数
    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Routing is 0 to PersonalNormalActivity, 1 to PersonalWemediaActivity, 2 to
     * PersonalGovActivity, 3 to PersonalExpertActivity and 4 to PersonalAuthActivity; for example,
     * userType 3 opens the expert page. Any other value matches no branch, so nothing starts and
     * the call returns quietly. The given context is the one used to start the activity.
     */
    public void goPersonalPage(String userId, int userType, Context context){
        if (userType == 0){
            Intent intent = new Intent(context,PersonalNormalActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }else if (userType == 4){
            Intent intent = new Intent(context,PersonalAuthActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }else if (userType == 3){
            Intent intent = new Intent(context,PersonalExpertActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }else if (userType == 1){
            Intent intent = new Intent(context,PersonalWemediaActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }else if (userType == 2){
            Intent intent = new Intent(context,PersonalGovActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }
}
