/*
 * Holds a topic's id and its real id as a pair, both set once through the constructor.
 */
package com.fenralia.app.answer.entity;

public class AddTopicBean {

    int topicId; //   topicId:话题的Id
    int topicRid; //   topicRid:话题的RealId

    public AddTopicBean(int topicId, int topicRid) {
        this.topicId = topicId;
        this.topicRid = topicRid;
    }
}
