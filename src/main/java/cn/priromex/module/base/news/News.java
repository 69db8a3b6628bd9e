/*
 * Carries one server news, comment or life item, filled by Gson from a list response and read by
 * the list adapters. Most fields are plain values behind getters and setters, and the int
 * constants give the codes used in type, entityType and for share targets. The nested entity is
 * kept as a raw JSON tree whose shape depends on entityType. Because a Gson JsonElement is not
 * Serializable, custom writeObject and readObject hooks carry that tree as JSON text after the
 * default fields. The two hooks must keep the same order.
 */
package cn.priromex.module.base.news;

import cn.priromex.module.base.user.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 服务端新闻、评论、生活数据级
 */
public class News implements Serializable {
	
	/**
	 * Codes stored in entityType, from 1 to 10, each naming the kind of structure held in entity.
	 */
	public static final int ENTITY_TYPE_NORMAL = 1;//#{1文章2媒体3直播4问答5活动6投票7调查8抽奖9图集10话题}
	public static final int ENTITY_TYPE_MEDIA = 2;//#{1文章2媒体3直播4问答5活动6投票7调查8抽奖9图集10话题}
	public static final int ENTITY_TYPE_LIVE = 3;//#{1-文章;2-视频;3-直播;4-Q_A;5-活动;6-投票;7-调查;8-抽奖}
	public static final int ENTITY_TYPE_QA = 4;//#{1-文章;2-视频;3-直播;4-Q_A;5-活动;6-投票;7-调查;8-抽奖}
	public static final int ENTITY_TYPE_ACTIVITY = 5;//#{1-文章;2-视频;3-直播;4-Q_A;5-活动;6-投票;7-调查;8-抽奖}
	public static final int ENTITY_TYPE_VOTE = 6;//#{1-文章;2-视频;3-直播;4-Q_A;5-活动;6-投票;7-调查;8-抽奖}
	public static final int ENTITY_TYPE_QUESTION = 7;//#{1-文章;2-视频;3-直播;4-Q_A;5-活动;6-投票;7-调查;8-抽奖}
	public static final int ENTITY_TYPE_LOTTERY = 8;//#{1-文章;2-视频;3-直播;4-Q_A;5-活动;6-投票;7-调查;8-抽奖}
	public static final int ENTITY_TYPE_PHOTOS = 9;//#{1-文章;2-视频;3-直播;4-Q_A;5-活动;6-投票;7-调查;8-抽奖}
	public static final int ENTITY_TYPE_TOPIC = 10;//#{1-文章;2-视频;3-直播;4-Q_A;5-活动;6-投票;7-调查;8-抽奖}
	
	/**
	 * Share target codes from 1 to 7, one per channel.
	 */
	public static final int SHARE_WEIXIN_TIMELINE = 1;
	public static final int SHARE_SINA = 2;
	public static final int SHARE_GROUPS = 3;
	public static final int SHARE_FRIENDS = 4;
	public static final int SHARE_WEIXIN_FRIENDS = 5;
	public static final int SHARE_COPY_BROWSER = 6;
	public static final int SHARE_QQ = 7;//QQ好友，QQ空间分享

	/**
	 * Codes stored in type, from 1 to 6.
	 */
	public static final int TYPE_NORMAL = 1;//图文、多图
	public static final int TYPE_COMMENT = 2;//看评论
	public static final int TYPE_LIFE = 3;//头脑风暴
	public static final int TYPE_MEDIA = 4;
	public static final int TYPE_QA_Q = 5;//问答写提问
	public static final int TYPE_QA_A = 6;//问答写回答

	private int contentClassId;//图文栏目id

	private String introduction;
	
	private String content;
	
	private int copyrightType;//is Original(1);转载
	
	private String keywords;

	private String shareChannels;
	
	/**
	 * Raw JSON tree under the key entity: Gson stores whatever tree the server sends, and
	 * entityType tells readers how to interpret it. Default serialization skips it, and
	 * writeObject writes it separately as text.
	 */
	@SerializedName("entity")
	private JsonElement entity;//entity : 嵌套实体结构，用于里边存新闻详情

