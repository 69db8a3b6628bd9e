/*
 * Collects this module's route paths, integer code groups and server-provided common parameters.
 * Route strings live in RouterPath and are wrapped by ShowWindow and ShowFragment, so callers pick
 * a page by enum and read its path. Each CommonParamType entry pairs a preference key with a
 * default value. saveCommonParam writes a server value under that key, and the getCommonParam
 * readers look up the same key, passing the entry's detailValue as the default argument. Which
 * reader works depends on how a key was stored: integers go through putPreferencesInt, while
 * lists, single strings and ranges are all saved as raw strings and parsed only when read.
 */
package com.ralnenor.module_community

import com.ralnenor.lib_base.utils.getPreferencesInt
import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesInt
import com.ralnenor.lib_base.utils.putPreferencesString
import com.ralnenor.module_community.model.CommonParamModel

/**
 * Holds no state of its own and needs no instance; it only groups the nested objects and enums and
 * the companion's parameter helpers.
 */
class Constant {
    /**
     * Both enums below reuse these strings, so editing a path here changes the constant and the
     * matching enum's path together.
     */
    object RouterPath {
        //选择圈子
        const val SELECT_CIRCLE_FRAGMENT = "/selectCircle/public/frg"

        //选择话题
        const val SELECT_TOPIC_FRAGMENT = "/selectTopic/public/frg"

        //广场活动更多
        const val SQUARE_ACTIVITY_MORE_FRAGMENT = "/squareActivityMore/public/frg"

        //我的活动
        const val MY_ACTIVITY_FRAGMENT = "/myActivity/public/frg"

        //服务中心
        const val SERVICE_CENTRE_FRAGMENT = "/service/centre/frg"

        //圈子类型目录
        const val CIRCLE_TYPE_LIST_FRAGMENT = "/circleTypeList/public/frg"

        //消息中心
        const val MESSAGE_CENTRE_FRAGMENT = "/message/centre/frg"

        //发布帖子
        const val PUBLIC_POST_ATY = "/post/public/aty"

        //发布文本帖子
        const val PUBLIC_POST_TEXT_ATY = "/postText/public/aty"

        //发布图片帖子
        const val PUBLIC_POST_IMAGE_ATY = "/postImage/public/aty"

        //发布报名帖子
        const val PUBLIC_POST_SIGN_UP_ATY = "/postSignUp/public/aty"

        //创建圈子
        const val PUBLIC_CIRCLE_ATY = "/circle/public/aty"

        //报名
        const val SIGN_UP_ATY = "/singUp/public/aty"

        //举报（评论），页面尚无实现，路由表中没有它
        const val REPORT_ATY = "/report/public/aty"
    }

    /**
     * Each entry carries its RouterPath string in path, and entry names match the RouterPath
     * constants one to one.
     */
    enum class ShowWindow(val path: String) {
        PUBLIC_POST_ATY(RouterPath.PUBLIC_POST_ATY),
        PUBLIC_POST_TEXT_ATY(RouterPath.PUBLIC_POST_TEXT_ATY),
        PUBLIC_POST_IMAGE_ATY(RouterPath.PUBLIC_POST_IMAGE_ATY),
        PUBLIC_POST_SIGN_UP_ATY(RouterPath.PUBLIC_POST_SIGN_UP_ATY),
        PUBLIC_CIRCLE_ATY(RouterPath.PUBLIC_CIRCLE_ATY),
        SIGN_UP_ATY(RouterPath.SIGN_UP_ATY),
        REPORT_ATY(RouterPath.REPORT_ATY)
    }

    /**
     * 打开 ShowWindow 页面时随 "model" 传入的内容类别
     */
    enum class ShowWindowValue {
        COMMENT
    }

