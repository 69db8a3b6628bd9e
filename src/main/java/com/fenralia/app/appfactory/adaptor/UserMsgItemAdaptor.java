/*
 * List adapter for user messages that shows each UserMessageItem's title and timestamp in a reused
 * row layout, with no view holder, so both text views are looked up on every call.
 */
package com.fenralia.app.appfactory.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.priromex.R;

import com.fenralia.app.appfactory.model.UserMessageItem;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.model.adaptor.BaseAdaptor;
import com.fenralia.app.model.interfaces.InterfaceLayout;

import java.util.List;

public class UserMsgItemAdaptor extends BaseAdaptor<UserMessageItem>  implements InterfaceLayout{

    public UserMsgItemAdaptor() {
    }

    public UserMsgItemAdaptor(Context context, List<UserMessageItem> data) {
        super(context, data);
    }

    public UserMsgItemAdaptor(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated without a parent and reused when the list passes them back.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(getLayoutResID(),null);
        }
        TextView msgTitile = (TextView) Utility.findViewById(convertView,R.id.msgTitile);
        TextView msgTime = (TextView) Utility.findViewById(convertView,R.id.msgTime);

        // getItem(position) is called twice and must return a non-null item, or setText here
        // throws.
        msgTitile.setText(getItem(position).getTitle());

        msgTime.setText(getItem(position).getTimestamp());
        return convertView;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.adaptor_usermsg_item;
    }
}
