/*
 * Fetches one detail-page ad on a background thread: an INVOKE_DETAIL AdEvent carrying a position
 * id becomes an SSP bid request, and the parsed response is posted back on the EventBus as a
 * RESULT_DETAIL event.
 */
package com.fenralia.app.model.eventbus.control;

import com.fenralia.app.admode.ssp.bean.SSPAdModel;
import com.fenralia.app.model.eventbus.event.AdEvent;
import com.fenralia.app.util.AdApiUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class   NormalNewsAdControl extends BaseControl {
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleNormalDetailAdEvent(AdEvent<String> event){

        // Any other AdEvent type is ignored, since this handler receives every AdEvent posted on
        // the bus.
        if (event.getType() == AdEvent.AdEventType.INVOKE_DETAIL){

            String position_id = event.getData();
            try {
                HashMap map = AdApiUtils.getAdMap();
                String of_id = AdApiUtils.SSP_ID;
                map.put("bidrequest", AdApiUtils.parseSSPParam(position_id, of_id));
                SSPAdModel afpAdResult = AdApiUtils.parseResponse(AdApiUtils.getAdApi().getImgAdData(map).execute(), SSPAdModel.class);

                AdEvent adEvent = new AdEvent(AdEvent.AdEventType.RESULT_DETAIL, afpAdResult);
                // otherData is copied through so the receiver can match this result to its
                // request; a failed request posts nothing.
                adEvent.otherData = event.otherData;
                EventBus.getDefault().post(adEvent);
            }catch (Exception e){e.printStackTrace();}

        }
    }
}
