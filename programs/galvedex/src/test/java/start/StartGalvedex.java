package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galvedex.news.ui.base.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import galvedex.App;

/**
 * The start command (bash start.sh galvedex): the stand-in server with stubs/server/data/galvedex,
 * the launcher's guide to the main screen, its texts printed and a picture of it in
 * target/galvedex-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGalvedex {
    @Test
    public void start() throws Exception {
        MainActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("本周天气：晴到多云"));
        System.out.println("galvedex started at 127.0.0.1:" + App.server().port() + ", the main screen shows:\n" + App.texts(root));
        Bitmap png = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        File out = new File(System.getProperty("user.dir"), "target/galvedex-start.png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }
}
