package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.net.apiService

/**
 * The nullable afterEdit and coordinates go to getChannelList unchanged. This matches
 * fetchChannelList.
 */
internal suspend fun fetchChannelListCopy(
    afterEdit: Int?,
    lng: String?,
    lat: String?
): AppResult<List<ChannelItem>> {
  return apiService().getChannelList(afterEdit, lng, lat)
}
