package com.fenralia.app.answer.appfactory

import java.math.BigInteger
import java.security.MessageDigest
import okhttp3.OkHttpClient

/** The upload service's shared OkHttp client and the name helpers for uploaded files. */
object SimpleUploadUtils {

    @JvmStatic
    val instance: OkHttpClient by lazy { OkHttpClient() }

    /** The md5 of the text as 32 lower-case hex digits. */
    @JvmStatic
    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        return String.format("%032x", BigInteger(1, digest))
    }

    /** The file's suffix after its last dot, "" when it has none. */
    @JvmStatic
    fun fileSuffix(path: String): String {
        val name = path.substringAfterLast('/')
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }
}
