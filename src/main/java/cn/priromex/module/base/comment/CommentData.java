/*
 * Gson wrapper for one page of comments: the JSON "data" array becomes a list of Comment, and
 * status, paging and message come from BaseData.
 */
package cn.priromex.module.base.comment;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentData extends BaseData{
	
	@SerializedName("data")
	private List<Comment> commentList;
	
	public CommentData() {
		super();
		// Starts empty, so a response without a data key yields an empty list, not null.
		commentList = new ArrayList<Comment>();
	}

	public CommentData(int statusCode, int page, int count, int pageSize,
			String message, List<Comment> commentList) {
		super(statusCode, page, pageSize, count, message);
		this.commentList = commentList;
	}

	public List<Comment> getCommentList() {
		return commentList;
	}
}
