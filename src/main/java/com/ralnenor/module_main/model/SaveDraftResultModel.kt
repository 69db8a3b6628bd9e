package com.ralnenor.module_main.model

/**
 * The saved draft: its global id (the topics of the article are bound to it).
 */
class SaveDraftResultModel(val global_id: String? = null, val id: String? = null)