    /**
     * Same pattern as ShowWindow for the fragment routes; all seven fragment constants of
     * RouterPath appear here.
     */
    enum class ShowFragment(val path: String) {
        SELECT_CIRCLE_FRAGMENT(RouterPath.SELECT_CIRCLE_FRAGMENT),
        SELECT_TOPIC_FRAGMENT(RouterPath.SELECT_TOPIC_FRAGMENT),
        SQUARE_ACTIVITY_MORE_FRAGMENT(RouterPath.SQUARE_ACTIVITY_MORE_FRAGMENT),
        MY_ACTIVITY_FRAGMENT(RouterPath.MY_ACTIVITY_FRAGMENT),
        SERVICE_CENTRE_FRAGMENT(RouterPath.SERVICE_CENTRE_FRAGMENT),
        CIRCLE_TYPE_LIST_FRAGMENT(RouterPath.CIRCLE_TYPE_LIST_FRAGMENT),
        MESSAGE_CENTRE_FRAGMENT(RouterPath.MESSAGE_CENTRE_FRAGMENT)
    }

    /**
     * These values equal ListType.POST and ListType.CIRCLE numerically, so a bare Int cannot tell
     * which of the two groups it came from.
     */
    object TopicSqureFrom {
        const val FROM_HOME = 0x1001
        const val FROM_CREATE_POST = 0x1002
    }

    /**
     * The 0x4001 to 0x4006 block overlaps no other code group in this class.
     */
    object ProduceType {
        const val ARTICLE = 0x4001
        const val POST = 0x4002
        const val LIKED = 0x4003
        const val COLLECTED = 0x4004
        const val POST_CENTER = 0x4005
        const val COLLECTED_TOPIC = 0x4006
    }

    /**
     * Kept outside ListType's values: 0x1010 and 0x1011, against ListType's 0x1001 to 0x1007.
     */
    object ListDataType {
        const val POST_BY_USER = 0x1010
        const val COLLECT_TOPIC = 0x1011
    }

    enum class RefreshStatus {
        REFRESH, LOADMORE, NO_MORE_DATA, EMPTY, ERROR
    }

    /**
     * Only the success code has a name here; every other status is left as a plain number.
     */
    object HttpStatusCode {
        const val HTTP_STATUS_SUCCESS_CODE = 200
    }

    object ParameterType {
        const val REQUEST_CODE = "requestCode"
        const val MODEL = "model"
        const val MODEL_UUID = "model_uuid"
    }

    /**
     * Shares 0x1001 and 0x1002 with TopicSqureFrom, so values from the two groups must not be
     * compared with each other.
     */
    object ListType {
        const val POST = 0x1001
        const val CIRCLE = 0x1002
        const val TOPIC = 0x1003
        const val USER = 0x1004
        const val ACTIVITY = 0x1005
        const val HOT_POST = 0x1006
        const val HOT_CIRCLE = 0x1007

    }

    /**
     * Numbered upward from 0x2000, one step per entry.
     */
    object ActivityListType {
        const val ALL = 0x2000
        const val FOLLOW = 0x2001
        const val START = 0x2002
        const val JOIN = 0x2003
    }

