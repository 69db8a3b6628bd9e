package com.fenralia.app.share.utils;

/**
 * The share module's name for the app's file helper (the same folders and switch).
 */
public class FileUtil extends com.fenralia.app.assembly.util.FileUtil {
}
