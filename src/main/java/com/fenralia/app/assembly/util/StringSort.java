package com.fenralia.app.assembly.util;

/**
 * The app-factory modules' name for the user module's parameter sorting and hashing (the same helpers).
 */
public class StringSort extends com.fenralia.app.user.utils.StringSort {
}
