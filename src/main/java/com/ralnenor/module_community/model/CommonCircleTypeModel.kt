/*
 * Holds a circle category. Its fixed itemType routes it to CommunityCircleTypeProvider, which
 * shows logoUrl and name.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 圈子分类（/api/oapi/categories.json 的一项），创建圈子时选择
 */
class CommonCircleTypeModel : BaseCommunityModel, Serializable {
    override val itemType: CommunityType = CommunityType.CIRCLE_TYPE
    var uuid: String = ""
    var name: String = ""
    var logoUrl: String = ""
}
