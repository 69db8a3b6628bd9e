/*
 * Looks up entries in the application's cached RecomendList by matching both type and number,
 * using three linear scans that stop at the first match. Each lookup returns a default when the
 * list is null or nothing matches: false, 0, or an empty string.
 */
package cn.priromex.tool;

import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.RecomendData;
import cn.priromex.module.base.basis.RecomendList;

import java.util.List;

public class HasTypeAndRecomendId {

    public static  boolean ifHasRecomendId(int type, int number) {
        boolean ifhave=false;
        RecomendList recomendList = MainApplication.getInstance()
                .getRecomendList();
        if (recomendList != null) {
            List<RecomendData> data = recomendList.getData();
            for (int i = 0; i < data.size(); i++) {
                if (type == data.get(i).getType()
                        && number == data.get(i).getNumber()) {
                    ifhave=true;
                    break;
                }
            }
        }
        return ifhave;
    }

    /**
     * 0 is returned both when nothing matches and when the matching entry's id is 0, so callers
     * treat 0 as absent.
     */
    public static int getRecomendId(int type, int number) {
        int recommendId = 0;
        RecomendList recomendList = MainApplication.getInstance()
                .getRecomendList();
        if (recomendList != null) {
            List<RecomendData> data = recomendList.getData();
            for (int i = 0; i < data.size(); i++) {
                if (type == data.get(i).getType()
                        && number == data.get(i).getNumber()) {
                    recommendId = data.get(i).getRecommendId();
                    break;
                }
            }
        }
        return recommendId;
    }

    /**
     * 返回 "firstPosition,passPosition"，未找到时为空串
     */
    public static  String getFristPositionAndPassPosition(int type, int number) {
        // Example: a match with firstPosition 3 and passPosition 5 yields "3,5", which
        // RecomendVideoUtils splits at the comma to place inserted videos.
        String str = "";
        RecomendList recomendList = MainApplication.getInstance()
                .getRecomendList();
        if (recomendList != null) {
            List<RecomendData> data = recomendList.getData();
            for (int i = 0; i < data.size(); i++) {
                if (type == data.get(i).getType()
                        && number == data.get(i).getNumber()) {
                    str = data.get(i).getFirstPosition() + ","
                            + data.get(i).getPassPosition();
                    break;
                }
            }
        }
        return str;
    }
}
