/*
 * Base list adapter that keeps a context and a data list, and answers count and item lookups from
 * that list, treating a null list as empty.
 */
package com.fenralia.app.model.adaptor;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseAdaptor<E> extends BaseAdapter {
        protected Context mContext;
        protected List<E> mContentListData;

    public BaseAdaptor() {
    }

    public void setListContentData(List<E> listDatas){
            // Stores the reference as given and triggers no refresh; callers must call
            // notifyDataSetChanged themselves.
            this.mContentListData= listDatas;
        }

    public List<E> getListContentData(){
            return mContentListData;
        }

    public BaseAdaptor(Context mContext) {
        this.mContext = mContext;
    }

    public BaseAdaptor(Context mContext, List<E> listData) {
        this(mContext);
        setListContentData(listData);
    }

    public void setContext(Context context){
            mContext=context;
        }

        @Override
        public int getCount() {
            return mContentListData!=null?mContentListData.size():0;
        }

        @Override
        public E getItem(int i) {
            // Returns null for a null or empty list or for an index at or past the end, e.g. size
            // 3 and i = 3 gives null.
            return mContentListData!=null && mContentListData.size()>0 && i< mContentListData.size()?mContentListData.get(i):null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        public  void onDataChange(){

        }
}
