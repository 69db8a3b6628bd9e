/*
 * Presenter for SeekRetieActivity: pullUpOrDown sends a GET to the hot-topic endpoint and maps the
 * reply to WraperTopic. The activity is held only weakly through BasePresenter, so it can still be
 * collected while the request is in flight.
 */
package cn.priromex.module.shequ.presenter;

import cn.priromex.module.base.shequ.WraperTopic;
import cn.priromex.module.shequ.SeekRetieActivity;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;

import java.util.Map;

public class SeekRetiePresenter extends BasePresenter<SeekRetieActivity>{

    public SeekRetiePresenter(SeekRetieActivity view) {
        super(view);
    }

    @Override
    public void pullUpOrDown() {
        // Handlers for success, failure and error are passed together in one HttpHandler.
        NetRequest.GetRequest("/community/getHotTopic", WraperTopic.class, new HttpHandler<WraperTopic>() {
            @Override
            public void reqSuccess(WraperTopic response) {

            }

            @Override
            public void reqFail(WraperTopic response) {

            }

            @Override
            public void reqError(String msg) {

            }

            @Override
            public Map<String, String> getsParams() {
                return null;
            }
        });
    }
}
