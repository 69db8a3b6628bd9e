package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import cn.priromex.module.base.TabActivity;
import priromex.App;

/**
 * The start command (bash start.sh priromex): the stand-in server with stubs/server/data/priromex, the splash
 * to the main screen and its news tab, its texts printed and a picture of it in target/priromex-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPriromex {

    @Test
    public void start() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        try {
            App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
        } catch (AssertionError e) {
            System.out.println("the main screen shows:\n" + App.texts(root));
            throw e;
        }
        System.out.println("priromex started at 127.0.0.1:" + App.server().port() + ", the main screen shows:\n" + App.texts(root));
        Bitmap png = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        File out = new File(System.getProperty("user.dir"), "target/priromex-start.png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }
}