	private String describe;// 描述
	private long createDate;// 创建时间
	private long publishedDate; // 发布时间
	private int starTotal; //点赞数
	private int readingTotal;// 阅读总数
	private int commentTotal;//评论总数提跟星数分开
	private String contentId; //新闻id
	private int type; //新闻类型 1:图文、多图；2:看评论；3:头脑风暴
	private String title; //新闻标题
	private String icons; //图文图标路径
	private int iconsType;//图片样式，用于列表展示（0:section;1:rightside;2:leftside）
	/**
	 * Written by default serialization along with the other plain fields, so its class must be
	 * serializable for writing a News to succeed.
	 */
	private User authorInfo; //作者信息
	private String contentLink; //新闻链接
	private String videoLink;// 视频网络地址
	private int entityType;//entity 的数据类型 ，1-文章，2-视频，3-直播，4-Q_A，5-活动，6-投票，7-调查，8-抽奖....
	
	public int getContentClassId() {
		return contentClassId;
	}

	public void setContentClassId(int contentClassId) {
		this.contentClassId = contentClassId;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getCopyrightType() {
		return copyrightType;
	}

	public void setCopyrightType(int copyrightType) {
		this.copyrightType = copyrightType;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getShareChannels() {
		return shareChannels;
	}

	public void setShareChannels(String shareChannels) {
		this.shareChannels = shareChannels;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIcons() {
		return icons;
	}

	public void setIcons(String icons) {
		this.icons = icons;
	}

	public User getAuthorInfo() {
		return authorInfo;
	}

	public void setAuthorInfo(User authorInfo) {
		this.authorInfo = authorInfo;
	}

	public String getContentLink() {
		return contentLink;
	}

	public void setContentLink(String contentLink) {
		this.contentLink = contentLink;
	}

	public String getVideoLink() {
		return videoLink;
	}

	public void setVideoLink(String videoLink) {
		this.videoLink = videoLink;
	}

	public long getPublishedDate() {
		return publishedDate;
	}

	public void setPublishedDate(long publishedDate) {
		this.publishedDate = publishedDate;
	}

	public int getStarTotal() {
		return starTotal;
	}

	public void setStarTotal(int starTotal) {
		this.starTotal = starTotal;
	}

	public int getReadingTotal() {
		return readingTotal;
	}

	public void setReadingTotal(int readingTotal) {
		this.readingTotal = readingTotal;
	}

	public int getCommentTotal() {
		return commentTotal;
	}

	public void setCommentTotal(int commentTotal) {
		this.commentTotal = commentTotal;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public int getEntityType() {
		return entityType;
	}

	/**
	 * Returns the live tree, so changes made through it alter this News.
	 */
	public JsonElement getEntity() {
		return entity;
	}

	public void setEntityType(int entityType) {
		this.entityType = entityType;
	}

	public void setEntity(JsonElement entity) {
		this.entity = entity;
	}

	public int getIconsType() {
		return iconsType;
	}

	public void setIconsType(int iconsType) {
		this.iconsType = iconsType;
	}

	/**
	 * Nulls entity for the duration of defaultWriteObject so the non-serializable tree is not
	 * written. It is restored in finally, so the object is left unchanged even if writing throws.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		JsonElement current = entity;
		entity = null;
		try {
			out.defaultWriteObject();
		} finally {
			entity = current;
		}
		// Appended after the default fields as JSON text, or null when there is no tree.
		// readObject reads it back at this same position, so anything added here must be mirrored
		// there in the same order.
		out.writeObject(current == null ? null : current.toString());
	}

	/**
	 * Reads the default fields, then reads the string written last by writeObject and rebuilds
	 * entity by parsing it. A null string gives a null entity. For example, stored text {"id":3}
	 * comes back as a JsonObject with that one member.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		String json = (String) in.readObject();
		entity = json == null ? null : new JsonParser().parse(json);
	}
	
}
