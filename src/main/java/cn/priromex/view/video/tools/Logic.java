/*
 * Wraps the IM SDK for a live-video room: it logs a user in, creates or joins a group chat room,
 * sends text, image and file messages into it, and manages friends and profiles. A room-creating
 * login goes imLogin, then nickname upload, then createImchatRoom, whose callback calls
 * getGroupChat to store the room conversation in mGroupConversation and register msgListener. The
 * creadroomsuccess flag is set by room creation or by getliveGroupChat, and the room send methods
 * check it before sending. managerList collects admin ids and is shared through the static
 * mannerdata. getString turns received text and face elements into displayable spannable text.
 */
package cn.priromex.view.video.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.Toast;

import cn.priromex.base.BaseApplication;
import cn.priromex.utils.LogUtils;

import com.tencent.TIMAddFriendRequest;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMDelFriendType;
import com.tencent.TIMElem;
import com.tencent.TIMFaceElem;
import com.tencent.TIMFileElem;
import com.tencent.TIMFriendAllowType;
import com.tencent.TIMFriendGenderType;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupEventListener;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberRoleFilter;
import com.tencent.TIMGroupMemberSuccV2;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMImageElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMUser;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Logic {

	private static final String TAG = "Logic";

	/**
	 * Static list shared by all instances; setAndiminformation points it at that instance's
	 * managerList object, so later addManager calls on that instance also show up here.
	 */
	public static List<String> mannerdata = new ArrayList<>();
	/**
	 * Set by createImchatRoom's callbacks or by getliveGroupChat. The room send methods check it
	 * first and show a toast instead of sending when it is false.
	 */
	boolean creadroomsuccess = false;//创建聊天室是否成功
	boolean landingSuccess = true;//是否登陆成功
	boolean createImchatRoom = true;
	/**
	 * creadroomsuccess becomes true in the same callback or method that assigns this, so the room
	 * send methods use it without a null check.
	 */
	public TIMConversation mGroupConversation = null;
	/**
	 * Admin user ids, filled by setAndiminformation and addManager; nothing removes duplicates.
	 */
	public List<String> managerList = new ArrayList<>();
    //拿到IMID
	String im_identify;//IM的id
	String im_userSig;//IM 签名
	String im_room_name;//直播间名称
	String im_room_id;//直播间id
	String user_name;//用户名称
	String im_user_head;//用户头像

	/**
	 * sendMessage returns this after queuing a send; nothing in this class changes it from true.
	 */
	boolean issusscess = true;
	TIMMessageListener msgListener;
	TIMGroupEventListener GroupEventListener;
    TIMMessage mmsg;


	List<String> usertypes;
	/**
	 * Friend profiles cached by refresh and searched by isFriend.
	 */
	List<TIMUserProfile> friends;

	/**
	 * Allocates the friend cache and starts an asynchronous fetch into it; msgListener stays null
	 * with this constructor.
	 */
	public Logic() {
		friends = new ArrayList<TIMUserProfile>();

		refresh();
	}

	public Logic(TIMMessageListener im_MessageListener) {
		this.msgListener = im_MessageListener;
	}

	public Logic(TIMMessageListener im_MessageListener,List<String> usertypes) {
		this.msgListener = im_MessageListener;
		this.usertypes = usertypes;
	}
	/**
	 * getliveGroupChat registers both listeners stored here, while getGroupChat registers only
	 * msgListener.
	 */
	public Logic(TIMMessageListener im_MessageListener,List<String> usertypes,TIMGroupEventListener grouplinstener) {
		this.msgListener = im_MessageListener;
		this.GroupEventListener = grouplinstener;
		this.usertypes = usertypes;
	}

	/**
	 * Host login. On success it sets the nickname, then creates the room. The room is created
	 * whether or not the nickname update succeeds.
	 */
	public void imLogin(String identify, String userSig, String room_name, String room_id, String name) {
		// Keeps the arguments in fields because the nested callbacks read them later, such as the
		// room name and id passed to createImchatRoom after the nickname call.
		im_identify = identify;
		im_userSig = userSig;
		user_name = name;
		im_room_name = room_name;
		im_room_id = room_id;
		TIMUser user = new TIMUser();
		user.setAccountType("10590");
		// The third-party app id string matches the numeric app id passed to login below.
		user.setAppIdAt3rd("1400024675");
		user.setIdentifier(im_identify);
		TIMManager.getInstance().login(1400024675, user, im_userSig, new TIMCallBack() {
			@Override
			public void onError(int i, String s) {
				LogUtils.d("********--IMLogin fail ：" + i + " msg " + s);
				try {
					// Sleeps five seconds on the callback thread, then returns; unlike
					// imuserLogin, it does not log in again.
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onSuccess() {
				LogUtils.d("登陆成功");
				TIMFriendshipManager.getInstance().setNickName(user_name, new TIMCallBack() {
					@Override
					public void onError(int i, String s) {
						LogUtils.d("setNickName fail ：" + i + " msg " + s);
						// The room is created on this error path as well, so a nickname failure
						// does not block room creation.
						createImchatRoom(im_room_name, im_room_id);
						
					}
				
					@Override
					public void onSuccess() {
						try {
							// Waits two seconds on the callback thread before creating the room;
							// an interrupt skips createImchatRoom because the call sits inside the
							// same try.
							Thread.sleep(2000);
							createImchatRoom(im_room_name, im_room_id);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
			
					}
				});
			}
		});

	}
	/**
	 * 退出登陆
	 */
	public  void imlogout(){
		TIMManager.getInstance().logout(new TIMCallBack() {

			@Override
			public void onSuccess() {
				LogUtils.d("退出成功");
			}

			@Override
			public void onError(int arg0, String arg1) {
				LogUtils.d("退出失败");
			}
		});
	}
	/**
	 * Logout with a caller-supplied callback, so the caller learns when logout has finished.
	 */
	public void imchangelogout(TIMCallBack timCallBack){
		TIMManager.getInstance().logout(timCallBack);
	}
	/*********************创建聊天室**************************/
	public void createImchatRoom(String roomname, final String roomid) {
		// Creates an AVChatRoom group with no initial members and the given id as group id;
		// roomName and roomid are final so the retry timer can call again with the same arguments.
		final String roomName = roomname;
		final ArrayList<String> list = new ArrayList<>();//群成员列表，这里为空
		TIMGroupManager.getInstance().createGroup("AVChatRoom", list, roomName, roomid, new TIMValueCallBack<String>() {
			@Override
			public void onError(int i, String s) {
				// Error 10025 is handled like success: it sets the flag, turns on message receipt
				// for the room, and attaches the conversation. Only this path calls
				// openRoomMessage.
				if (i == 10025) {
					creadroomsuccess = true;
					openRoomMessage(roomid);
					getGroupChat(roomid);
				}else {
					// Any other error retries after five seconds, with no limit.
					new CountDownTimer(5000,1000) {
						@Override
						public void onTick(long millisUntilFinished) {

						}

						@Override
						public void onFinish() {
							createImchatRoom(roomName, roomid);
						}
					}.start();
				}
			}
			
			@Override
			public void onSuccess(String s) {
				creadroomsuccess = true;
				getGroupChat(roomid);

			}
		});
	}

	/**
	 * 获取群管理员列表
	 *
	 * @param studio
	 * @param usertype
	 */
	public void setAndiminformation( String studio,List<String> usertype) {

		// Requests the admin-role members of group studio; errors are ignored, which leaves
		// managerList unchanged.
		TIMGroupManager.getInstance().getGroupMembersByFilter(studio, 32, TIMGroupMemberRoleFilter.Admin, usertype, 0, new TIMValueCallBack<TIMGroupMemberSuccV2>() {
			@Override
			public void onError(int i, String s) {

			}
			@Override
			public void onSuccess(TIMGroupMemberSuccV2 timGroupMemberSuccV2) {

				// Appends each returned user id; calling the method again appends them again, so
				// ids can repeat.
				for (int i = 0; i <timGroupMemberSuccV2.getMemberInfoList().size() ; i++) {
					managerList.add(timGroupMemberSuccV2.getMemberInfoList().get(i).getUser());
				}
				// Assigns the object reference, so the static field and managerList are the same
				// list afterwards.
				Logic.mannerdata = managerList;
			}
		});
	}
	public void addManager(String uid){
		managerList.add(uid);
	}
	public List<String> getmanager(){
		return managerList;
	}
	/**
	 * Answers only from the local list, so it returns false for everyone until
	 * setAndiminformation's callback or addManager has added the id.
	 */
	public boolean  isAdmin(String  userid){
		return managerList.contains(userid);
	}

	/**
	 * Logs in without creating a room. A failure retries every five seconds with no limit. On
	 * success it uploads nickname, avatar URL and gender as three independent calls whose errors
	 * are ignored; send_audit_state 2 maps to Male and any other value to Female.
	 */
	public void imuserLogin(final String user_id, final String userSig, final String name, final String user_head, final int send_audit_state) {
		im_identify = user_id;
		im_userSig = userSig;
		user_name = name;
		im_user_head = user_head;
		final TIMUser user = new TIMUser();
		user.setAccountType("10590");

		user.setAppIdAt3rd("1400024675");
		user.setIdentifier(im_identify);

		TIMManager.getInstance().login(1400024675, user, im_userSig, new TIMCallBack() {
			@Override
			public void onError(int i, String s) {
				LogUtils.d("登陆失败"+i+"--------"+s);

				/***
				 * 设置倒计时5秒
				 * **/
				new CountDownTimer(5000,1000) {
					@Override
					public void onTick(long millisUntilFinished) {

					}

					@Override
					public void onFinish() {

						// Retries with the values saved in fields; these equal this call's
						// arguments unless another login on this instance has overwritten them.
						imuserLogin(im_identify,im_userSig,user_name,im_user_head,send_audit_state);
					}
				}.start();

			}

			@Override
			public void onSuccess() {
				LogUtils.d("登陆成功");
				// 昵称上传
				TIMFriendshipManager.getInstance().setNickName(user_name, new TIMCallBack() {
					@Override
					public void onError(int i, String s) {

					}
				
					@Override
					public void onSuccess() {
						LogUtils.d("给im上传用户昵称"+user_name);
					}
				});
				// 头像上传
				TIMFriendshipManager.getInstance().setFaceUrl(im_user_head, new TIMCallBack() {
					@Override
					public void onError(int i, String s) {

					}
				
					@Override
					public void onSuccess() {
						LogUtils.d("上传给im用户头像"+im_user_head);
					}
				});
				//性别上传
				if (send_audit_state == 2) {
					TIMFriendshipManager.getInstance().setGender(TIMFriendGenderType.Male, new TIMCallBack() {
						@Override
						public void onError(int i, String s) {

						}

						@Override
						public void onSuccess() {
							LogUtils.d("给im上传用户性别"+send_audit_state);
						}
					});
				}else{
					TIMFriendshipManager.getInstance().setGender(TIMFriendGenderType.Female, new TIMCallBack() {
						@Override
						public void onError(int i, String s) {

						}

						@Override
						public void onSuccess() {
							LogUtils.d("给im上传用户设置性别"+send_audit_state);
						}
					});
				}
					
				}

		});

	}



	/******
	 * 用户加入聊天室
	 * ***/
	public void joinIMChatRoom(String im_room_id) {
		LogUtils.d("joinIMChatRoom"+im_room_id);
		// Sends a join request whose wording includes the room id. The outcome is only logged; no
		// conversation or listener is attached here.
		TIMGroupManager.getInstance().applyJoinGroup(im_room_id, "申请加入"+im_room_id, new TIMCallBack() {
			@Override
			public void onError(int i, String s) {
				LogUtils.d("加入群失败"+i+s);
			}
		
			@Override
			public void onSuccess() {
			LogUtils.d("加入群了");

			}
		});
	}

	public void quiteIMChatRoom(String groupId){
		// Leaves the group; the result is only logged.
		TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
			@Override
			public void onError(int i, String s) {
				LogUtils.d("退出群组失败"+i+s);
			}
		
			@Override
			public void onSuccess() {
			LogUtils.d("退出群组成功");
			}
		});
	}

	/*****
	 * 关闭直播间消息
	 * ***/

	public void closeRoomMessage(String room_id) {
		// Sets the room to NotReceive, which openRoomMessage reverses with ReceiveAndNotify; both
		// ignore the result.
		TIMGroupManager.getInstance().modifyReceiveMessageOpt(room_id, TIMGroupReceiveMessageOpt.NotReceive, new TIMCallBack() {
			@Override
			public void onError(int i, String s) {
				
			}
		
			@Override
			public void onSuccess() {
			
			}
		});

	}

	/*****
	 * 打开直播间消息
	 * ***/
	public void openRoomMessage(String room_id) {
		TIMGroupManager.getInstance().modifyReceiveMessageOpt(room_id, TIMGroupReceiveMessageOpt.ReceiveAndNotify, new TIMCallBack() {
			@Override
			public void onError(int i, String s) {

			}
		
			@Override
			public void onSuccess() {

			}
		});

	}




	private void getGroupChat(String room_id) {
		// Called only from createImchatRoom's callbacks. Each call registers msgListener with the
		// manager again.
		mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, room_id);//获取会话扩展实例
		TIMManager.getInstance().addMessageListener(msgListener);
	}
	/**
	 * Attaches to a room that this instance did not create. Besides getGroupChat's work, it sets
	 * the group event listener and sets creadroomsuccess itself, which enables the room send
	 * methods.
	 */
	public void getliveGroupChat(String room_id) {
		mGroupConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, room_id);//获取会话扩展实例
		TIMManager.getInstance().addMessageListener(msgListener);
		TIMManager.getInstance().setGroupEventListener(GroupEventListener);
		creadroomsuccess = true;
	}

	/*****
	 * @strMessage消息字符串
	 * @callBack成功回调
	 * ***/
	public boolean sendMessage(String mMessage,TIMValueCallBack<TIMMessage> callBack) {
		// Returns issusscess once the send is queued; the delivery result arrives through
		// callBack. Returns false if the flag is off (after a toast) or if addElement returns
		// nonzero.
		if (creadroomsuccess) {
			//构造一条消息
			TIMMessage msg = new TIMMessage();
			//这里创建一个文本消息的element对象
			TIMTextElem elem = new TIMTextElem();
			elem.setText(mMessage);
			if (msg.addElement(elem) == 0) { //将elem添加到消息
				mGroupConversation.sendMessage(msg, callBack);//发送消息
				return issusscess;
			}

		} else {
			Toast.makeText(BaseApplication.getContextObject(), "聊天室未创建，不能发言", Toast.LENGTH_LONG).show();
		}
		return false;
	}
	/*****
	 * 发送图片
	 * @param pathImage本地图片路径
	 * @callBack成功回调
	 * ***/
	public void usersendMeaageImage(String pathImage,TIMValueCallBack<TIMMessage> callBack) {
		if (creadroomsuccess) {
			//构造一条消息
			TIMMessage msg = new TIMMessage();
			//这里创建一个图片消息的element对象
			TIMImageElem elem = new TIMImageElem();
			elem.setPath(pathImage);
			// addElement returns 0 on success; a nonzero result is logged, nothing is sent, and
			// callBack is never called.
			if (msg.addElement(elem) != 0 ) {
				LogUtils.d("没有图片");
			} else {
				mGroupConversation.sendMessage(msg, callBack);
			}

		} else {
			Toast.makeText(BaseApplication.getContextObject(), "聊天室未创建，不能发送图片", Toast.LENGTH_LONG).show();

		}
	}

	/*****
 * 发送图片
 * @param pathImage本地图片路径
 * ***/
