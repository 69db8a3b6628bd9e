/*
 * Opens the ShareSDK one-key share panel. showShare fills every field with fixed sample text,
 * links and an image path. showNewsShare builds the share from a news item: an empty title falls
 * back to the app name or the share string, and any field whose argument is empty is left unset.
 */
package com.galvedex.news.tool;

import android.content.Context;

import cn.priromex.R;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareSdkHelper {
	
	public static final String SHARE_IMAGE_FILE_NAME = "dahe_share";
	public static final int MESSAGE_LIMIT = 70;
	
	public static void showShare(Context context) {
         OnekeyShare oks = new OnekeyShare();
         //关闭sso授权
         oks.disableSSOWhenAuthorize(); 

        // 分享时Notification的图标和文字
         oks.setNotification(R.drawable.ic_launcher, context.getString(R.string.app_name));
         // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
         oks.setTitle(context.getString(R.string.share));
         // titleUrl是标题的网络链接，仅在Linked-in,QQ和QQ空间使用
         oks.setTitleUrl("http://sharesdk.cn");
         // text是分享文本，所有平台都需要这个字段
         oks.setText("我是分享文本");
         // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
         oks.setImagePath("/sdcard/test.jpg");//确保SDcard下面存在此张图片
         // url仅在微信（包括好友和朋友圈）中使用
         oks.setUrl("http://sharesdk.cn");
         // comment是我对这条分享的评论，仅在人人网和QQ空间使用
         oks.setComment("我是测试评论文本");
         // site是分享此内容的网站名称，仅在QQ空间使用
         oks.setSite(context.getString(R.string.app_name));
         // siteUrl是分享此内容的网站地址，仅在QQ空间使用
         oks.setSiteUrl("http://sharesdk.cn");

         // 启动分享GUI
         oks.show(context);
	 }
	
	/**
	 * coverImage goes to setImagePath, so it must be a local file path. A remote image URL here
	 * would not be loaded as a picture.
	 */
	public static void showNewsShare(Context context,String title,String note,String coverImage,String url) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize(); 

       // 分享时Notification的图标和文字
        oks.setNotification(R.drawable.ic_launcher, StringUtils.isEmpty(title) ? context.getString(R.string.app_name) : title);
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        oks.setTitle(StringUtils.isEmpty(title) ? context.getString(R.string.share) : title);
        // text是分享文本，所有平台都需要这个字段
        if(!StringUtils.isEmpty(note)) oks.setText(note);
        // imagePath是图片的本地路径，Linked-In以外的平台都支持此参数
        if(!StringUtils.isEmpty(coverImage)) oks.setImagePath(coverImage);//确保SDcard下面存在此张图片
        // url仅在微信（包括好友和朋友圈）中使用
        if(!StringUtils.isEmpty(url)) {
        	// One url serves both as the WeChat link and the title link used by the QQ-family
        	// platforms.
        	oks.setUrl(url);
        	 // titleUrl是标题的网络链接，仅在Linked-in,QQ和QQ空间使用
            oks.setTitleUrl(url);
        }

      //启动分享GUI
        oks.show(context);
        
	}	

}
