/*
 * Lets the user move news channels between a draggable grid of their own channels and a grid of
 * other channels, and, when logged in, create, edit or delete custom channels on a server. Both
 * lists are read from ChannelSpDao in onCreate and handed to two adapters. A tap snapshots the
 * cell to a bitmap and adds the channel to the target adapter while that adapter is set not
 * visible. After a short delay the snapshot slides to the target's last visible cell, and the item
 * is then removed from the source. Custom-channel dialogs check the input, post it through the
 * Volley request queue and, on success, update the local store and the other-channels adapter. On
 * back press, if the static modified flag is set, both lists are written back to the store and
 * RESULT_OK is returned.
 */
package cn.priromex.module.news.channelManage;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogCreateChannel;
import cn.priromex.framework.CustomDialogHandleChoose;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.channel.Channel;
import cn.priromex.module.base.channel.ChannelSingleData;
import cn.priromex.module.news.channelManage.adapter.DragAdapter;
import cn.priromex.module.news.channelManage.adapter.OtherAdapter;
import cn.priromex.module.news.channelManage.db.ChannelSpDao;
import cn.priromex.module.news.channelManage.view.DragGridView;
import cn.priromex.module.news.channelManage.view.OtherGridView;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is itself the click listener for both grids, so onItemClick tells them apart by the
 * parent's view id.
 */
