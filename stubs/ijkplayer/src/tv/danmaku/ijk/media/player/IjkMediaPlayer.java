// Stand-in for ijkplayer (not the real library, whose engine is native code): hands the playing on to the
// platform's android.media.MediaPlayer; the ffmpeg options are kept but change nothing, but for
// "start-on-prepared", which starts the playing once it is prepared.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final MediaPlayer player = new MediaPlayer();
    private final Map<String, Long> options = new HashMap<>();
    private String dataSource;

    public IjkMediaPlayer() {
        player.setOnPreparedListener(mp -> {
            Long start = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
            if (start == null || start != 0) mp.start();
        });
    }

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, long value) { options.put(category + ":" + name, value); }

    @Override
    public void setDataSource(String path) throws IOException {
        dataSource = path;
        player.setDataSource(path);
    }

    @Override
    public String getDataSource() { return dataSource; }

    @Override
    public void prepareAsync() { player.prepareAsync(); }

    @Override
    public void start() { player.start(); }

    @Override
    public void pause() { player.pause(); }

    @Override
    public void stop() { player.stop(); }

    @Override
    public void reset() {
        dataSource = null;
        player.reset();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) { player.setAudioStreamType(streamType); }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }
}
