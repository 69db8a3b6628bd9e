package com.fenralia.app.util;

/**
 * The request-signing classes' name for the user module's MD5 helper (the same helper).
 */
public class Md5Encryption extends com.fenralia.app.user.utils.Md5Encryption {
}
