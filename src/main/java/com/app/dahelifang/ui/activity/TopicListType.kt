/*
 * Captures the generic List<Topic?> type so Gson can deserialize topic lists.
 */
package com.app.dahelifang.ui.activity

import com.app.dahelifang.bean.Topic
import com.google.gson.reflect.TypeToken

class TopicListType :
    TypeToken<List<Topic?>?>()