public void sendMeaageImage(String pathImage) {
	// Same flow as usersendMeaageImage, but it reports the send result with its own toasts instead
	// of a caller callback.
	if (creadroomsuccess) {
		//构造一条消息
		TIMMessage msg = new TIMMessage();
		//这里创建一个图片消息的element对象
		TIMImageElem elem = new TIMImageElem();
		elem.setPath(pathImage);
		if (msg.addElement(elem) != 0 ) {
			LogUtils.d("没有图片");
		} else {
			mGroupConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
				@Override
				public void onError(int i, String s) {
					Toast.makeText(BaseApplication.getContextObject(), "图片发送失败！", Toast.LENGTH_LONG).show();
				}
	
				@Override
				public void onSuccess(TIMMessage msg) {
					LogUtils.d("发送图片消息成功");
					Toast.makeText(BaseApplication.getContextObject(), "图片发送成功！", Toast.LENGTH_LONG).show();

				}
			});
		}

	} else {
		Toast.makeText(BaseApplication.getContextObject(), "聊天室未创建，不能发送图片", Toast.LENGTH_LONG).show();

	}
}

	/**
	 * Copies the spans and orders them by start offset in editInput; for example, spans starting
	 * at 7 and 2 come out as 2 then 7. A span not attached to editInput has start -1 and sorts
	 * first.
	 */
	private List<ImageSpan> sortByIndex(final Editable editInput, ImageSpan[] imgSpan) {
		List<ImageSpan> sortList = new ArrayList<>();
		for (ImageSpan span : imgSpan) {
			sortList.add(span);
		}
		Collections.sort(sortList, new Comparator<ImageSpan>() {
			@Override
			public int compare(ImageSpan o1, ImageSpan o2) {
				return editInput.getSpanStart(o1) - editInput.getSpanStart(o2);
			}
		});
		return sortList;
	}

	/*****
	 * 直播间发送文件
	 * @param pathFile 本地文件路径
	 * ***/
	public void sendFile(String pathFile) {
		if (creadroomsuccess) {
			//构造一条消息
			TIMMessage msg = new TIMMessage();
			//这里创建一个文件消息的element对象
			TIMFileElem elem = new TIMFileElem();
			elem.setPath(pathFile);
			// The file name is the text after the last slash, so /sdcard/a/b.txt gives b.txt. With
			// no slash, lastIndexOf gives -1 and the whole path is used.
			String name = pathFile.substring(pathFile.lastIndexOf("/") + 1);

			elem.setFileName(name);
			// A nonzero addElement result sends nothing and shows no toast.
			if (msg.addElement(elem) == 0) { //将elem添加到消息
				mGroupConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
					@Override
					public void onError(int i, String s) {
						Toast.makeText(BaseApplication.getContextObject(), "文件发送失败！", Toast.LENGTH_LONG).show();
						LogUtils.d("文件消息发送失败");
					}

					@Override
					public void onSuccess(TIMMessage msg) {
						LogUtils.d("文件消息发送成功");
						Toast.makeText(BaseApplication.getContextObject(), "文件发送成功！", Toast.LENGTH_LONG).show();

					}
				});
			}

		} else {
			Toast.makeText(BaseApplication.getContextObject(), "聊天室未创建，不能发送文件", Toast.LENGTH_LONG).show();

		}
	}


	public void addFriendAllowType(){
		// Lets any user add this account as a friend without approval; both outcomes are logged at
		// error level.
		TIMFriendshipManager.getInstance().setAllowType(TIMFriendAllowType.TIM_FRIEND_ALLOW_ANY, new TIMCallBack() {
			@Override
			public void onError(int code, String desc) {
				LogUtils.e("setAllowType failed: "+code+" "+desc);
			}

			@Override
			public void onSuccess() {
				LogUtils.e("setAllowType succ");
			}
		});
	}
	////获取好友列表

	public void getFriendList(TIMValueCallBack<List<TIMUserProfile>> data) {
		TIMFriendshipManager.getInstance().getFriendList(data);
	}

	private void refresh() {
		// Empties the cache at once but refills it only when the asynchronous callback succeeds;
		// until then, and after a failure, isFriend searches an empty list.
		friends.clear();
		//获取好友列表
		getFriendList(new TIMValueCallBack<List<TIMUserProfile>>() {
			@Override
			public void onError(int i, String s) {
				LogUtils.d("getFriendList==onError" + i +s);

			}

			@Override
			public void onSuccess(List<TIMUserProfile> timUserProfiles) {
				LogUtils.d("isFriend==onSuccess"+timUserProfiles.size());

				friends.addAll(timUserProfiles);

			}
		});
	}

	public boolean isFriend(String identify){

		LogUtils.d("isFriend==friendList"+friends.size());
		// Linear scan by identifier; identify must not be null because equals is called on it.
		for (TIMUserProfile timUserProfile : friends)
			if (identify.equals(timUserProfile.getIdentifier())) return true;
		return false;
	}


	public TIMConversation getConversation(TIMConversationType timConversationType, String peer){
		// Always returns the one-to-one (C2C) conversation with peer.
		return TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
	}

	public void addFriend(String id, String remark, String message, Activity activity, TIMValueCallBack<List<TIMFriendResult>> callBack){
		// Wraps one request in a list because the SDK's addFriend takes a batch; message is the
		// greeting, remark is the friend note, and the source is empty.
		List<TIMAddFriendRequest> reqList = new ArrayList<>();
		TIMAddFriendRequest req = new TIMAddFriendRequest();;
		req.setAddrSource("");
		req.setAddWording(message);
		req.setIdentifier(id);
		req.setRemark(remark);
		reqList.add(req);
		TIMFriendshipManager.getInstance().addFriend(reqList, callBack);
	}
	public void delFriend(String id, String remark, String message,TIMValueCallBack<List<TIMFriendResult>> callBack){
		List<TIMAddFriendRequest> reqList = new ArrayList<>();
		TIMAddFriendRequest timAddFriendRequest = new TIMAddFriendRequest();
		timAddFriendRequest.setIdentifier(id);
		timAddFriendRequest.setAddrSource("");
		timAddFriendRequest.setAddWording(message);
		timAddFriendRequest.setIdentifier(id);
		timAddFriendRequest.setRemark(remark);
		reqList.add(timAddFriendRequest);
		// Deletes the friendship in both directions, using the add-request type to carry the
		// identifier.
		TIMFriendshipManager.getInstance().delFriend( TIMDelFriendType.TIM_FRIEND_DEL_BOTH,reqList, callBack);
	}
	public void sendMessage(String message, TIMConversation conversation,TIMValueCallBack<TIMMessage> callBack){
		// Sends text to any conversation without the room flag check; if addElement fails, it only
		// logs and callBack is never called.
		TIMMessage msg = new TIMMessage();
//添加文本内容
		TIMTextElem elem = new TIMTextElem();
		elem.setText(message);

//将elem添加到消息
		if(msg.addElement(elem) != 0) {
			Log.d(TAG, "addElement failed");
			return;
		}else {
			//发送消息
			conversation.sendMessage(msg, callBack);
		}


	}

	/**
	 * Text elements are appended as they are. A face element becomes its index digits covered by
	 * an image span from the matching asset. Other element types are skipped.
	 */
	public static SpannableStringBuilder getString(List<TIMElem> elems, Context context){

		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

		for (int i = 0; i < elems.size(); i++) {
			switch (elems.get(i).getType()) {
				case Text:
					TIMTextElem nmse = (TIMTextElem) elems.get(i);
					stringBuilder.append(nmse.getText());
					break;
				case Face:
					TIMFaceElem face = (TIMFaceElem) elems.get(i);

					int startIndex = stringBuilder.length();

					AssetManager am;
					try {
						am = context.getAssets();
						// Index 12 opens emoticon/12.gif. A missing asset throws IOException,
						// which is caught, so that face is left out of the text.
						InputStream is = am.open(String.format("emoticon/%d.gif", face.getIndex()));
						if (is != null) {
							Bitmap bitmap = BitmapFactory.decodeStream(is);
							Matrix matrix = new Matrix();
							int W = bitmap.getWidth();
							int H = bitmap.getHeight();
							// Doubles both dimensions, so a 24x24 bitmap becomes 48x48, before it
							// is wrapped in a baseline-aligned ImageSpan.
							matrix.postScale(2, 2); //长和宽放大缩小的比例
							Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, W, H, matrix, true);
							ImageSpan img = new ImageSpan(context, resizeBmp, DynamicDrawableSpan.ALIGN_BASELINE);
							// The index digits are the placeholder text under the span, so copying
							// the text yields the number. For index 12, the span covers two
							// characters, from startIndex to startIndex+2.
							stringBuilder.append(String.valueOf(face.getIndex()));
							stringBuilder.setSpan(img, startIndex, startIndex + getNumLength(face.getIndex()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							is.close();
						}
					} catch (IOException e) {

					}

					break;
			}
		}

		return stringBuilder;
	}

	/**
	 * Counts characters of the decimal form, including a minus sign: 12 gives 2, and -5 gives 2.
	 */
	private static int getNumLength(int num) {
		String fddd = String.valueOf(num);
		return fddd.length();
	}


public void getLocalMessage(TIMConversation tim, TIMMessage msg, TIMValueCallBack<List<TIMMessage>> callback){
		// Reads up to 10 locally stored messages of the conversation, relative to msg.
		tim.getLocalMessage(10, msg,callback );
}
    public void  getSelfProfile(TIMValueCallBack<TIMUserProfile> timValueCallBack){
		TIMFriendshipManager.getInstance().getSelfProfile(timValueCallBack);
}
	public void getFriendsProfile(String user,TIMValueCallBack<List<TIMUserProfile>> timValueCallBack){
		// Wraps the single id in a list for the batch profile lookup.
		List<String> users = new ArrayList<>();
		users.add(user);
		TIMFriendshipManager.getInstance().getUsersProfile(users,timValueCallBack);
	}


}
