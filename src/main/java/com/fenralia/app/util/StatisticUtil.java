/*
 * Buffers click records in a static list and sends them, along with start and first-open events,
 * as broadcasts with action AppGlobalBroadcast carrying the package name, code 2 and a type.
 * addClickBuffer loads the batch size once and flushes whenever the buffer reaches it.
 * callClickStatistic with force sends whatever is buffered.
 */
package com.fenralia.app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenralia.app.reslib.R;
import com.fenralia.app.reslib.model.StatisticItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public  class StatisticUtil {

    /**
     * Batch size. It stays 0 until addClickBuffer first reads it, and while it is 0
     * callClickStatistic sends any non-empty buffer.
     */
    static int statistic_submitmax ;
    static ArrayList<StatisticItem> clickedBuffer = new ArrayList<StatisticItem>();

    public static  void addClickBuffer(Context context,StatisticItem buffer){
        if(statistic_submitmax<=0){
            String x = context.getResources().getString(R.string.statistic_submitmax);
            // An empty or "0" resource falls back to 10, and a negative value is reset to 10
            // below. A non-numeric string makes Integer.valueOf throw. With "5", the fifth
            // buffered click triggers a send.
            if(TextUtils.isEmpty(x) || "0".equals( x))
                x="10";
            statistic_submitmax =  Integer.valueOf(""+x);
            if(statistic_submitmax<=0)statistic_submitmax=10;
        }

        if(buffer != null)
        {
            clickedBuffer.add(buffer);
            callClickStatistic(context,false);
        }
    }
    //启动系统时调用,记录启动信息
    public  static void callStartStatistic(Context context) {
        Intent intent  = new Intent();
        intent.setAction("AppGlobalBroadcast");
        intent.putExtra("pkg", context.getPackageName());
        intent.putExtra("code",2 );
        intent.putExtra("type",1);
        context.sendBroadcast(intent);
    }

    public static void callFirstOpenStatistic(Context context){
    	
        Intent intent  = new Intent();
        intent.setAction("AppGlobalBroadcast");
        intent.putExtra("pkg", context.getPackageName());
        intent.putExtra("code",2 );
        intent.putExtra("type",2);
        context.sendBroadcast(intent);
    }


    //提交点击记录
    public static void callClickStatistic(Context context,boolean force) {
        if(clickedBuffer.size() >= statistic_submitmax || force){

            if(clickedBuffer.size() == 0)
                return;

            Intent intent  = new Intent();
            intent.setAction("AppGlobalBroadcast");
            intent.putExtra("pkg", context.getPackageName());
            intent.putExtra("code",2 );
            intent.putExtra("type",3);
            // Collections.copy needs a destination at least as long as the source, hence the list
            // of nulls of the same size. Copying lets clear() empty the buffer without emptying
            // the list placed in the Intent.
            ArrayList<StatisticItem> arr =new ArrayList<StatisticItem>(Arrays.asList(new StatisticItem[clickedBuffer.size()]));

            Collections.copy(arr, clickedBuffer);
            intent.putParcelableArrayListExtra("data",arr);
            context.sendBroadcast(intent);
            clickedBuffer.clear();
        }

    }
}
