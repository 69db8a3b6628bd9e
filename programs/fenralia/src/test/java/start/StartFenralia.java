package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenralia.app.appfactory.dexapplication.MultipleDexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import shell.Fen;

/**
 * The start command (bash start.sh fenralia): the stand-in server on the settings' port 18094 with
 * stubs/server/data/fenralia, the launcher HomeActivity (privacy terms agreed to, splash) to the home screen,
 * its texts printed and a picture of it in target/fenralia-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MultipleDexApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFenralia {

    @Test
    public void start() throws Exception {
        Fen.server(true);
        Activity home = Fen.start();
        Fen.idle(3000);
        View root = home.getWindow().getDecorView();
        System.out.println("fenralia started at 127.0.0.1:18094, " + home.getClass().getSimpleName() + " shows:\n" + qa.Qa.texts(root));
        Bitmap png = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        File out = new File(System.getProperty("user.dir"), "target/fenralia-start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(out)) {
            png.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }
}
