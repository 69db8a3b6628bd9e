package cn.priromex.im;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageLocator;

import java.util.List;

/**
 * Chat screen contract. The presenter side calls the show and send-result methods, and the
 * user-action methods start a send of text, image, photo, video, file or voice. Both send results
 * receive the message involved.
 */
public interface ChatView {
    /**
     * 表示消息发送中
     */
    void sending();
    /**
     * 显示消息
     * @param message 消息
     */
    void showMessage(TIMMessage message);

    /**
     * 显示消息
     * @param messageList 消息列表
     */
    void showMessage(List<TIMMessage> messageList);

    /**
     * 显示撤回的消息
     * @param locator 消息的标识
     */
    void showRevokeMessage(TIMMessageLocator locator);

    /**
     * 发送文本消息
     */
    void sendText();

    /**
     * 发送图片消息
     */
    void sendImage();

    /**
     * 拍照并发送拍摄内容
     */
    void sendPhoto();

    /**
     * 发送视频消息
     *
     * @param videoCover 视频封面截图
     */
    void sendVideo(String videoCover);

    /**
     * 发送文件消息
     */
    void sendFile();

    /**
     * 开始录音
     */
    void startSendVoice();

    /**
     * 录音结束
     */
    void endSendVoice();

    /**
     * 取消录音
     */
    void cancelSendVoice();

    /**
     * 显示草稿
     * */
    void showDraft(TIMMessageDraft draft);

    /**
     * 清除所有消息
     */
    void clearAllMessage();

    /**
     * 发送消息失败
     * @param code 失败code
     * @param desc 失败描述
     */
    void onSendMessageFail(int code, String desc, TIMMessage timMessage);

    /**
     * 发送消息成功
     */
    void onSendMessageSuccess(TIMMessage timMessage);

    /**
     * 显示一条提示
     * @param str 提示内容
     */
    void showToast(String str);
}
