package com.ralnenor.module_community.view

import com.ralnenor.lib_base.view.GridSpacingItemDecoration

/** The vote grid's spacing: lib_base's GridSpacingItemDecoration under the name the community's screens use. */
typealias CoummunityGridDecoration = GridSpacingItemDecoration
