/*
 * Keeps a capped keyword history for each user and formats it as one comma-separated string.
 * addItemKeyWord reads the current ordered set through getUserKeyWord, appends a new entry and
 * drops the oldest entries beyond the resource limit. It then writes both the set and its
 * newline-joined order back. getUserKeyWords flattens every entry into distinct words.
 */
package com.fenralia.app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.fenralia.app.reslib.R;
import com.fenralia.app.user.model.UserInfo;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Per-user keyword history kept as a string set in the default preferences, with its order
 * (earliest first) in a string beside it, capped by appfac_max_recommend.
 */
public class UserRecommend {

    public interface KeyWord{
        List<String> getKeyword();
    }

    /**
     * The whole list is stored as one entry in Arrays.toString form, e.g. [a, b]. A null or empty
     * list adds nothing.
     */
    public static void addItemKeyWord(KeyWord item, Context context) {
        if (item!=null&&item.getKeyword()!=null&&item.getKeyword().size()>0){
            String[] arrays = new String[item.getKeyword().size()];
            item.getKeyword().toArray(arrays);
            addItemKeyWord(Arrays.toString(arrays),context);
        }
    }


    public static final String USER_RECOMMEND = "USER_RECOMMEND";
    public static final String USER_RECOMMEND_ORDER = "_ORDER";
    public static void addItemKeyWord(String item,Context context){
        // The key ends in the current user id, so different users' histories stay apart.
        String userRecommend = USER_RECOMMEND + UserInfo.getUserInfo(context).getUserid();
        Set<String> strings = getUserKeyWord(context);
        // An entry that is already present is neither re-added nor moved, and nothing is written.
        if (!strings.contains(item)){
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            strings.add(item);
            // Throws NumberFormatException if the resource is not an integer.
            int appfacMaxRecommend = Integer.valueOf(context.getResources().getString(R.string.appfac_max_recommend));
            // Example with a limit of 3 and stored a, b, c: adding d gives a, b, c, d, and the
            // loop removes arrays[0] = a, leaving b, c, d.
            if (strings.size()> appfacMaxRecommend) {
                String[] arrays = new String[strings.size()];
                strings.toArray(arrays);
                //从最早的数据开始删除，直到不超过上限
                int i=0;
                while (strings.size()>appfacMaxRecommend){
                    strings.remove(arrays[i++]);
                }
            }
            // The order string is built from the same LinkedHashSet, so it lists entries earliest
            // first and getUserKeyWord can restore that order.
            defaultSharedPreferences.edit().putStringSet(userRecommend,strings)
                    .putString(userRecommend + USER_RECOMMEND_ORDER, TextUtils.join("\n", strings)).commit();

        }
    }


    public static Set<String> getUserKeyWord(Context context) {
        String userRecommend = USER_RECOMMEND + UserInfo.getUserInfo(context).getUserid();
        Set<String> keyWordSet = new LinkedHashSet<>();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        keyWordSet = defaultSharedPreferences.getStringSet(userRecommend, keyWordSet);
        // Returns a copy, because the set given by getStringSet must not be modified. A stored set
        // keeps no order, so the copy takes the entries in the order stored beside it, earliest
        // first; entries missing from that order follow.
        Set<String> ordered = new LinkedHashSet<>(Arrays.asList(TextUtils.split(
                defaultSharedPreferences.getString(userRecommend + USER_RECOMMEND_ORDER, ""), "\n")));
        ordered.retainAll(keyWordSet);
        ordered.addAll(keyWordSet);
        return ordered;
    }

    /**
     * Example: entries [a, b] and [b, c] join to "[a, b],[b, c]". Removing brackets and spaces
     * gives "a,b,b,c", and the set keeps a, b, c, so the result is "a,b,c". Spaces inside a
     * keyword are removed too, and an empty history returns an empty string.
     */
    public static String getUserKeyWords(Context context) {
        boolean hasItem = false;
        String context_word_tmp = "";
        for (String item : UserRecommend.getUserKeyWord(context))
        {
            // Skipping empty entries keeps stray commas out of the joined string.
            if (TextUtils.isEmpty(item)) continue;
            if (!hasItem) {
                hasItem = true;
                context_word_tmp += (item);
            } else {
                context_word_tmp += ("," + item);
            }
        }
        String replace = context_word_tmp.replaceAll("\\[", "").replaceAll("]", "").trim().replaceAll(" ", "");
        Log.w("APPTAG",replace);
        String[] split = replace.split(",");
        // The LinkedHashSet drops repeated words while keeping their first-seen order.
        Set<String> wordSetHtml = new LinkedHashSet<>();
        wordSetHtml.addAll(Arrays.asList(split));
        hasItem = false;
        context_word_tmp = "";
        for (String item : wordSetHtml) {
            if (TextUtils.isEmpty(item)) continue;
            if (!hasItem) {
                hasItem = true;
                context_word_tmp += (item);
            } else {
                context_word_tmp += ("," + item);
            }
        }
        context_word_tmp = context_word_tmp.replaceAll("\\[", "").replaceAll("]", "").trim();
        context_word_tmp = context_word_tmp.replaceAll(" ", "");
        Log.w("APPTAG",context_word_tmp);
        return context_word_tmp;
    }

}
