/*
 * Robolectric tests of the drug detail screen. Clicking the third row of the drug list's scroll
 * panel must open a detail activity, whose label, picture, two web views and back button are then
 * checked. A row whose drug has been deleted from the database must show a warning dialog instead.
 * Both tests start from DaftarTest.open().
 */
package srsi.isomedic.co.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class DetailTest extends AppTest {
    /**
     * Returns the HTML last passed to the named WebView through loadDataWithBaseURL, as
     * Robolectric's shadow records it, so the detail panes are checked as text rather than as
     * rendered pages.
     */
    static String html(detail d, String name) {
        return shadowOf((WebView) view(d, name)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void rowOpensTheDrugsDetailAndKembaliClosesIt() {
        daftarobat list = DaftarTest.open();
        View row = ((ViewGroup) list.listScroll.getPanel().getObject()).getChildAt(2);
        row.performClick();
        run(100);
        assertTrue(row.getBackground() instanceof android.graphics.drawable.GradientDrawable);
        detail d = next(list, detail.class);
        assertEquals("ASETOSAL\nObat Bebas Terbatas\nKalbe Farma\nKategori Analgetik Non Narkotik",
                ((TextView) view(d, "lblfull")).getText().toString());
        assertTrue(((ImageView) view(d, "ivobat")).getDrawable() instanceof BitmapDrawable);
        // picGol is a static field of detail, so it still holds the category picture chosen for
        // ASETOSAL after the screen is built.
        assertEquals("gol_terbatas.png", detail.picGol);
        assertEquals("<html><body><p>Asam asetilsalisilat untuk nyeri, demam dan peradangan.</p></body></html>",
                html(d, "wvperh"));
        String all = html(d, "wvdetail");
        String[] order = {"Kandungan:", "Indikasi:", "Kontraindikasi:", "Dosis:", "Efek samping:", "Perhatian:"};
        // Each heading must be present and must come before the next one. For i = 1,
        // indexOf("Kandungan:") must be at least 0 and below indexOf("Indikasi:"). A missing later
        // heading gives -1, which fails the comparison.
        for (int i = 1; i < order.length; i++)
            assertTrue(all, all.indexOf(order[i - 1]) >= 0 && all.indexOf(order[i - 1]) < all.indexOf(order[i]));
        click(d, "ivback");
        assertTrue(d.isFinishing());
    }

    @Test
    public void rowWhoseDrugIsGoneWarns() throws Exception {
        daftarobat list = DaftarTest.open();
        // The row is deleted by its Urut value, but the list already on screen still shows it, so
        // the click below looks up a drug that no longer exists.
        fungsi._database.ExecNonQuery2("DELETE FROM dataobat WHERE Urut = ?", list(new Object[] {"ASETOSAL"}));
        String[] message = {null};
        // A lambda cannot assign a local variable, so the handler copies the dialog's message into
        // a one-element array. The array starts at null, so if no dialog appears the assertion
        // below fails.
        answer(android.content.DialogInterface.BUTTON_POSITIVE, m -> message[0] = shadowOf(m).getMessage().toString());
        ((ViewGroup) list.listScroll.getPanel().getObject()).getChildAt(2).performClick();
        assertEquals("Detail obat tidak ditemukan !", message[0]);
    }

    /**
     * Builds a B4A List holding the items in order, which is the form ExecNonQuery2 takes its
     * bound arguments in.
     */
    static anywheresoftware.b4a.objects.collections.List list(Object[] items) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        for (Object o : items) l.Add(o);
        return l;
    }
}
