/*
 * Mention-text converter that wraps its input in a SpannableString of the same text without
 * interpreting any markup.
 */
package cn.priromex.mentions.parser;

import android.text.SpannableString;
import android.text.Spanned;

import com.pelroza.android.mentions.text.listener.ParserConverter;

public class NoParserConverter implements ParserConverter {

  /**
   * 将不解析任何内容
   */
  @Override public Spanned convert(CharSequence object) {
    return new SpannableString(object);
  }
}
