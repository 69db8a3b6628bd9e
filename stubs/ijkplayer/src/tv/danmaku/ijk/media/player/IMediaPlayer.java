// Stand-in for ijkplayer (not the real library, whose engine is native code): the player interface its callers use.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    void setDataSource(String path) throws java.io.IOException;

    String getDataSource();

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void setAudioStreamType(int streamType);

    void setOnCompletionListener(OnCompletionListener listener);
}
