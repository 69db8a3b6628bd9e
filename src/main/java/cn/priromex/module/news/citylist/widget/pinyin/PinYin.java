/*
 * Converts text to pinyin one character at a time with pinyin4j, in lower case without tone marks,
 * keeping as it is any character it cannot convert.
 */
package cn.priromex.module.news.citylist.widget.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** The pinyin of a name, lower case without tones ("郑州" is "zhengzhou"); other characters stay. */
public class PinYin {

    private PinYin() {
    }

    public static String getPinYin(String text) {
        // Null gives an empty string, not null.
        if (text == null) return "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            try {
                String[] p = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // For a character with several readings only the first is used; a character with
                // no reading, such as a digit, is kept as it is.
                sb.append(p != null && p.length > 0 ? p[0] : String.valueOf(c));
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // If the format combination is rejected, the character is kept unchanged.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
