/*
 * Turns an advert answer into video advert items, one for each result in order, copying its click
 * link and, where a creative is present, that creative's picture and title.
 */
package com.fenralia.app.utils;

import com.fenralia.app.admode.ssp.bean.Direct_creatives_info;
import com.fenralia.app.admode.ssp.bean.SSPAdModel;
import com.fenralia.app.model.eventbus.mdoel.afpvideo.AppVideoAdItem;

import java.util.ArrayList;
import java.util.List;

/** The video adverts of an advert answer: one a creative, with its picture, title and link. */
public class AdvParse {
    public static List<AppVideoAdItem> parse(SSPAdModel model) {
        List<AppVideoAdItem> out = new ArrayList<>();
        // A null model or a null result list gives an empty list, never null.
        if (model == null || model.getAdResults() == null) return out;
        for (Direct_creatives_info info : model.getAdResults()) {
            AppVideoAdItem item = new AppVideoAdItem();
            item.clickUrl = info.getClick_url();
            // A result with no creative still adds an item, with only its click link set.
            if (info.getCreative() != null) {
                item.imageUrl = info.getCreative().getImageUrl();
                item.title = info.getCreative().getTitle();
            }
            out.add(item);
        }
        return out;
    }
}
