/*
 * Tests the main menu and where its tiles lead. menu() launches main and clicks blanjut to reach
 * menuutama. Each test then clicks a tile or action and checks what follows: the drug list, the
 * process being killed on exit, a market intent from main's buy button, and the help page reached
 * through the drug list's action.
 */
package srsi.isomedic.co.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class MenuTest extends AppTest {
    static menuutama menu() {
        main m = launch();
        click(m, "blanjut");
        return next(m, menuutama.class);
    }

    @Test
    public void menuShowsItsTilesInsideThePanel() {
        menuutama menu = menu();
        View panel = view(menu, "putama");
        for (String tile : new String[] {"ivkoleksi", "ivdaftar", "ivupdate", "ivinfo"}) {
            assertEquals(panel, view(menu, tile).getParent());
            assertTrue(view(menu, tile).getWidth() > 0);
        }
        // The panel starts directly below the top title image, so its top equals that image's
        // height.
        assertEquals(view(menu, "ivjudulatas").getHeight(), panel.getTop());
        assertTrue(view(menu, "ivkeluarapp").isShown());
    }

    @Test
    public void daftarOpensTheDrugList() {
        menuutama menu = menu();
        click(menu, "ivdaftar");
        next(menu, daftarobat.class);
    }

    @Test
    public void keluarEndsTheApp() {
        menuutama menu = menu();
        click(menu, "ivkeluarapp");
        // Exiting must both finish this activity and kill the process, so ShadowProcess has to
        // record the app's own pid.
        assertTrue(menu.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void beliOpensTheStorePage() {
        main m = launch();
        click(m, "bbeli");
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The store link names the app's own package as its id.
        assertEquals("market://details?id=srsi.isomedic.co.id", i.getDataString());
    }

    @Test
    public void helpActionOpensTheHelpPage() {
        menuutama menu = menu();
        click(menu, "ivdaftar");
        daftarobat list = next(menu, daftarobat.class);
        // The help page is opened from the drug list's action with id _id_bantu, not from a menu
        // tile.
        DaftarTest.action(list, daftarobat._id_bantu);
        bantuan help = next(list, bantuan.class);
        WebView page = (WebView) view(help, "wvbantuan");
        assertEquals("file:///android_asset/bantuan.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(view(help, "lblprogress").isShown());
        // Robolectric loads no page, so onPageFinished is called on the page's WebViewClient by
        // hand. After that, the progress label must be GONE, not merely invisible.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, view(help, "lblprogress").getVisibility());
    }
}
