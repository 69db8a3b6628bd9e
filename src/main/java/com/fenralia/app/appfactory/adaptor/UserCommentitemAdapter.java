/*
 * List adapter for user comment rows that hands all binding to UserCommenttItemHolder. The holder
 * is created once per inflated row and stored as the view's tag, so recycled rows reuse it.
 */
package com.fenralia.app.appfactory.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.priromex.R;

import com.fenralia.app.appfactory.utils.UserCommenttItemHolder;
import com.fenralia.app.model.adaptor.BaseAdaptor;
import com.fenralia.app.model.interfaces.InterfaceLayout;
import com.fenralia.app.newsmodule.model.UserCommentitem;

import java.util.List;

public class UserCommentitemAdapter extends BaseAdaptor<UserCommentitem>  implements InterfaceLayout{

    public UserCommentitemAdapter(){
        super();
    }


    public UserCommentitemAdapter(Context context, List<UserCommentitem> data) {
        super(context, data);
    }

    public UserCommentitemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutResID(), null);
            // The tag is set only when the row is inflated here. Any convertView passed back must
            // be one of these rows, or the cast below fails.
            convertView.setTag(new UserCommenttItemHolder(convertView));
        }
        UserCommenttItemHolder viewHolder = (UserCommenttItemHolder) convertView.getTag();
        UserCommentitem item = getItem(position);
        // For a null item the row is returned without rebinding, so it keeps whatever its holder
        // last displayed.
        if (item == null){
            return convertView;
        }
        viewHolder.setItemHolderData(item,mContext);
        return convertView;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.appfatory_usercomment_itemcontent;
    }
}
