package com.fenralia.app.user.utils;

/**
 * The user module's name for the app's file helper (the same folders and switch).
 */
public class FileUtil extends com.fenralia.app.assembly.util.FileUtil {
}
