/*
 * Click listener that drops repeat clicks on the same view arriving within an interval (700 ms by
 * default) and passes the rest to onClickDeWeight.
 */
package com.norretra.livesdk.view;

import android.view.View;

public abstract class OnClickDeWeight implements View.OnClickListener {
    private View lastView=null;
    private long lastTime=0L;
    private long intervalTime=700L;
    private boolean isLock=false;

    public OnClickDeWeight() {

    }

    public OnClickDeWeight(long intervalTime) {
        this.intervalTime=intervalTime;
    }

    public OnClickDeWeight(long intervalTime,boolean isLock) {
        this.isLock=isLock;
        this.intervalTime=intervalTime;
    }

    public OnClickDeWeight(boolean isLock) {
        this.isLock=isLock;
    }

    public abstract void onClickDeWeight(View v);



    @Override
    public void onClick(View v) {
        long nowTime=System.currentTimeMillis();
        if(lastTime==0L){
            lastTime=nowTime;
        }
        if(v==lastView){
            long changeValue=nowTime-lastTime;
            // Example with 700 ms: taps at 1000 and 1500 drop the second; with isLock the window
            // restarts at 1500, so a tap at 2100 is also dropped, otherwise it passes (1100 ≥
            // 700).
            if(changeValue<intervalTime){
                if(isLock){
                    lastTime=nowTime;
                }
                return;
            }else{
                onClickDeWeight(v);
            }
        }else{
            onClickDeWeight(v);
        }

        lastView=v;
        lastTime=nowTime;
    }

}
