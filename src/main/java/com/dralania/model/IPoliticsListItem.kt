package com.dralania.model

/** A question to the government as its list row shows it. */
interface IPoliticsListItem {
    fun getTopFlag(): String?
    fun getTitle(): String?
    fun getContent(): String?
    fun getOperationStatus(): Int
    fun getHitCount_format(): String?
    fun getCommentCount_format(): String?
    fun getModifyTime_format(): String?
    fun getCreateTime_format(): String?
    fun getPoliticstaskDtoList(): List<PoliticstaskDto>?

    /** A department's task on the question: who handles it. */
    class PoliticstaskDto {
        var nickName: String? = null
    }
}
