/*
 * Handles the question page's More button. A question whose questionStatus is 1 gets the
 * not-audited dialog. Otherwise a bottom sheet opens, and the clicked icon's resource id picks the
 * action: edit opens the editor, 0 opens the report dialog, copy-link copies the share URL, and
 * the other icons set a share type for the share router.
 */
package com.app.dahelifang.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.ui.dialog.MoreWindowHandler
import com.app.dahelifang.ui.dialog.SimpleBottomSheetDialog
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.Util
import com.renvivel.dahelifang.R

class MoreClickListener constructor(private val activity: QuestionDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            if (activity.data != null && activity.data?.questionStatus == 1) {
                activity.showNotAuditDialog()
                return;
            }

            // The question id is forced with !!, so null data or a null id throws before any sheet
            // opens.
            MoreWindowHandler.showMoreAction(activity, object : SimpleBottomSheetDialog.ItemClickListener {
                override fun itemClicked(resId: Int, tagData: Any?) {
                    if (resId == R.mipmap.dhedit) {
                        if (activity.data != null) {
                            // Editing stays blocked with a toast while the status is 1.
                            if (activity.data != null && activity.data?.questionStatus == 1) {
                                Util.showToast(activity, "审核通过后才能修改您的问题");
                            } else {
                                Util.showToast(activity, "为您打开编辑页面...");
                                AppFacRoute.updateQuestion(activity, activity.data);
                            }
                        }
                    } else {
                        // Every non-edit action, report included, stops here while auditStatus is
                        // true.
                        if (activity.auditStatus) {
                            activity.showNotAuditDialog()
                            return@itemClicked
                        }

                        // Copy-link and sharing both use this URL. For example, questionId 42
                        // gives SHARE_QUESTION?id=42&siteId=...&tenantId=..., and null data yields
                        // id=null.
                        val questionCopyUrl = AppConfig.SHARE_QUESTION + "?id=" + activity.data?.questionId + "&siteId=" + activity.resources.getString(R.string.dhlf_siteId) + "&tenantId=" + activity.resources.getString(R.string.dhlf_group_id);
                        // Icons not matched below keep type 1, the same value as the WeChat icon.
                        var shareType = 1
                        // Report passes tagData to the dialog and never reaches the share code.
                        if (resId == 0) {//举报
                            MoreWindowHandler.showReportDialog(activity.supportFragmentManager, tagData)
                            return@itemClicked
                        } else if (resId == R.mipmap.dhqqico) {
                            shareType = 2
                        } else if (resId == R.mipmap.dhqqz) {
                            shareType = 5
                        } else if (resId == R.mipmap.frienddh) {
                            shareType = 4
                        } else if (resId == R.mipmap.dhweibo) {
                            shareType = 3
                        } else if (resId == R.mipmap.dhwechat) {
                            shareType = 1
                        }
                        // Copy-link puts the URL on the clipboard and returns without opening a
                        // share page.
                        if (resId == R.mipmap.dhcopylink || resId == 0) {
                            if (resId == R.mipmap.dhcopylink) {
                                val clipboard: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip: ClipData = ClipData.newPlainText("Label", questionCopyUrl)
                                clipboard.setPrimaryClip(clip);
                                Util.showToast(BaseActivity.getContext(), "已成功复制链接到剪切板！");
                            }
                            return@itemClicked
                        }
                        // The share image is the first image, else the first video's poster, else
                        // an empty string.
                        var shareImg = "";
                        if (activity.data != null) {
                            if (activity.data!!.imageList.size > 0) {
                                shareImg = activity.data!!.imageList[0]
                            } else if (activity.data!!.videoList.size > 0) {
                                shareImg = activity.data!!.videoList[0].poster
                            }
                        }
                        // Title, content and id become null when data is missing.
                        AppFacRoute.shareAllClass(activity,
                                shareType,
                                if (activity.data != null) activity.data!!.questionTitle else null,
                                if (activity.data != null) activity.data!!.questionContent else null,
                                shareImg,
                                questionCopyUrl,
                                "question",
                                if (activity.data != null) activity.data!!.questionId else null)

                        Util.showToast(BaseActivity.getContext(), "正在为您打开分享页面..");
                    }
                }
            }, activity.data?.questionId?.toInt()!!, 1, 4, activity.data?.userId)
        } catch (e: Exception) {
            // Only failures while opening the sheet are caught here, because item clicks run later
            // outside this try.
            e.printStackTrace()
        }
    }

}