public class ChannelManageActivity extends BasisActivity implements
		OnItemClickListener {
	/** 用户栏目的GRIDVIEW */
	private DragGridView userGridView;
	/** 其它栏目的GRIDVIEW */
	private OtherGridView otherGridView;
	/** 用户栏目对应的适配器，可以拖动 */
	DragAdapter userAdapter;
	/** 其它栏目对应的适配器 */
	OtherAdapter otherAdapter;

	/**
	 * Only gets new text when the user is logged in, to mention long-press editing.
	 */
	private TextView textViewHint;
	
	/**
	 * Read by onBackPressed to decide whether to persist. Because it is static it outlives any one
	 * activity instance. This class only reads it and clears it after a save.
	 */
	public static boolean modified = false;

	/** 其它栏目列表 */
	ArrayList<Channel> otherChannelList = new ArrayList<Channel>();
	/** 用户栏目列表 */
	ArrayList<Channel> userChannelList = new ArrayList<Channel>();

	/** 移动动画是否正在执行中 */
	boolean isMove = false;

	/**
	 * Created in initData. It backs the channel lists, the duplicate-name check and the save and
	 * delete calls made after server replies.
	 */
	ChannelSpDao channelDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_manage);
		titleController = new TitleController(this,
				findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.channel_manage));
		textViewHint=(TextView)findViewById(R.id.textView_hint);
		// initView must run before initData, because initData attaches adapters and listeners to
		// the grid views that initView looks up.
		initView();
		initData();
	}

	/** 初始化控件 */
	private void initView() {
		userGridView = (DragGridView) findViewById(R.id.userGridView);
		otherGridView = (OtherGridView) findViewById(R.id.otherGridView);
		// Long-press exists only on the other-channels grid. Returning false leaves the press
		// unconsumed for channels that are not editable.
		otherGridView
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long id) {
						Channel channel = otherAdapter.getItem(position);
						// Only custom channels open the edit dialog. The "+" placeholder is
						// excluded, since it is the create button appended in initData and has no
						// server record.
						if (channel.getType() == Channel.TYPE_CUSTOM
								&& !channel.getColumnName().equals("+")) {
							editCustomChannel(position);
							return true;
						}
						return false;
					}
				});
	}

	/** 初始化频道列表 */
	private void initData() {
		channelDao = new ChannelSpDao(this);
		// The casts require the dao to return ArrayList instances; any other List type would throw
		// ClassCastException here.
		userChannelList = (ArrayList<Channel>) channelDao.getMyChannels();
		otherChannelList = (ArrayList<Channel>) channelDao.getOtherChannels();

		userAdapter = new DragAdapter(this, userChannelList);
		userGridView.setAdapter(userAdapter);
		otherAdapter = new OtherAdapter(this, otherChannelList);
		// For a logged-in user, a "+" pseudo-channel of custom type is appended to the other list.
		// Tapping it opens the create dialog instead of moving it. It is added before setAdapter
		// so it shows on the first draw.
		if (DemoHXSDKHelper.getInstance().isLogined()) {
			textViewHint.setText("自定义频道可长按编辑");
			// 添加 ｜＋｜ 到自定义频道后面
			Channel channel = new Channel();
			channel.setColumnName("+");
			channel.setType(Channel.TYPE_CUSTOM);
			otherAdapter.addItem(channel);
		}
		otherGridView.setAdapter(otherAdapter);
		// 设置GRIDVIEW的ITEM的点击监听
		otherGridView.setOnItemClickListener(this);
		userGridView.setOnItemClickListener(this);
	}

	/** GridView 的onItemClick事件 */
	public void onItemClick(AdapterView<?> parent, final View view,
			final int position, long id) {
		// 正在滑动
		if (isMove) {
			return;
		}
		switch (parent.getId()) {
		case R.id.userGridView:
			Channel channel = ((DragAdapter) parent.getAdapter())
					.getItem(position);
			// A channel with isFix equal to 1 stays in the user grid and is never moved out.
			if (channel.getIsFix() == 1) { // 不可拖动
				break;
			}
			// The moving item is a bitmap copy of the tapped cell. The real cell stays in place
			// until the animation ends.
			final ImageView moveImageView = getView(view);
			if (moveImageView != null) {
				TextView newTextView = (TextView) view
						.findViewById(R.id.text_item);
				final int[] startLocation = new int[2];
				newTextView.getLocationInWindow(startLocation);
				// Visibility is switched off before the channel is appended to the other adapter.
				// It is switched back on only when the move ends, either in MoveAnim's end
				// listener or in the catch below.
				otherAdapter.setVisible(false);
				otherAdapter.addItem(channel);
				// The 50 ms delay lets the grid lay out the appended cell, so its window position
				// can be read as the animation's end point. If any step throws, for example
				// because getChildAt yields null, the catch completes the move at once with no
				// animation.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						try {
							int[] endLocation = new int[2];
							otherGridView.getChildAt(
									otherGridView.getLastVisiblePosition())
									.getLocationInWindow(endLocation);
							MoveAnim(moveImageView, startLocation,
									endLocation, channel, userGridView);
							// Only marks the position. The actual removal from the user adapter
							// runs in MoveAnim's end listener.
							userAdapter.setRemove(position);
						} catch (Exception localException) {
							// No move to draw: the channel is moved at once.
							otherAdapter.setVisible(true);
							otherAdapter.notifyDataSetChanged();
							userAdapter.setRemove(position);
							userAdapter.remove();
						}
					}
				}, 50L);
			}
			break;
		case R.id.otherGridView:
			final ImageView moveImageView1 = getView(view);
			if (moveImageView1 != null) {
				TextView newTextView = (TextView) view
						.findViewById(R.id.text_item);
				final int[] startLocation = new int[2];
				newTextView.getLocationInWindow(startLocation);
				final Channel channelA = ((OtherAdapter) parent.getAdapter())
						.getItem(position);// 获取点击的频道内容
				// The "+" item opens the create dialog rather than moving to the user grid.
				if(channelA.getColumnName().equals("+")) {
					//自定义频道，无需加入结尾
					alertCreateOrUpdateCustomChannel(position, false);
				}else {
					// Mirrors the user-grid branch: the user adapter is set not visible and gets
					// the channel appended, and the other adapter loses it after the animation.
					userAdapter.setVisible(false);
					// 添加到最后一个
					userAdapter.addItem(channelA);
					new Handler().postDelayed(new Runnable() {
						public void run() {
							try {
								int[] endLocation = new int[2];
								userGridView.getChildAt(
										userGridView.getLastVisiblePosition())
										.getLocationInWindow(endLocation);
								MoveAnim(moveImageView1, startLocation,
										endLocation, channelA, otherGridView);
								otherAdapter.setRemove(position);
							} catch (Exception localException) {
								// No move to draw: the channel is moved at once.
								userAdapter.setVisible(true);
								userAdapter.notifyDataSetChanged();
								otherAdapter.setRemove(position);
								otherAdapter.remove();
							}
						}
					}, 50L);
				}
			}
			break;
		default:
			break;
		}
	}
	
	// 自定义分类，弹出对话框选择操作方式：删除/修改
	private void editCustomChannel(final int position) {
		final CustomDialogHandleChoose mDialogEdit = new CustomDialogHandleChoose(
				this);
		mDialogEdit.show();
		mDialogEdit.getWindow().findViewById(R.id.btn_cancel)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialogEdit.dismiss();
					}
				});
		mDialogEdit.getWindow().findViewById(R.id.btn_delete)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteCustomChannel(position);
						mDialogEdit.dismiss();
					}
				});
		mDialogEdit.getWindow().findViewById(R.id.btn_modify)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						alertCreateOrUpdateCustomChannel(position, true);
						mDialogEdit.dismiss();
					}
				});
	}
	
	//建立或修改“自定义”频道
	private void alertCreateOrUpdateCustomChannel(final int position,boolean modify) {
		final CustomDialogCreateChannel mDialogCreate = new CustomDialogCreateChannel(
				this, R.style.dialog);
		mDialogCreate.show();
		final EditText etInputName = (EditText) mDialogCreate.getWindow()
				.findViewById(R.id.editText_input_name);
		final EditText etInput1 = (EditText) mDialogCreate.getWindow()
				.findViewById(R.id.editText_input1);
		final EditText etInput2 = (EditText) mDialogCreate.getWindow()
				.findViewById(R.id.editText_input2);
		final EditText etInput3 = (EditText) mDialogCreate.getWindow()
				.findViewById(R.id.editText_input3);
		
		if(modify) {
			Channel channel = otherAdapter.getItem(position);
			etInputName.setText(channel.getColumnName());
			// Keywords are stored as one comma-separated string. One to three parts fill the
			// fields in order; for example "sport,ball" fills field 1 with "sport" and field 2
			// with "ball". Four or more parts fill no field at all.
			if(!(channel.getKeywords()==null)&&!channel.getKeywords().equals("")) {
				String[] keyArray=channel.getKeywords().split(",");
				if(keyArray.length==1) {
					etInput1.setText(keyArray[0]);
				}else if(keyArray.length==2) {
					etInput1.setText(keyArray[0]);
					etInput2.setText(keyArray[1]);
				}else if(keyArray.length==3) {
					etInput1.setText(keyArray[0]);
					etInput2.setText(keyArray[1]);
					etInput3.setText(keyArray[2]);
				}
			}
		}
		// 打开键盘
		mDialogCreate.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		mDialogCreate.getWindow().findViewById(R.id.btn_cancel)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 隐藏键盘
						imm.hideSoftInputFromWindow(etInput1.getWindowToken(),
								0);
						mDialogCreate.dismiss();
					}
				});
		
		mDialogCreate.getWindow().findViewById(R.id.btn_ok)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Checks run in this order: empty name, name longer than 10 characters
						// after trimming, duplicate name (only when creating), then all three
						// keywords empty. Each failure shows a toast and leaves the dialog open.
						if ("".equals(etInputName.getText().toString().trim())) {
							MainApplication.getInstance().myToast(
									getString(R.string.channel_create_hint_input_name), false,
									false);

						} else if(etInputName.getText().toString().trim().length()>10) {
							MainApplication.getInstance().myToast("频道名称太长了吧",false,false);
						}else {
							// The duplicate check is skipped for modify, so an edited channel can
							// keep its own name.
							boolean channeExist = channelDao.channeExist(etInputName.getText().toString().trim());
							if (!modify&&channeExist) {
								MainApplication.getInstance().myToast(
										"已经存在相同名称的频道了！", false,
										false);
							}else if("".equals(etInput1.getText().toString().trim())
									&& "".equals(etInput2.getText().toString().trim())
									&& "".equals(etInput3.getText().toString().trim())) {
								MainApplication.getInstance().myToast(
									    getString(R.string.channel_create_hint_input_keyword_must), false,
										false);
							}else {
								// 隐藏键盘
								imm.hideSoftInputFromWindow(etInput1.getWindowToken(), 0);
								mDialogCreate.dismiss();
								// Joins the non-empty keywords with commas and leaves no gaps. For
								// example, "a", "" and "c" give "a,c", and "", "b" and "" give
								// "b".
								StringBuffer keywords = new StringBuffer();
								String keyword1=etInput1.getText().toString().trim();
								String keyword2=etInput2.getText().toString().trim();
								String keyword3=etInput3.getText().toString().trim();
								if(!keyword1.equals("")) {
									keywords.append(keyword1);
								}
								if(!keyword2.equals("")) {
									if(!keywords.toString().equals("")) {
										keywords.append(",");
									}
									keywords.append(keyword2);
								}
								if(!keyword3.equals("")) {
									if(!keywords.toString().equals("")) {
										keywords.append(",");
									}
									keywords.append(keyword3);
								}
									if(modify) {
										updateCustomChannel(position,etInputName
												.getText().toString().trim(),
												keywords.toString(),mDialogCreate);
									}else {
										createCustomChannel(position,etInputName
												.getText().toString().trim(),
												keywords.toString(),mDialogCreate);
									}
							}
						}
					}
				});
	}

	// 创建自定义频道到服务器端
	private void createCustomChannel(final int position,final String name, final String keywords,
			final CustomDialogCreateChannel dialog) {
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setCanceledOnTouchOutside(false);
		pd.setMessage(getString(R.string.dl_waiting));
		pd.show();
		GsonRequest<ChannelSingleData> request = new GsonRequest<ChannelSingleData>(
				Method.POST, "https://api.example/news/createColumn",
				ChannelSingleData.class,
				new Response.Listener<ChannelSingleData>() {
					@Override
					public void onResponse(ChannelSingleData response) {
						pd.dismiss();
						// A status code of 0 means success; any other code shows the server's
						// message as a toast.
						if(response.getStatusCode()==0) {
							Channel channel=response.getChannel();
							// The channel returned by the server, not one built locally, is stored
							// and shown, so it carries the server's column id.
							channelDao.saveNewChannel(channel);
							// 刷新页面
							otherAdapter.setRemove(position);
							otherAdapter.remove();
							otherAdapter.addItem(channel);
							Channel channelNew=new Channel();
							channelNew.setColumnName("+");
							otherAdapter.addItem(channelNew);
						}else {
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						pd.dismiss();
						MainApplication.getInstance().myToast("网络不给力呀",
								false, false);
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("name", name);
				params.put("keywords", keywords);
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "YOUR_APP_ID");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		// 加入到请求队列
		RequestManager.getRequestQueue().add(request);
	}

	// 修改自定义频道到服务器
	private void updateCustomChannel(final int position,final String name, final String keywords,
			final CustomDialogCreateChannel dialog) {
		// The channel object is captured before the request. The success listener edits this same
		// object in place, so notifyDataSetChanged shows the new name without any re-lookup by
		// position.
		final Channel channel = otherAdapter.getItem(position);
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setCanceledOnTouchOutside(false);
		pd.setMessage(getString(R.string.dl_waiting));
		pd.show();
		GsonRequest<BaseData> request = new GsonRequest<BaseData>(
				Method.POST, "https://api.example/news/updateColumn",
				BaseData.class,
				new Response.Listener<BaseData>() {
					@Override
					public void onResponse(BaseData response) {
						pd.dismiss();
						if(response.getStatusCode()==0) {
							// 刷新页面
							channel.setColumnName(name);
							channel.setKeywords(keywords);
							otherAdapter.notifyDataSetChanged();
							// saveNewChannel is also used to store the edited channel.
							channelDao.saveNewChannel(channel);
						}else {
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						pd.dismiss();
						MainApplication.getInstance().myToast("网络不给力呀",
								false, false);
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("name", name);
				params.put("columnId", String.valueOf(channel.getColumnId()));
				params.put("keywords", keywords);
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "YOUR_APP_ID");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		// 加入到请求队列
		RequestManager.getRequestQueue().add(request);
	}
	//删除自定义频道到服务器
	private void deleteCustomChannel(final int position) {
		// Captured before the request, so the store deletion uses this channel's column id. The
		// adapter removal still goes by the original position.
		final Channel channel = otherAdapter.getItem(position);
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setCanceledOnTouchOutside(false);
		pd.setMessage(getString(R.string.dl_waiting));
		pd.show();
		GsonRequest<BaseData> request = new GsonRequest<BaseData>(
				Method.POST, "https://api.example/news/deleteColumn",
				BaseData.class,
				new Response.Listener<BaseData>() {
					@Override
					public void onResponse(BaseData response) {
						pd.dismiss();
						if(response.getStatusCode()==0) {
							// The local record is deleted only after the server confirms; on
							// failure both lists stay unchanged.
							channelDao.deleteChannel(channel.getColumnId());
							// 刷新页面
							otherAdapter.setRemove(position);
							otherAdapter.remove();
						}else {
							MainApplication.getInstance().myToast(
									response.getMessage(), false, false);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						pd.dismiss();
						MainApplication.getInstance().myToast("网络不给力呀",
								false, false);
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("columnId", String.valueOf(channel.getColumnId()));
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "YOUR_APP_ID");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		// 加入到请求队列
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * 点击ITEM移动动画
	 * 
	 * @param clickGridView
	 *            当点击的Item的来源View
	 */
	private void MoveAnim(View moveView, int[] startLocation,
			int[] endLocation, final Channel moveChannel,
			final GridView clickGridView) {
		int[] initLocation = new int[2];
		// 获取传递过来的VIEW的坐标
		moveView.getLocationInWindow(initLocation);
		// 得到要移动的VIEW,并放入对应的容器中
		final ViewGroup moveViewGroup = getMoveViewGroup();
		final View mMoveView = getMoveView(moveViewGroup, moveView, initLocation);
		// 创建移动动画
		TranslateAnimation moveAnimation = new TranslateAnimation(
				startLocation[0], endLocation[0], startLocation[1],
				endLocation[1]);
		moveAnimation.setDuration(300L);// 动画时间
		// 动画配置
		AnimationSet moveAnimationSet = new AnimationSet(true);
		// With fill-after off, the snapshot does not stay at the end point. It is removed from the
		// overlay in onAnimationEnd anyway.
		moveAnimationSet.setFillAfter(false);// 动画效果执行完毕后，View对象不保留在终止的位置
		moveAnimationSet.addAnimation(moveAnimation);
		mMoveView.startAnimation(moveAnimationSet);
		moveAnimationSet.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// isMove is set here and cleared in onAnimationEnd, which blocks new taps in
				// onItemClick for the whole animation.
				isMove = true;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				moveViewGroup.removeView(mMoveView);
				// 判断点击的是DragGridView还是OtherGridView
				if (clickGridView instanceof DragGridView) {
					otherAdapter.setVisible(true);
					otherAdapter.notifyDataSetChanged();
					userAdapter.remove();
				} else {
					userAdapter.setVisible(true);
					userAdapter.notifyDataSetChanged();
					otherAdapter.remove();
				}
				isMove = false;
			}
		});
	}

	/**
	 * 获取移动的VIEW，放入对应ViewGroup布局容器
	 */
	private View getMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
		int x = initLocation[0];
		int y = initLocation[1];
		viewGroup.addView(view);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.leftMargin = x;
		mLayoutParams.topMargin = y;
		view.setLayoutParams(mLayoutParams);
		return view;
	}

	/**
	 * 创建移动的ITEM对应的ViewGroup布局容器
	 */
	private ViewGroup getMoveViewGroup() {
		ViewGroup moveViewGroup = (ViewGroup) getWindow().getDecorView();
		LinearLayout moveLinearLayout = new LinearLayout(this);
		moveLinearLayout.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		moveViewGroup.addView(moveLinearLayout);
		return moveLinearLayout;
	}

	/**
	 * 获取点击的Item的对应View，
	 */
	private ImageView getView(View view) {
		// Destroying any existing cache first makes sure the bitmap reflects the cell's current
		// look. createBitmap copies the cache, so the copy stays valid after caching is turned
		// off.
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		ImageView iv = new ImageView(this);
		iv.setImageBitmap(cache);
		return iv;
	}

	/**
	 * Clears the stored channels, then saves both lists in the adapters' current order. Any drag
	 * reordering in the user grid is kept.
	 */
	private void saveAllChannels() {
		// 将更新后的状态存入数据库
		channelDao.deleteAllChannel(true);
		channelDao
				.saveMyChannels(userAdapter.getChannnelLst());
		channelDao
				.saveOtherChannels(otherAdapter.getChannnelLst());
	}

	@Override
	public void onBackPressed() {
		// Persisting happens only when modified is set. The flag is reset afterwards because,
		// being static, it would otherwise carry over to the next visit.
		if (modified) {
			saveAllChannels();
			setResult(RESULT_OK);
			modified = false;
		}
		super.onBackPressed();
	}
}
