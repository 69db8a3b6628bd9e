package com.fenralia.app.newsmodule.utils;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.app.dahelifang.ui.dialog.MoreWindowHandler;

/** The more menu of a listed item: its report sheet (the Q&A module's report menu and report input). */
public class BaoLiaoItemMoreHandler {

    public static void showReportDialog(Context context, String id, FragmentManager fragmentManager) {
        MoreWindowHandler.showReportDialog(fragmentManager, id, context);
    }
}
