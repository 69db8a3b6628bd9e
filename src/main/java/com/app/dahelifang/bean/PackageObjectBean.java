package com.app.dahelifang.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the "my content" lists, holding whichever record the list shows: a feed record, a question, a
 * favourite, an invitation, a history item, a user, an article or a topic.
 */
public class PackageObjectBean {
    private Object object;

    public PackageObjectBean(Object object) {
        this.object = object;
    }

    /** Wraps each record of a page in a row. */
    public static List<PackageObjectBean> copyToPackageObjectList(List<?> records) {
        List<PackageObjectBean> list = new ArrayList<>();
        if (records != null) {
            for (Object o : records) list.add(new PackageObjectBean(o));
        }
        return list;
    }

    public Object getObject() {
        return object;
    }

    private <T> T as(Class<T> type) {
        return type.isInstance(object) ? type.cast(object) : null;
    }

    public PageRecord getPageRecord() {
        return as(PageRecord.class);
    }

    public Question getQuestionBean() {
        return as(Question.class);
    }

    public MyCollectBean getMyCollectBean() {
        return as(MyCollectBean.class);
    }

    public InviteMeBean getInviteMeBean() {
        return as(InviteMeBean.class);
    }

    public HistoryItem getHistoryItem() {
        return as(HistoryItem.class);
    }

    public InviteUser getInviteUser() {
        return as(InviteUser.class);
    }

    public UseArticle getUseArticle() {
        return as(UseArticle.class);
    }

    public Topic getTopic() {
        return as(Topic.class);
    }
}
