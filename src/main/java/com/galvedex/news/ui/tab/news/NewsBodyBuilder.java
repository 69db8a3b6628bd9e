/*
 * Builds the complete HTML page that the news detail screen loads into its WebView. getBody joins
 * the parts in order: a header with the preferred font size, title, time and origin; an optional
 * video poster with a play icon; the article body with inline survey and sign-up links turned into
 * iframes; an optional trailing form iframe; related news; hot comments; and finally jQuery plus a
 * script that centres the play icon. Links in the page call back into the app through a JavaScript
 * object named newslistener. If any step throws, the error is logged and whatever had been
 * appended so far is returned.
 */
package com.galvedex.news.ui.tab.news;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.DiscussBean;
import com.galvedex.news.model.NewsBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.NewsRelatedBean;
import com.galvedex.news.tool.Log;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class NewsBodyBuilder {

	public static String getBody(NewsBean detail, NewsListBean bean) {
		StringBuffer sb = new StringBuffer();
		try {
			// 构建完整body
			sb.append(formatHeader(detail));

			// A non-empty videoURL is the only thing that adds the poster block here and the
			// positioning script further down.
			if (!StringUtils.isEmpty(bean.videoURL)) {

				// 视频图片
				String posturl = bean.getBreviaryimges();
				boolean isNoImage = DaHeApplication.getInstance()
						.get23GNetWorkNoPicture();
				// In the no-picture mode the poster src is left empty.
				if (isNoImage)
					posturl = "";
				
				sb.append("<div align='center'><a href=\"javascript:window.newslistener.playVideo()\"><img src='"
						+ posturl
						+ "'id=\"img_video\" width='300' height='200'></a></div>");

				// The play icon is appended after the poster, and the script at the end of the
				// page moves it over the poster.
				sb.append("<a href=\"javascript:window.newslistener.playVideo()\"><img src='file:///android_asset/ic-video-play@2x.png'id=\"ic_player\"></a>");

			}

			sb.append("<div class=\"content\" id=\"_content\">"
					+ formatBody(bean.getNewsid(), detail) + "</div>");

			// 表单
			if (!detail.getConnectid().equals("0")) {

				String url = null;
				int height = 400;
				int type = 0;
				if (detail.getArticletype().equals("1")) {
					url = "http://m.portal.example/new_survey.aspx?id=" + bean.getNewsid()
							+ "&uid="
							+ DaHeApplication.getInstance().getmLoginUserId();
					type = 1;
				} else if (detail.getArticletype().equals("2")) {
					url = "http://m.portal.example/new_signUp.aspx?id=" + bean.getNewsid()
							+ "&uid="
							+ DaHeApplication.getInstance().getmLoginUserId();
					type = 2;
				}

				if (type > 0)
					height = getFormHeight(bean.getNewsid(), type,
							detail.getConnectid());
				if (url != null)
					sb.append(String
							.format("<br/><iframe width=\"100%%\"  height=\"%d\" scrolling=\"no\" frameborder=\"0\" src=\"%s\"></iframe>",
									height, url));

			}

			// 相关新闻
			if (detail.relatedBeans != null) {
				sb.append(formatRelatedNews(detail.relatedBeans));
			}

			// 热门评论
			if (detail.comments != null) {
				sb.append(formatComments(detail.comments));
			}

			sb.append("</body>");
			sb.append("</html>");

			// The scripts come after the markup, so #img_video and #ic_player already exist when
			// they run.
			sb.append("<script type=\"text/javascript\" src=\"file:///android_asset/jquery-2.min.js\"></script>");

			if (!StringUtils.isEmpty(bean.videoURL)) {
				sb.append("<script language=\"javascript\" type=\"text/javascript\">");
				sb.append("var imgVideo = $('#img_video');");
				sb.append("$('#ic_player').hide();");
				sb.append("imgVideo.css('width', '300px');");
				// When the poster has loaded, the icon's offset becomes the poster offset plus
				// half the size difference. For example, a poster at left 10 that is 300 wide and
				// an icon 60 wide give left = 10 + 150 - 30 = 130.
				sb.append("imgVideo.on('load', function() {");
				sb.append("var offset = imgVideo.offset();");
				sb.append("var imgPlayer = $('#ic_player');");
				sb.append("imgPlayer.show();");
				sb.append("offset.left += imgVideo.width() / 2 - imgPlayer.width() / 2;");
				sb.append("offset.top += imgVideo.height() / 2 - imgPlayer.height() / 2;");
				sb.append("$('#ic_player').offset(offset);");
				sb.append("});");
				sb.append("</script>");
			}

		} catch (Exception e) {
			Log.i("NewsBodyBuilder", e.getMessage(), e);
		}
		return sb.toString();
	}

	/**
	 * The body font size comes from the shared preferences text size. The section div opened here
	 * holds the title and the time and origin subtitle.
	 */
	private static String formatHeader(NewsBean detail) {
		String str = "<!DOCTYPE HTML><head>"
				+ "<link href='file:///android_asset/content.css' rel='stylesheet'/>"
				+ "<style type=\"text/css\">" + "body { font-size:"
				+ DaHeApplication.getInstance().getSharedPreferencesHelper()
						.getTextSize() + "px; }"
				+ "body { margin: 14px 0 14px 0; }" + "</style>" + "</head>"
				+ "<div class=\"section\">" + "<h1>"
				+ detail.getCellphonetlilte() + "</h1>"
				+ "<div class=\"subtitle\"><span>" + detail.getUpdatetime()
				+ "</span> <span>" + detail.getNewsorigin() + "</span></div>";

		return str;
	}

	private static String formatRelatedNews(
			ArrayList<NewsRelatedBean> relatedBeans) {
		String str = "<div class=\"sectionTitle\">" + "<img src=\"file:///android_asset/ic-red-cube@2x.png\" class=\"sectionImg\"> 相关新闻"
				+ "</div>" + "<div class=\"section\">";
		// Each item's link passes news.newsid to openNews through the JavaScript bridge.
		for (NewsRelatedBean news: relatedBeans) {
			str += "<div class=\"item\">"
					+ "<div><a href=\"javascript:window.newslistener.openNews("+news.newsid+")\">"+news.title+"</a></div>"
					+ "<div class=\"subtitle\">" + news.date
					+ "</div>" + "</div>";
		}
		str += "</div>";
		return str;
	}

	private static String formatComments(ArrayList<DiscussBean> comments) {
		String str = "<div class=\"sectionTitle\">"
				+ "<img src=\"file:///android_asset/ic-red-fire@2x.png\" class=\"sectionImg\"> 热门评论"
				+ "</div>"
				+ "<div class=\"section\">"
				+ "	<table cellpadding=\"4\" cellspacing=\"0\" border=\"0\" width=\"100%\">";
		// Each comment uses a separator row and then two rows: the avatar spans both of them, the
		// first holds the name and like count, and the second holds the comment text. Every value
		// goes through escapeText.
		for (DiscussBean comment : comments) {
			str += "		<tr><td colspan=\"3\"><hr></td></tr>"
					+ "<tr>"
					+ "	<td rowspan=\"2\" valign=\"top\"><img src=\""
					+ escapeText(comment.getPortrait())
					+ "\" class=\"cmtAvatar\"></td>"
					+ "	<td class=\"cmtTitle\">"
					+ escapeText(comment.getUsername())
					+ "</td>"
					+ "	<td align=\"right\" class=\"cmtTitle\">"
					+ escapeText(String.valueOf(comment.getSupport())) + " 赞</td>" + "</tr>"
					+ "<tr><td colspan=\"2\" width=\"100%\">"
					+ escapeText(comment.getComment()) + "</td></tr>";
		}
		str += "	</table>" + "</div>";
		return str;
	}

	/**
	 * Turns each inline survey or sign-up anchor into an iframe, then removes the inline
	 * "line-height:130%;" style. Group 1 takes its type from the href ("survey" or "baoming").
	 */
	private static String formatBody(String newsId, NewsBean detail) {
		String raw = detail.getBodys();
		// 将正文中的调查/报名链接逐个替换为内嵌表单
		String regEx = "<a href=\"#dahe(survey|baoming)\" class=\"dahe(survey|baoming)\" data-cid=\"(\\d+)\">[^<>]*?</a>";
		Pattern pat = Pattern.compile(regEx);
		Matcher mat = pat.matcher(raw);
		String result = raw;
		while (mat.find()) {
			for (int i = 0; i < mat.groupCount(); i++) {
				System.out.println(mat.group(i));
			}

			String content = mat.group(0);
			String type = mat.group(1);

			// The cid is cut out by string search. For example, an anchor containing
			// data-cid="42"> gives start at the key, end at the next quote, and "42". The anchor
			// starts with "<a href", so start is never 0.
			String searchKey = "data-cid=\"";
			int keyLength = searchKey.length();
			int start = content.indexOf(searchKey);
			int end = content.indexOf("\"", start + keyLength);
			StringBuffer data = new StringBuffer();
			if (start > 0 && end > 0)
				data.append(content.substring(start + keyLength, end));

			String url = null;
			int formtype = 0;
			// The regex allows only "survey" or "baoming", so one of these branches always sets
			// url and formtype.
			if ("survey".equals(type)) {
				url = "http://m.portal.example/new_survey.aspx?connectid="
						+ data.toString();
				formtype = 1;
			} else if ("baoming".equals(type)) {
				url = "http://m.portal.example/new_signUp.aspx?connectid="
						+ data.toString();
				formtype = 2;
			}

			int height = getFormHeight(newsId, formtype, data.toString());

			Log.i("NewsBodyBuilder", "action.form:" + url);

			String replacement = String
					.format("<br/><iframe width=\"100%%\"  height=\"%d\" scrolling=\"no\" frameborder=\"0\" src=\"%s\"></iframe>",
							height, url);

			// replaceFirst rewrites the first match in the whole string, which is the current one
			// because earlier matches are already gone. A new matcher on the result then restarts
			// the search. The loop ends because the iframe text cannot match the pattern.
			String s = mat.replaceFirst(replacement);
			mat = pat.matcher(s);
			result = s;
		}

		return result.replace("line-height:130%;", "");
	}

	/**
	 * A null value becomes an empty string; anything else is escaped as HTML4.
	 */
	private static String escapeText(String text) {
		return text == null ? "" : StringEscapeUtils.escapeHtml4(text);
	}

	/**
	 * Iframe heights always come from the manager and are keyed by news id, form type and connect
	 * id.
	 */
	private static int getFormHeight(String newsid, int type, String connectid) {
		return DaHeApplication.getInstance().getDaheManager()
				.getFormHeight(newsid, type, connectid);
	}
}
