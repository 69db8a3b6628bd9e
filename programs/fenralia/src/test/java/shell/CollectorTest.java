package shell;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home's report to the behaviour collector: AppHome23Style asks the collector for the device's address
 * (CollectTools.getIpByNetwork, on the collector setting) and reports "online" with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class CollectorTest {

    @Test
    public void theHomeReportsOnlineWithTheAddressTheCollectorGave() throws Exception {
        Fen.server(false);
        Fen.start();
        qa.Qa.waitFor(() -> online() != null);
        assertEquals("127.0.0.1", online().get("ip").getAsString());
        assertEquals("郑州市", com.app.dahelifang.util.AppConfig.ipAddressBean.getCity());
    }

    private static JsonObject online() {
        JsonElement all = Fen.server.store().get("collector/logins");
        if (all == null) return null;
        for (JsonElement e : all.getAsJsonArray()) {
            if ("online".equals(e.getAsJsonObject().get("action_type").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
