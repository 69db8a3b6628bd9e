/*
 * Binds search-result article rows for a BaseQuickAdapter list. For each item, convert fills an
 * author block with avatar, nickname, description and a follow button styled by the author's
 * followed flag. It then sets a type tag, play icon and picture count chosen from the numeric item
 * type, and shows the title with each literal match of keyWord wrapped in a colored font tag and
 * rendered through Html.fromHtml. The follow button and author layout clicks go to the adapter's
 * child-click listener. The avatar instead uses this adapter as its listener, reads the bound item
 * back from its view tag and opens the author's detail screen. keyWord must be non-null before
 * rows bind, because parseSearchKwData calls replace on it.
 */
package com.fenralia.app.appfactory.adaptor;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.newsmodule.model.SpiderArticleItem;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.utils.DefaultBgUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lanmelor.details.MediaAuthorDetailActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultAdapter2 extends BaseQuickAdapter<SpiderArticleItem, BaseViewHolder> implements View.OnClickListener {
    public String keyWord;
    /**
     * Tint shared by the unfollowed button's outline and text and by the tag background; it is
     * read once, when the adapter is built, not on each bind.
     */
    int mainColor = DefaultBgUtil.getTintColor(mContext);
    public SearchResultAdapter2(int layoutResId, List<SpiderArticleItem> data) {
        super(layoutResId, data);
    }

    public SearchResultAdapter2(List<SpiderArticleItem> data) {
        super(data);
    }

    public SearchResultAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpiderArticleItem item) {
        ImageView imageView = helper.getView(R.id.imageView);
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        TextView text_from = (TextView) helper.getView(R.id.text_from);
        QMUIRoundButton text_tag = (QMUIRoundButton) helper.getView(R.id.text_tag);
        TextView text_date = (TextView) helper.getView(R.id.text_date);
        ImageView image_play_btn = (ImageView) helper.getView(R.id.image_play_btn);
        TextView text_pic_count = (TextView) helper.getView(R.id.text_pic_count);
        ImageView image_head = (ImageView) helper.getView(R.id.image_head);
        // Rows are recycled, so the avatar's item tag is overwritten on every bind, and onClick
        // always sees the item currently shown in that row.
        image_head.setOnClickListener(this);
        image_head.setTag(R.id.recyclerItemData,item);

        TextView text_name = (TextView) helper.getView(R.id.text_name);
        TextView text_describe = (TextView) helper.getView(R.id.text_describe);
        QMUIRoundButton btn_focus =(QMUIRoundButton) helper.getView(R.id.btn_focus);
        // These two ids only register with the adapter's child-click mechanism; what happens on
        // click is decided by the listener the caller sets on the adapter.
        helper.addOnClickListener(R.id.btn_focus);
        helper.addOnClickListener(R.id.author_layout);


        // A missing spiderInfo falls into the else branch, so the button shows the unfollowed
        // label in the tint color.
        if(item.spiderInfo!=null&&item.spiderInfo.attention){
            btn_focus.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#CCCCCC")));
            btn_focus.setTextColor(Color.parseColor("#CCCCCC"));
            btn_focus.setText("已关注");
        }else{
            btn_focus.setStrokeColors(ColorStateList.valueOf(mainColor));
            btn_focus.setTextColor(mainColor);
            btn_focus.setText("关注");
        }
        // When spiderInfo is null, the name, avatar and description views are not touched in this
        // bind.
        if(item.spiderInfo!=null) {
            text_name.setText(item.spiderInfo.userNickName);
            GlideUtils.loadUrl(item.spiderInfo.userImage,image_head,null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable());
            text_describe.setText(item.spiderInfo.description);
        }


        // Type codes pick the tag label; any code not listed gets the unknown label.
        switch (item.type){
            case 1:
                text_tag.setText("图文");
                break;
            case 2:
                text_tag.setText("图集");
                break;
            case 4:
                text_tag.setText("链接");
                break;
            case 5:
                text_tag.setText("视频");
                break;
            case 8:
                text_tag.setText("专题");
                break;
            case 10:
                text_tag.setText("FM");
                break;
            case 11:
                text_tag.setText("音频");
                break;
            default:
                text_tag.setText("未知");
        }
        // The tag is visible only for types 5, 8, 10 and 11, so the labels set above for 1, 2, 4
        // and unknown types stay hidden.
        if(item.type==5 || item.type==10 || item.type==8 || item.type==11) {
            text_tag.setVisibility(View.VISIBLE);
        }else{
            text_tag.setVisibility(View.GONE);
        }
        if(item.type == 5) {
            image_play_btn.setVisibility(View.VISIBLE);
        }else{
            image_play_btn.setVisibility(View.GONE);
        }

        // Only galleries (type 2) show a count, for example image_counts 6 gives "6图"; for other
        // types INVISIBLE keeps the view's space in the layout, unlike GONE.
        if(item.type==2){
            text_pic_count.setVisibility(View.VISIBLE);
            text_pic_count.setText(item.image_counts +"图");
        }else{
            text_pic_count.setVisibility(View.INVISIBLE);
        }

        // The highlight color comes from the server config, and the marked-up string is parsed by
        // Html.fromHtml, so the inserted font tags become colored spans.
        text_title.setText(Html.fromHtml(parseSearchKwData(item.title, keyWord, AppFactoryGlobalConfig.getAppServerConfigInfo(mContext).getColor())));
        text_tag.setBackgroundColor(mainColor);
        text_date.setText(item.publishDate_format);
        GlideUtils.loadUrl(item.logo,imageView,null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable());
    }
    /**
     * Wraps src in a font tag, for example ("news", "#FF0000") gives <font
     * color="#FF0000">news</font>.
     */
    public static String replaceString(String src, String target) {
        return "<font color=\"" + target + "\">" + src + "</font>";
    }
    /**
     * Strips all spaces from the keyword, then matches it literally against str, so "a b" searches
     * for "ab". Each match is stored in a map to remove duplicates, and each distinct match is
     * replaced everywhere by String.replace. Because the quoted pattern can only match its exact
     * text, the map holds at most one entry. For example, str "ab x ab" with keyword "a b" gives
     * both "ab" occurrences wrapped. A null str or keyword throws.
     */
    public static String parseSearchKwData(String str, String regerx, String com) {

        // the keyword is matched literally, not as a regular expression
        Pattern p = Pattern.compile(Pattern.quote(regerx.replace(" ", "")));

        Matcher m = p.matcher(str);

        Map<String, String> map = new HashMap<String, String>();

        while (m.find()) {

            map.put(m.group(), m.group());

        }

        Set<Map.Entry<String, String>> se = map.entrySet();

        for (Map.Entry<String, String> entry : se) {

            String key = entry.getKey();

            str = str.replace(key, replaceString(key, com));

        }

        return str;

    }

    /**
     * Acts only on views whose recyclerItemData tag is a SpiderArticleItem, which in this adapter
     * is the avatar, and opens the author detail page for that item's authorId; the instanceof
     * test already rules out a null tag.
     */
    @Override
    public void onClick(View v) {
        if(v.getTag(R.id.recyclerItemData) != null && v.getTag(R.id.recyclerItemData) instanceof SpiderArticleItem){
            SpiderArticleItem spiderArticleItem = (SpiderArticleItem) v.getTag(R.id.recyclerItemData);
            MediaAuthorDetailActivity.start(v.getContext(),spiderArticleItem.authorId);
        }
    }
}