    /**
     * 后台公共参数：key、类型、默认值
     */
    enum class CommonParamType(val key: String, val type: Int, val detailValue: String) {
        /*圈子名称字数限制*/
        CIRCLE_NAME_WORD_NUM_RANGE("circle_name_word_num_range", NUM_REANGE, "3-10"),
        /*圈子描述最多字数*/
        CIRCLE_DESC_MAX_WORD_NUM("circle_desc_max_word_num", PERSON_NUM_INT, "100"),
        /*圈子公告内容最多字数*/
        CIRCLE_NOTICE_CONTENT_MAX_WORD_NUM(
            "circle_notice_content_max_word_num",
            PERSON_NUM_INT,
            "200"
        ),
        /*话题修改时长秒*/
        TOPIC_ALLOWED_MODIFICATION_TIME("topic_allowed_modification_time", PERSON_NUM_INT, "31536000"),
        /*圈子最大置顶话题个数*/
        CIRCLE_MAX_TOP_NUM("circle_max_top_num", PERSON_NUM_INT, "3"),
        /*话题图片最大容量*/
        TOPIC_UPLOAD_PIC_MAX_FILE_SIZE("topic_upload_pic_max_filesize", PERSON_NUM_INT, "8192"),
        /*话题图片格式*/
        TOPIC_UPLOAD_PIC_FILETYPE("topic_upload_pic_filetype", PIC_TYPE, "jpg,jpeg,png,gif"),
        /*话题图帖最多张数*/
        TOPIC_WITH_PIC_MAX_NUM("topic_with_pic_max_num", PERSON_NUM_INT, "9"),
        /*话题视频格式*/
        TOPIC_UPLOAD_VIDEO_FILETYPE("topic_upload_video_filetype", PIC_TYPE, "mp4"),
        /*话题视频帖个数*/
        TOPIC_WITH_VIDEO_MAX_NUM("topic_with_video_max_num", PERSON_NUM_INT, "1"),
        /*活动报名人数上限*/
        ENROLL_ACTIVITY_MAX_PERSON_NUM("enroll_activity_max_person_num", PERSON_NUM_INT, "100"),
        /*话题视频时长秒*/
        TOPIC_WITH_VIDEO_DURATION("topic_with_video_duration", NUM_REANGE, "5-120"),
        /*话题视频录制时长秒*/
        TOPIC_WITH_VIDEO_RECORD_DURATION("topic_with_video_record_duration", NUM_REANGE, "5-120"),
        /*话题语音个数*/
        TOPIC_WITH_AUDIO_MAX_NUM("topic_with_audio_max_num", PERSON_NUM_INT, "1"),
        /*用户发布话题最多字数*/
        TOPIC_CONTENT_MAX_WORD_NUM("topic_content_max_word_num", PERSON_NUM_INT, "2000"),

        /*话题标题字数限制*/
        TOPIC_TITLE_WORD_NUM_RANGE("topic_title_word_num_range", NUM_REANGE, "5-20"),
        /*话题最大个数*/
        TOPIC_SUBJECT_MAX_COUNT("topic_subject_max_count", PERSON_NUM_INT, "10"),

        /*评论最大字数*/
        COMMENT_CONTENT_MAX_WORD_NUM("comment_content_max_word_num", PERSON_NUM_INT, "200"),
        /*回复最大字数*/
        REPLY_CONTENT_MAX_WORD_NUM("reply_content_max_word_num", PERSON_NUM_INT, "200"),
        /*单人回复最大次数*/
        USER_REPLY_MAX_COUNT("user_reply_max_count", PERSON_NUM_INT, "500"),
        /*单人发布话题最大次数*/
        USER_TOPIC_MAX_COUNT("user_topic_max_count", PERSON_NUM_INT, "500"),
        /*单人评论最大次数*/
        USER_COMMENT_MAX_COUNT("user_comment_max_count", PERSON_NUM_INT, "500"),

        /*话题标签字数限制*/
        SUBJECT_NAME_WORD_NUM_RANGE("subject_name_word_num_range", NUM_REANGE, "2-20"),
        /*话题名称前后空格自动删除*/
        SUBJECT_NAME_TRIM("subject_name_trim", PERSON_NUM_INT, "true"),
        /*话题禁止字符,分隔*/
        SUBJECT_NAME_INVALID_CHAR("subject_name_invalid_char", PIC_TYPE, "#,@,＠,＃"),
        /*搜索框page size分页长度*/
        SEARCH_TERM_PAGE_SIZE("search_term_page_size", PERSON_NUM_INT, "2"),

        /*单人每天投票次数区间*/
        VOTE_ACTIVITY_PER_PERSON_PER_DAY_NUM_REANGE("vote_activity_per_person_per_day_num_range", NUM_REANGE, "1-10"),

