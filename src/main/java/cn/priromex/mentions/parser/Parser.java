/*
 * Converts HTML text into a Spanned for the mentions text library. Null or empty input yields an
 * empty SpannableString; other text goes to Html.fromHtml, with HtmlTagHandler receiving the tags
 * Html itself does not handle.
 */
package cn.priromex.mentions.parser;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.pelroza.android.mentions.text.listener.ParserConverter;

public class Parser implements ParserConverter {

  /**
   * 将html格式的文本解析为Spanned
   */
  @Override public Spanned convert(CharSequence htmlText) {
    Spanned spanned;
    if (TextUtils.isEmpty(htmlText)) {
      spanned = new SpannableString("");
    } else {
      String htmlString = htmlText.toString();
      spanned = Html.fromHtml(htmlString, null, new HtmlTagHandler());
    }
    return spanned;
  }
}
