package com.lanmelor.controler;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.google.gson.Gson;
import com.lanmelor.interfaces.IGetSpecialNumberTypeCallback;
import com.lanmelor.interfaces.IGetSubscribeNumberTypeCallback;
import com.lanmelor.interfaces.ILanmeLorAttention;
import com.lanmelor.model.attentionlist.PublicNumber;
import com.lanmelor.model.attentionlist.PublicNumberDao;
import com.lanmelor.model.attentionlist.PublicNumberList;
import com.lanmelor.model.attentionlist.PublicNumberType;
import com.lanmelor.model.attentionlist.SearchPublicNumber;

/**
 * The self-media (account server) calls of the subscription pages: the accounts the user follows, the kinds of
 * accounts, the accounts of a kind, account search, and following / unfollowing, all with the user's account-server
 * access token. Paged answers go to the callback's refresh form for page 1 and its load-more form after.
 * destory stops answers still on their way.
 */
public class LanmeLorDetailController {
    private static final Gson GSON = new Gson();
    private boolean destroyed;

    private abstract class Back implements DataInvokeCallBack<BaseMessageReciver> {
        @Override
        public void success(BaseMessageReciver data) {
            if (!destroyed) ok(data);
        }

        @Override
        public void fault(Object data) {
            if (!destroyed) failed(data instanceof BaseMessageReciver ? ((BaseMessageReciver) data).message : String.valueOf(data));
        }

        abstract void ok(BaseMessageReciver data);

        abstract void failed(String message);
    }

    private <T extends PublicNumberList> void paged(final int page, final Object tag, final Class<T> type,
                                                    final IGetSpecialNumberTypeCallback<T> cb, String path, Object... params) {
        DataInvokeUtil.lanmeLor(path, new BaseDataReciverHandler<>(new Back() {
            @Override
            void ok(BaseMessageReciver data) {
                T list = GSON.fromJson(data.orginData.toString(), type);
                if (page <= 1) cb.onRefreshSuccess(list, tag);
                else cb.onLoadMoreSuccess(list, tag);
            }

            @Override
            void failed(String message) {
                if (page <= 1) cb.onRefreshFailed(tag);
                else cb.onLoadMoreFailed(tag);
            }
        }), params);
    }

    /** The accounts the user follows, a page of pageSize. */
    public void getMyAttentionPublicNumberList(String accessToken, int page, int pageSize, IGetSpecialNumberTypeCallback<PublicNumberList> cb) {
        paged(page, page, PublicNumberList.class, cb, "/api/lanmelor/myAttention",
                "access_token", accessToken, "page", page, "pagesize", pageSize);
    }

    /** The kinds of accounts the user can follow. */
    public void getPublicNumberType(String accessToken, String userId, IGetSubscribeNumberTypeCallback cb) {
        types(cb, "access_token", accessToken, "uid", userId);
    }

    /** The kinds of accounts of one navigation entry. */
    public void getPublicNumberTypeWithNavigate(String navigateId, IGetSubscribeNumberTypeCallback cb) {
        types(cb, "navigate_id", navigateId);
    }

    private void types(final IGetSubscribeNumberTypeCallback cb, Object... params) {
        DataInvokeUtil.lanmeLor("/api/lanmelor/types", new BaseDataReciverHandler<>(new Back() {
            @Override
            void ok(BaseMessageReciver data) {
                cb.updateNumberType(GSON.fromJson(data.orginData.toString(), PublicNumberType.class));
            }

            @Override
            void failed(String message) {
                cb.updateNumberTypeError();
            }
        }), params);
    }

    /** The accounts of a kind; the answer's tag is the kind's id (the very string given). */
    public void getPublicNumberTypeByTagId(String accessToken, String page, String count, String tagId,
                                           IGetSpecialNumberTypeCallback<PublicNumberList> cb) {
        paged(Integer.parseInt(page), tagId, PublicNumberList.class, cb, "/api/lanmelor/numbers",
                "access_token", accessToken, "page", page, "pagesize", count, "tag_id", tagId);
    }

    /** Accounts whose name has the keyword, among the kinds tagIds (comma-separated; empty for all). */
    public void searchPublicNumberType(String accessToken, String page, String count, String keyword, String tagIds,
                                       IGetSpecialNumberTypeCallback<SearchPublicNumber> cb) {
        paged(Integer.parseInt(page), keyword, SearchPublicNumber.class, cb, "/api/lanmelor/search",
                "access_token", accessToken, "page", page, "pagesize", count, "keyword", keyword, "tag_ids", tagIds);
    }

    public void attention(String accessToken, String userId, ILanmeLorAttention back) {
        follow(accessToken, userId, true, back);
    }

    public void unAttention(String accessToken, String userId, ILanmeLorAttention back) {
        follow(accessToken, userId, false, back);
    }

    private void follow(String accessToken, final String userId, final boolean follow, final ILanmeLorAttention back) {
        DataInvokeUtil.lanmeLor(follow ? "/api/lanmelor/attention" : "/api/lanmelor/unattention", new BaseDataReciverHandler<>(new Back() {
            @Override
            void ok(BaseMessageReciver data) {
                PublicNumberDao.getInstance().save(userId, follow);
                back.updateAttention(follow);
            }

            @Override
            void failed(String message) {
                if (message == null) back.updateAttentionError();
                else back.updateAttentionError(message);
            }
        }), "access_token", accessToken, "spider_id", userId);
    }

    public void destory() {
        destroyed = true;
    }
}
