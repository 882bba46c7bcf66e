/*
 * Launches the app once and saves its first window as an image. The decor view is drawn onto a
 * bitmap of the same size and written as a PNG. Native graphics mode is set so that drawing
 * produces real pixels.
 */
package srsi.isomedic.co.id;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app from its launcher intent and saves a picture of its first screen: mvn test -Dtest=StartApp */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        View screen = launch().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so a target folder must exist there. The
        // quality of 100 does not matter, because PNG is lossless and Android ignores the quality
        // setting for it.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}
