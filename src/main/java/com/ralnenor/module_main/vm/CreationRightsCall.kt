/*
 * A suspend function object that fetches creation rights through the module's API service.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.apiService

internal class CreationRightsCall : suspend () -> AppResult<*> {
    override suspend fun invoke(): AppResult<*> = apiService().getCreationRights()
}
