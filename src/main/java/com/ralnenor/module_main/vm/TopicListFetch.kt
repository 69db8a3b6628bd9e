package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

/**
 * 获取关联的话题列表
 */
internal suspend fun fetchTopicList(id: String) = apiService().getTopicListByManuscriptId(id)