        /*分享页面的url模板*/
        SHARE_PAGE_SUBJECT_URL_TEMPLATE(
            "share_page_subject_url_template",
            PERSON_NUM_INT,
            "https://static.news-portal.example/community-sharepage/index.html#/topic-share?subjectId={uuid}"
        ),

        /*分享页面的url模板*/
        SHARE_PAGE_CIRCLE_URL_TEMPLATE(
            "share_page_circle_url_template",
            PERSON_NUM_INT,
            "https://static.news-portal.example/community-sharepage/index.html#/circle-share?circleId={uuid}"
        ),

        /*分享页面的url模板*/
        SHARE_PAGE_TOPIC_URL_TEMPLATE(
            "share_page_topic_url_template",
            PERSON_NUM_INT,
            "https://static.news-portal.example/community-sharepage/index.html#/article-share?topicId={uuid}"
        ),

        /*分享页面的url模板*/
        SHARE_PAGE_USER_URL_TEMPLATE(
            "share_page_user_url_template",
            PERSON_NUM_INT,
            "https://static.news-portal.example/community-sharepage/index.html#/user-share?userId={uuid}"
        ),

        //创建圈子 需要认证 ['false', 'true']
        CREATE_CIRCLE_AUTHENTICATION(
            "circle_create_need_certification",
            PERSON_NUM_INT,
            "true"
        ),

        //发布帖子 需要认证 ['false', 'true']
        CREATE_POST_AUTHENTICATION(
            "topic_submit_need_certification",
            PERSON_NUM_INT,
            "true"
        )
    }

