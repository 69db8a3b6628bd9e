/*
 * Binds comments into a list that has one row before the data, and handles the row actions:
 * deleting one's own comment, liking, and opening an author's profile page. Each row is drawn from
 * mData and reads its like count and like state from PraiseHelper under a key built from type 2
 * and the comment id, the same type good() sends when liking. Deletion runs deleteComment, then a
 * confirmation dialog, then a POST. The isDelete flag is held from the dialog until the request
 * answers, so only one deletion runs at a time, and the host must register an
 * ICommentDeleteSuccess before a delete can succeed.
 */
package cn.priromex.module.base.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogPrompt;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.UniformAdapter;
import cn.priromex.module.base.basis.ICommentDeleteSuccess;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.module.person.PersonalAuthActivity;
import cn.priromex.module.person.PersonalExpertActivity;
import cn.priromex.module.person.PersonalGovActivity;
import cn.priromex.module.person.PersonalNormalActivity;
import cn.priromex.module.person.PersonalWemediaActivity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.CommentHelper;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.praise.PraiseEntity;
import cn.priromex.tool.praise.PraiseHelper;
import cn.priromex.tool.praise.StarFactory;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder>
		implements UniformAdapter {

	private Context mContext;
	private View.OnClickListener onClickListener;
	/**
	 * true 正在进行删除操作 false 未进行删除操作
	 */
	private boolean isDelete;
	private boolean fromCommentAgain = false;// 是否来自评论详情页面
	private ICommentDeleteSuccess mICommentDeleteSuccess;

	private LayoutInflater inflater;
	private int type = 2;

	public CommentAdapter(Context context) {
		super(R.layout.list_item_comment, null);
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	public CommentAdapter(Context context, View.OnClickListener clickListener) {
		// Every constructor ends in CommentAdapter(Context), so mContext and inflater are always
		// set.
		this(context, clickListener, 2);
	}

	public CommentAdapter(Context context, View.OnClickListener clickListener,
			int type) {
		this(context);
		onClickListener = clickListener;
		this.type = type;
	}

	public CommentAdapter(Context context, boolean fromCommentAgain) {
		this(context);
		this.fromCommentAgain = fromCommentAgain;
	}

	@Override
	public void updateUI() {
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, Comment item) {

		// Requires exactly one row ahead of the data, such as a header: layout position 1 maps to
		// mData index 0, and position 5 maps to index 4.
		int position = helper.getLayoutPosition() - 1;
		// 此处实体类由 item 变成 从 mData 中获取，因为该项目数据需要不断更新进行显示
		Comment comment = mData.get(position);
		// Type 2 matches praiseEntity.type in good(), so a like recorded there is found here for
		// both the count and the selected state.
		String key = PraiseHelper.getKey(2,
				comment.getCommentId());

		ImageView ivGood = helper.getView(R.id.imageView_good);
		TextView view = helper.getView(R.id.textView_good_count);
		ImageView mImageView = helper.getView(R.id.imageView_avatar);
		TextView tvCommentCount = helper.getView(R.id.textView_comment_count);
		ImageView ivComment = helper.getView(R.id.imageView_comment);
		ImageView ivDelete = helper.getView(R.id.imageView_delete);

		// Clicks on the delete, like and avatar views are passed to the adapter's item-child click
		// listener, which the host sets; nothing in this method handles them.
		helper.setText(R.id.textView_username, comment.getNickname())
				.setText(R.id.textView_city, comment.getCity())
				.setText(R.id.textView_content, comment.getContent())
				.setText(
						R.id.textView_good_count,
						PraiseHelper.getStarCount(key, comment.getStarTotal()))
				.setText(
						R.id.textView_comment_count,
						CommentHelper.getCommentCount("" + comment.getCommentId(),
								comment.getCommentTotal()))
				.setText(R.id.textView_comment_time,DateUtils.getTimestampString(comment.getCommentTime()))
				.addOnClickListener(R.id.imageView_delete)
				.addOnClickListener(R.id.imageView_good)
				.addOnClickListener(R.id.imageView_avatar);

		// fromCommentAgain is fixed at construction, so recycled rows never need these views made
		// visible again.
		if (fromCommentAgain) {
			tvCommentCount.setVisibility(View.GONE);
			ivComment.setVisibility(View.GONE);
		}

		// Both branches set the state because rows are recycled; without the else, a liked row's
		// state could carry over to another comment.
		if (PraiseHelper.isStar(key)) {
			ivGood.setSelected(true);
		} else {
			ivGood.setSelected(false);
		}

		// The delete icon shows only to a logged-in user viewing their own comment, matched by
		// comparing user id strings.
		if (DemoHXSDKHelper.getInstance().isLogined()
				&& (comment.getUserId().equals(MainApplication.getInstance()
						.getUserId_2()))) {
			ivDelete.setVisibility(View.VISIBLE);
		} else {
			ivDelete.setVisibility(View.GONE);
		}
		BaseTools.picassoDayShowImg(comment.getIcon() + "?imageView2/0/w/40",
				mImageView);
	}

	/**
	 * Does not notify the list; the caller must refresh afterwards, for example through
	 * updateUI().
	 */
	public void clear() {
		mData.clear();
	}

	/**
	 * Appends a page of comments at the end; an empty list changes nothing and skips the refresh.
	 */
	public void add(List<Comment> newData) {
		if (!newData.isEmpty()) {
			mData.addAll(newData);
			notifyDataSetChanged();
		}
	}

	/**
	 * Inserts at index 0 so a single new comment appears at the top.
	 */
	public void add(Comment comment) {
		mData.add(0, comment);
		notifyDataSetChanged();
	}

	public void deleteComment(String contentId, int position) {
		// Ignored while a deletion is pending, so a second tap opens no second dialog.
		if (!isDelete) {
			alertCancelWarn(contentId, position);
		}
	}

	private void alertCancelWarn(final String contentId, final int position) {
		// Set before the dialog opens; cleared when the user cancels the dialog or when the
		// request's listeners run.
		isDelete = true;
		final CustomDialogPrompt customDialog = new CustomDialogPrompt(
				mContext, R.style.dialog, "确定删除？");
		customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				isDelete = false;
			}
		});
		// show() comes first so the dialog's content exists before its buttons are looked up in
		// the window.
		customDialog.show();
		(customDialog.getWindow().findViewById(R.id.btn_cancel))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						isDelete = false;
						customDialog.dismiss();
					}
				});
		(customDialog.getWindow().findViewById(R.id.btn_ok))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// dismiss() does not fire the cancel listener, so isDelete stays true
						// until the request's listeners clear it.
						customDialog.dismiss();
						cancelComment(contentId, position);
					}
				});
	}

	private void cancelComment(final String contentId,final int position) {
		// Keeps the Comment object itself rather than its index, so the response removes the right
		// item even if add(Comment) has shifted the list in the meantime.
		final Comment target = mData.get(position);
		GsonRequest<BaseData> request = new GsonRequest<BaseData>(
				Request.Method.POST,
				"https://api.newsportal.example/news/deleteComment",
				BaseData.class, new Response.Listener<BaseData>() {
					@Override
					public void onResponse(BaseData response) {
						if (response.getStatusCode() == 0) { // 系统状态正常
							// Assumes setmICommentDeleteSuccess was called; the callback runs
							// before the item is removed and the list is refreshed.
							mICommentDeleteSuccess.commentDeleteSuccess();
							mData.remove(target);
							notifyDataSetChanged();
						} else if (response.getStatusCode() == 11002) {
							MainApplication.getInstance().logout();
							MainApplication.getInstance().myToast(
									response.getMessage(),false,false);
						} else { // 系统错误
							MainApplication.getInstance().myToast(
									response.getMessage(),false,false);
						}
						isDelete = false;
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Only network errors show a toast; every error path still clears isDelete
						// so later deletions can run.
						if (error instanceof NetworkError) {
							MainApplication.getInstance().myToast(
									mContext.getString(R.string.net_error),false,false);
						}
						isDelete = false;
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance()
						.getUserId_2());
				params.put("commentId", contentId);
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * 跳到个人主页
	 */
	public void goPersonalPage(String userId, int userType, Context context) {
		// userType values 0 to 4 each open a different profile activity with the userId extra; any
		// other value opens nothing.
		if (userType == 0) {
			Intent intent = new Intent(context, PersonalNormalActivity.class);
			intent.putExtra("userId", userId);
			context.startActivity(intent);
		} else if (userType == 4) {
			Intent intent = new Intent(context, PersonalAuthActivity.class);
			intent.putExtra("userId", userId);
			context.startActivity(intent);
		} else if (userType == 3) {
			Intent intent = new Intent(context, PersonalExpertActivity.class);
			intent.putExtra("userId", userId);
			context.startActivity(intent);
		} else if (userType == 1) {
			Intent intent = new Intent(context, PersonalWemediaActivity.class);
			intent.putExtra("userId", userId);
			context.startActivity(intent);
		} else if (userType == 2) {
			Intent intent = new Intent(context, PersonalGovActivity.class);
			intent.putExtra("userId", userId);
			context.startActivity(intent);
		}
	}

	public void good(final Comment comment, final TextView tvGoodCount) {
		PraiseEntity praiseEntity = new PraiseEntity();
		praiseEntity.objectId = comment.getCommentId();
		praiseEntity.starTotal = comment.getStarTotal();
		// Type 2 keeps this like under the same PraiseHelper key that convert() reads.
		praiseEntity.type = 2;
		// A weak reference lets the star manager update the count view without keeping a recycled
		// row alive.
		praiseEntity.tvStar = new WeakReference<TextView>(tvGoodCount);
		StarFactory.getStarManager().executeStar(praiseEntity,
				new PraiseHelper.StarSuccess() {
					@Override
					public void starSuccess(PraiseData baseEntity) {
						// On success the stored comment is marked liked and its total is raised by
						// one, for example from 5 to 6, then the whole list redraws.
						comment.setGood(true);
						comment.setStarTotal(comment.getStarTotal() + 1);
						CommentAdapter.this.notifyDataSetChanged();
					}
				}, null);
	}

	/**
	 * Must be called before any deletion succeeds, because the success branch calls this listener
	 * without a null check.
	 */
	public void setmICommentDeleteSuccess(ICommentDeleteSuccess deleteSuccess) {
		this.mICommentDeleteSuccess = deleteSuccess;
	}
}
