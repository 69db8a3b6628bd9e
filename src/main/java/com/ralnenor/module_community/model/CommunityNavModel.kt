/*
 * Community item typed NAV whose NavModel list stays null until assigned.
 */
package com.ralnenor.module_community.model

class CommunityNavModel : BaseCommunityModel {
    override val itemType = CommunityType.NAV

    var navList: MutableList<NavModel>? = null
}