    /**
     * Helpers sit in the companion so they are called on the class itself. The three type codes
     * are private and are referenced only by CommonParamType entries.
     */
    companion object {
        /*参数类型：PERSON_NUM_INT 单值，PIC_TYPE 逗号分隔列表，NUM_REANGE 区间(a-b)*/
        private const val PERSON_NUM_INT = 0
        private const val NUM_REANGE = 2
        private const val PIC_TYPE = 1

        /**
         * Stores one server parameter under its own key and picks the storage form by which group
         * of CommonParamType keys it matches. A key that matches no entry falls into the empty
         * else branch and is not stored.
         */
        fun saveCommonParam(paramModel: CommonParamModel) = paramModel.run {

            when (this.paramKey) {

                // Integer keys: the value is converted with toInt before saving, so a non-numeric
                // string throws NumberFormatException here. This set is the same sixteen keys that
                // getCommonParamInt reads back.
                CommonParamType.CIRCLE_NOTICE_CONTENT_MAX_WORD_NUM.key,
                CommonParamType.CIRCLE_DESC_MAX_WORD_NUM.key,
                CommonParamType.CIRCLE_MAX_TOP_NUM.key,
                CommonParamType.TOPIC_UPLOAD_PIC_MAX_FILE_SIZE.key,
                CommonParamType.TOPIC_WITH_PIC_MAX_NUM.key,
                CommonParamType.TOPIC_WITH_VIDEO_MAX_NUM.key,
                CommonParamType.ENROLL_ACTIVITY_MAX_PERSON_NUM.key,
                CommonParamType.TOPIC_WITH_AUDIO_MAX_NUM.key,
                CommonParamType.TOPIC_CONTENT_MAX_WORD_NUM.key,
                CommonParamType.TOPIC_SUBJECT_MAX_COUNT.key,

                CommonParamType.COMMENT_CONTENT_MAX_WORD_NUM.key,
                CommonParamType.REPLY_CONTENT_MAX_WORD_NUM.key,
                CommonParamType.USER_REPLY_MAX_COUNT.key,
                CommonParamType.USER_TOPIC_MAX_COUNT.key,
                CommonParamType.USER_COMMENT_MAX_COUNT.key,
                CommonParamType.SEARCH_TERM_PAGE_SIZE.key -> {
                    putPreferencesInt(paramModel.paramKey, paramModel.paramValue.toInt())
                }

                // Single values and comma lists are saved verbatim. SUBJECT_NAME_TRIM and
                // TOPIC_ALLOWED_MODIFICATION_TIME land here, so they are read as strings even
                // though the latter's default, 31536000, is numeric.
                CommonParamType.TOPIC_UPLOAD_PIC_FILETYPE.key,
                CommonParamType.TOPIC_UPLOAD_VIDEO_FILETYPE.key,
                CommonParamType.SUBJECT_NAME_INVALID_CHAR.key,
                CommonParamType.SUBJECT_NAME_TRIM.key,
                CommonParamType.SHARE_PAGE_SUBJECT_URL_TEMPLATE.key,
                CommonParamType.SHARE_PAGE_CIRCLE_URL_TEMPLATE.key,
                CommonParamType.SHARE_PAGE_TOPIC_URL_TEMPLATE.key,
                CommonParamType.SHARE_PAGE_USER_URL_TEMPLATE.key,
                CommonParamType.CREATE_CIRCLE_AUTHENTICATION.key,
                CommonParamType.CREATE_POST_AUTHENTICATION.key,
                CommonParamType.TOPIC_ALLOWED_MODIFICATION_TIME.key -> {
                    putPreferencesString(paramModel.paramKey, paramModel.paramValue)
                }
                // Ranges are also kept as the raw "a-b" text. Splitting into two ints happens only
                // in getCommonParamRange, so bad range text is not noticed until it is read.
                CommonParamType.CIRCLE_NAME_WORD_NUM_RANGE.key,
                CommonParamType.TOPIC_WITH_VIDEO_DURATION.key,
                CommonParamType.TOPIC_WITH_VIDEO_RECORD_DURATION.key,
                CommonParamType.TOPIC_TITLE_WORD_NUM_RANGE.key,
                CommonParamType.SUBJECT_NAME_WORD_NUM_RANGE.key,
                CommonParamType.VOTE_ACTIVITY_PER_PERSON_PER_DAY_NUM_REANGE.key -> {
                    putPreferencesString(paramModel.paramKey, paramModel.paramValue)
                }
                else -> {}
            }
        }

        /**
         * Returns the stored integer for the sixteen integer keys, passing the entry's detailValue
         * converted to Int as the default argument; for CIRCLE_MAX_TOP_NUM that default is 3.
         */
        fun getCommonParamInt(commonParamType: CommonParamType): Int {
            // Any other entry returns -1, including range and string entries, so a caller must use
            // the reader that matches how the key was saved.
            return when (commonParamType) {
                CommonParamType.CIRCLE_NOTICE_CONTENT_MAX_WORD_NUM,
                CommonParamType.CIRCLE_DESC_MAX_WORD_NUM,
                CommonParamType.CIRCLE_MAX_TOP_NUM,
                CommonParamType.TOPIC_UPLOAD_PIC_MAX_FILE_SIZE,
                CommonParamType.TOPIC_WITH_PIC_MAX_NUM,
                CommonParamType.TOPIC_WITH_VIDEO_MAX_NUM,
                CommonParamType.ENROLL_ACTIVITY_MAX_PERSON_NUM,
                CommonParamType.TOPIC_WITH_AUDIO_MAX_NUM,
                CommonParamType.TOPIC_SUBJECT_MAX_COUNT,
                CommonParamType.TOPIC_CONTENT_MAX_WORD_NUM,

                CommonParamType.COMMENT_CONTENT_MAX_WORD_NUM,
                CommonParamType.REPLY_CONTENT_MAX_WORD_NUM,
                CommonParamType.USER_REPLY_MAX_COUNT,
                CommonParamType.USER_TOPIC_MAX_COUNT,
                CommonParamType.USER_COMMENT_MAX_COUNT,
                CommonParamType.SEARCH_TERM_PAGE_SIZE -> {
                    // detailValue is parsed on every call. Every integer entry's default is a
                    // plain number, so this toInt does not throw for the listed entries.
                    getPreferencesInt(
                        commonParamType.key,
                        commonParamType.detailValue.toInt()
                    )
                }
                else -> {
                    -1
                }
            }
        }

        /**
         * Splits a stored comma list. With TOPIC_UPLOAD_PIC_FILETYPE's default "jpg,jpeg,png,gif"
         * the result has four entries. A null from getPreferencesString, or any type not listed,
         * gives an empty list.
         */
        fun getCommonParamAsString(commonParamType: CommonParamType): List<String> {
            return when (commonParamType) {
                // SUBJECT_NAME_TRIM is readable here too; its default "true" splits into a
                // one-element list.
                CommonParamType.TOPIC_UPLOAD_PIC_FILETYPE,
                CommonParamType.TOPIC_UPLOAD_VIDEO_FILETYPE,
                CommonParamType.SUBJECT_NAME_INVALID_CHAR,
                CommonParamType.SUBJECT_NAME_TRIM -> {
                    // split keeps empty segments, so a stored empty string yields a list holding
                    // one empty entry, not an empty list.
                    getPreferencesString(
                        commonParamType.key,
                        commonParamType.detailValue
                    )?.split(",") ?: mutableListOf()
                }
                else -> {
                    mutableListOf()
                }
            }
        }


        /**
         * Returns a stored single string. It returns "" both when getPreferencesString gives null
         * and when the type is not one of the eight listed. The share templates come back with
         * their {uuid} placeholder still in place, because nothing here substitutes it.
         */
        fun getCommonParamString(commonParamType: CommonParamType): String {
            return when (commonParamType) {
                CommonParamType.SUBJECT_NAME_TRIM,

                CommonParamType.SHARE_PAGE_SUBJECT_URL_TEMPLATE,
                CommonParamType.SHARE_PAGE_CIRCLE_URL_TEMPLATE,
                CommonParamType.SHARE_PAGE_TOPIC_URL_TEMPLATE,
                CommonParamType.SHARE_PAGE_USER_URL_TEMPLATE,

                CommonParamType.CREATE_CIRCLE_AUTHENTICATION,
                CommonParamType.CREATE_POST_AUTHENTICATION,
                CommonParamType.TOPIC_ALLOWED_MODIFICATION_TIME -> {
                    getPreferencesString(
                        commonParamType.key,
                        commonParamType.detailValue
                    ) ?: ""
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Parses an "a-b" range into the list [a, b]. For CIRCLE_NAME_WORD_NUM_RANGE's default
         * "3-10", the split gives ["3","10"] and the result is [3, 10].
         */
        fun getCommonParamRange(commonParamType: CommonParamType): MutableList<Int> {
            return when (commonParamType) {
                CommonParamType.CIRCLE_NAME_WORD_NUM_RANGE,
                CommonParamType.TOPIC_WITH_VIDEO_DURATION,
                CommonParamType.TOPIC_WITH_VIDEO_RECORD_DURATION,
                CommonParamType.TOPIC_TITLE_WORD_NUM_RANGE,
                CommonParamType.SUBJECT_NAME_WORD_NUM_RANGE,
                CommonParamType.VOTE_ACTIVITY_PER_PERSON_PER_DAY_NUM_REANGE -> {
                    // Only parts 0 and 1 of the split are read. Extra dashes are ignored beyond
                    // the first two parts, text with no dash throws IndexOutOfBoundsException, and
                    // a non-numeric part throws NumberFormatException.
                    getPreferencesString(
                        commonParamType.key,
                        commonParamType.detailValue
                    )?.split("-")?.run {
                        // A new list is built on each call, so a caller can change it without
                        // affecting what is stored.
                        mutableListOf<Int>().apply {
                            add(this@run[0].toInt())
                            add(this@run[1].toInt())
                        }
                    } ?: mutableListOf()
                }
                else -> {
                    // Non-range types get an empty list, which can be told apart from a parsed
                    // range by its size of 0 rather than 2.
                    mutableListOf()
                }
            }
        }
    }
}
