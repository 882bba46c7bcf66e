/*
 * Checks main's launcher screen. The splash must fill the root layout, the continue and buy
 * buttons must sit at fixed percentages of its size, obat.db must be copied out, and the continue
 * button must open the menu.
 */
package srsi.isomedic.co.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class MainTest extends AppTest {
    @Test
    public void launcherShowsSplashAndCopiesDatabase() {
        main m = launch();
        View root = m.layout, splash = view(m, "ivsplash"), lanjut = view(m, "blanjut"), beli = view(m, "bbeli");
        int w = root.getWidth(), h = root.getHeight();
        assertEquals(w, splash.getWidth());
        assertEquals(h, splash.getHeight());
        // Positions are percentages of the root size. With w = 480, blanjut's left is 336, and
        // bbeli's left is 22% of w (105.6) further left: 230.4, truncated to 230.
        assertEquals((int) (70d / 100 * w), lanjut.getLeft());
        assertEquals((int) (90d / 100 * h), lanjut.getTop());
        assertEquals((int) (lanjut.getLeft() - 22d / 100 * w), beli.getLeft());
        assertTrue(new java.io.File(fungsi._dirpath, "obat.db").isFile());
    }

    @Test
    public void lanjutOpensMenu() {
        main m = launch();
        click(m, "blanjut");
        next(m, menuutama.class);
    }
}
