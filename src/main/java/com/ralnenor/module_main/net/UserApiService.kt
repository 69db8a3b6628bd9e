/*
 * Declares the suspend Retrofit endpoints for account work: logins by password, SMS captcha, open
 * id and carrier token, binding and unbinding outside accounts, SMS sending and captcha checks,
 * password and phone changes, and real-name and media certification. Each call returns the
 * AppResult envelope typed to its payload, with Any where the payload type is left open. Form
 * posts send named fields, while the FieldMap variants take the whole form from the caller, so
 * their key names live at the call site. Retrofit builds the implementation, and because the
 * methods suspend they must be called from a coroutine.
 */
package com.ralnenor.module_main.net

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.AppInfoModel
import com.ralnenor.module_main.model.DDIdentifyModel
import com.ralnenor.module_main.model.IdIdentifyModel
import com.ralnenor.module_main.model.LoginResult
import com.ralnenor.module_main.model.MediaListModel
import com.ralnenor.module_main.model.ProfessionModel
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户模块接口列表
 */
// Retrofit reads the Map<String, Any> parameters without wildcards
@JvmSuppressWildcards
interface UserApiService {

    /**
     * The phone number goes under the key u_cellphone, the same key that captchaLogin, sendSms and
     * verifyCaptcha use.
     */
    @FormUrlEncoded
    @POST("/login/user/passwordLogin")
    suspend fun passwordLogin(
        @Field("u_cellphone") phoneNumber: String,
        @Field("password") password: String
    ): AppResult<LoginResult>

    /**
     * Uses the same open_id and type field names as bind, which adds profile and phone fields to
     * these two.
     */
    @FormUrlEncoded
    @POST("/login/user/appAuthLogin")
    suspend fun appAuthLogin(
        @Field("open_id") open_id: String,
        @Field("type") type: String
    ): AppResult<LoginResult>

    /**
     * All four values are sent as given, and none of them is optional.
     */
    @FormUrlEncoded
    @POST("/login/user/cellphoneAuthLogin")
    suspend fun cellphoneAuthLogin(
        @Field("token") token: String,
        @Field("channel") channel: String,
        @Field("sdkappid") sdkappid: String,
        @Field("carrier") carrier: String
    ): AppResult<LoginResult>

    @FormUrlEncoded
    @POST("/user/user/bind")
    suspend fun bind(
        @Field("open_id") open_id: String,
        @Field("type") type: String,
        @Field("nickname") nickname: String,
        @Field("avatar") avatar: String,
        @Field("cellphone") cellphone: String,
        @Field("captcha") captcha: String? = null
    ): AppResult<LoginResult>

    @FormUrlEncoded
    @POST("/user/user/unbind")
    suspend fun unbind(@Field("type") type: String): AppResult<Any>

    @FormUrlEncoded
    @POST("/login/user/captchaLogin")
    suspend fun captchaLogin(
        @Field("u_cellphone") phoneNumber: String,
        @Field("captcha") captcha: String
    ): AppResult<LoginResult>

    @FormUrlEncoded
    @POST("/user/sms/send")
    suspend fun sendSms(
        @Field("u_cellphone") phoneNumber: String
    ): AppResult<Any>

    @FormUrlEncoded
    @POST("/user/sms/verifyCaptcha")
    suspend fun verifyCaptcha(
        @Field("u_cellphone") phoneNumber: String,
        @Field("captcha") captcha: String
    ): AppResult<Any>

    /**
     * Both entries are posted as typed, and the two are not compared locally.
     */
    @FormUrlEncoded
    @POST("/user/user/pwdSet")
    suspend fun pwdSet(
        @Field("password") password: String,
        @Field("again_password") againPassword: String
    ): AppResult<Any>

    @FormUrlEncoded
    @POST("/user/user/pwdUpdate")
    suspend fun pwdUpdate(@FieldMap map: Map<String, Any>): AppResult<Any>

    @FormUrlEncoded
    @POST("/user/user/cellPhoneChange")
    suspend fun cellPhoneChange(
        @Field("old_u_cellphone") oldCellPhone: String,
        @Field("u_cellphone") newCellPhone: String,
        @Field("captcha") captcha: String
    ): AppResult<Any>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * leading-slash paths resolve from the host root, and the two only match when the base URL
     * ends at the host.
     */
    @FormUrlEncoded
    @POST("user/realname/authentication")
    suspend fun postCertInfo(@FieldMap map: Map<String, Any>): AppResult<Any>

    @GET("/user/realname/detail")
    suspend fun getIdVerifyInfo(): AppResult<IdIdentifyModel>

    /**
     * Has the same path as getUserCertificationById, but sends no query.
     */
    @GET("/user/realname/getUserCertification")
    suspend fun getUserCertification(): AppResult<DDIdentifyModel>


    /**
     * Adds the given id as the u_id query to the shared certification path.
     */
    @GET("/user/realname/getUserCertification")
    suspend fun getUserCertificationById(@Query("u_id") userId: String): AppResult<DDIdentifyModel>

    //个人媒体id的认证信息
    @GET("/user/realname/mediaList")
    suspend fun getMediaList(): AppResult<List<MediaListModel>>

    @GET("/user/realname/professionList")
    suspend fun getProfessionList(): AppResult<List<ProfessionModel>>

    //批量删除媒体
    @FormUrlEncoded
    @POST("/user/user/delAppUser")
    suspend fun delAppUser(@FieldMap fields: Map<String, Any>): AppResult<Any>

    //身份证号实名校验
    @FormUrlEncoded
    @POST("/user/realname/verifyWithIdNumber")
    suspend fun verifyIDIdentify(
        @Field("idcard_number") number: String,
        @Field("idcard_name") name: String
    ): AppResult<Any>


    //重置媒体信息
    @FormUrlEncoded
    @POST("/user/realname/reset")
    suspend fun resetUserCert(@FieldMap params: Map<String, Any>): AppResult<Any>

    //获取管理数量
    @GET("/user/api/appManageInfo")
    suspend fun getAppManagerInfo(): AppResult<AppInfoModel>

}
