package cn.priromex.tool.praise;

import android.widget.TextView;

import cn.priromex.module.base.praise.PraiseData;

/**
 * Likes once: an item the user already liked stays liked; a like waits for the answer of the one before it.
 * On success the item is kept as liked with its count one up, and the count on screen is updated.
 */
public class PraiseStrategy1 implements StarManager {

    private static final PraiseStrategy1 INSTANCE = new PraiseStrategy1();

    public static PraiseStrategy1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void executeStar(final PraiseEntity entity, final PraiseHelper.StarSuccess starSuccess,
                            final PraiseHelper.StarCancelSuccess starCancelSuccess) {
        final String key = PraiseHelper.getKey(entity.type, entity.objectId);
        if (PraiseHelper.isStar(key) || !PraiseHelper.canNext(key)) return;
        PraiseHelper.setFinishedFalse(key);
        PraiseHelper.star(entity.objectId, entity.type, new PraiseHelper.StarSuccess() {
            @Override
            public void starSuccess(PraiseData data) {
                if (data.getStatusCode() != 0) return;
                PraiseHelper.StarEntity star = PraiseHelper.getStarEntity(key);
                star.status = true;
                star.starTotal = Math.max(star.starTotal, entity.starTotal) + 1;
                PraiseHelper.saveStarEntity(key, star);
                TextView tv = entity.tvStar == null ? null : entity.tvStar.get();
                if (tv != null) tv.setText(PraiseHelper.showRule(star.starTotal));
                if (starSuccess != null) starSuccess.starSuccess(data);
            }
        });
    }
}
