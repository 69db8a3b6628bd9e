/*
 * Gathers topics from two sources, full TopicBean objects and bare names, and merges them into one
 * list.
 */
package com.fenralia.app.answer.entity;

import java.util.ArrayList;
import java.util.List;

public class TopicAnyBean {

    public List<TopicBean> topic;
    public List<String> entityList;

    /**
     * Builds a new list with all of topic first, then one TopicBean per name in entityList. For
     * example, 2 topics plus names [a, b] give 4 items, and the last two have topicId -1. A null
     * source is skipped, so when both are null the list is empty.
     */
    public ArrayList<TopicBean> combineFinalList(){
        ArrayList<TopicBean> results = new ArrayList<>();

        if (topic != null){
            results.addAll(topic);
        }
        if (entityList != null){
            // plain entity names become topics without an id
            for (int i = 0; i < entityList.size(); i++) {
                TopicBean item = new TopicBean();
                item.topicName = entityList.get(i);
                item.topicId = -1;
                results.add(item);
            }
        }
        return results;
    }
}
