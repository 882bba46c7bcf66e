/*
 * Tests the drug list screen, opened from the main menu. It checks the rows and subtitle after
 * opening, the letter bar, search with wildcards and warnings, each choice of the category menu,
 * the back key while a query runs, and the ad box. Helpers read rows from the list's scroll panel
 * and the subtitle from the action bar, press tagged letters and actions, and queue dialog answers
 * before the click that opens the dialog.
 */
package srsi.isomedic.co.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class DaftarTest extends AppTest {
    static daftarobat open() {
        menuutama menu = MenuTest.menu();
        click(menu, "ivdaftar");
        return next(menu, daftarobat.class);
    }

    /** The text of each drug row of the list, in order. */
    static List<String> rows(daftarobat list) {
        // Only children that are view groups with children count as rows, and a row's text is its
        // first child's text.
        ViewGroup panel = list.listScroll.getPanel().getObject();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < panel.getChildCount(); i++)
            if (panel.getChildAt(i) instanceof ViewGroup && ((ViewGroup) panel.getChildAt(i)).getChildCount() > 0)
                rows.add(((TextView) ((ViewGroup) panel.getChildAt(i)).getChildAt(0)).getText().toString());
        return rows;
    }

    static String subtitle(daftarobat list) {
        // The first text view in the action bar is taken as the title, and its sibling at index 1
        // is the subtitle.
        TextView title = find(list.actionBar.getObject(), TextView.class);
        return ((TextView) ((ViewGroup) title.getParent()).getChildAt(1)).getText().toString();
    }

    @Test
    public void opensOnTheAnalgesicsStartingWithA() {
        daftarobat list = open();
        // Rows are numbered from 1, with the name on the first line and the description on the
        // second.
        assertEquals(List.of("1. ASAM MEFENAMAT\nAntiinflamasi nonsteroid untuk nyeri sedang.",
                "2. ASETOSAL\nAsam asetilsalisilat untuk nyeri, demam dan peradangan."), rows(list));
        assertEquals("Kategori Obat 'Analgetik Non Narkotik'. Abjad 'A' Data '2' Record.", subtitle(list));
    }

    static void letter(daftarobat list, String letter) {
        list.abjadScroll.getPanel().getObject().findViewWithTag(letter).performClick();
        run(100);
    }

    static void action(daftarobat list, int id) {
        // Action items are tagged with their int id, which is boxed to match the tag.
        list.actionBar.getObject().findViewWithTag(id).performClick();
        run(100);
    }

    /** Opens the category menu and picks an item; answers its dialog with the button, the spinner at choice. */
    static void category(daftarobat list, String item, int button, String choice) {
        action(list, daftarobat._id_kate);
        // A null choice means the item opens no dialog, as with "4. Semua Data".
        if (choice != null)
            answer(button, d -> {
                Spinner s = find(d.getWindow().getDecorView(), Spinner.class);
                for (int i = 0; i < s.getCount(); i++)
                    if (s.getItemAtPosition(i).equals(choice)) s.setSelection(i);
                // Fails if the choice is not among the spinner's items.
                assertEquals(choice, s.getSelectedItem());
            });
        View menuItem = find(list.getWindow().getDecorView(), item);
        assertTrue(menuItem.isShown());
        menuItem.performClick();
        // The menu hides itself when an item is clicked.
        assertFalse(menuItem.isShown());
        run(100);
    }

    /** The text view that shows the given text. */
    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches case-insensitively on contained text, and the first match is taken. No match
        // throws.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static String search(daftarobat list, String names) {
        // An array so the lambda can write the message.
        String[] message = {null};
        answer(DialogInterface.BUTTON_POSITIVE, d -> find(d.getWindow().getDecorView(), EditText.class).setText(names));
        // The second answer takes the message dialog shown after the search. If no such dialog
        // appears, the result stays null.
        answer(DialogInterface.BUTTON_POSITIVE, d -> message[0] = shadowOf(d).getMessage().toString());
        action(list, daftarobat._id_cari);
        return message[0];
    }

    @Test
    public void letterShowsItsDrugsAndHashShowsAll() {
        daftarobat list = open();
        letter(list, "P");
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).startsWith("1. PARASETAMOL\n"));
        letter(list, "#");
        assertEquals(4, rows(list).size());
        assertEquals("Kategori Obat 'Analgetik Non Narkotik'. Semua Abjad Data '4' Record.", subtitle(list));
    }

    @Test
    public void searchFindsEachNameWithItsWildcard() {
        daftarobat list = open();
        // ";" separates the names and "*" is a wildcard. Null means no warning was shown.
        assertEquals(null, search(list, "para*;amoksisilin"));
        assertEquals(2, rows(list).size());
        assertTrue(rows(list).get(0).startsWith("1. PARASETAMOL\n"));
        assertTrue(rows(list).get(1).startsWith("2. AMOKSISILIN\n"));
        assertEquals("Data Yang Ditemukan \"2\" Record.", subtitle(list));
    }

    @Test
    public void searchWarnsOfAnEmptyFieldAndOfANameNotFound() {
        daftarobat list = open();
        // A blank field and an unknown name each warn, and the list keeps its two opening rows.
        assertEquals("Masukkan nama obat !", search(list, " "));
        assertEquals("Data tidak ditemukan !", search(list, "xyz"));
        assertEquals(2, rows(list).size());
    }

    @Test
    public void categoryMenuListsByEachChoice() {
        daftarobat list = open();
        category(list, "1. Golongan Obat", DialogInterface.BUTTON_POSITIVE, "Obat Keras -- K");
        assertEquals(3, rows(list).size());
        assertTrue(rows(list).get(0).startsWith("1. AMOKSISILIN"));
        assertEquals("Golongan 'Obat Keras -- K'. Abjad 'A' Data '3' Record.", subtitle(list));
        category(list, "2. Kategori Obat", DialogInterface.BUTTON_POSITIVE, "Antibiotik Penisilin");
        assertEquals("Kategori Obat 'Antibiotik Penisilin'. Abjad 'A' Data '2' Record.", subtitle(list));
        category(list, "3. Pembuat Obat", DialogInterface.BUTTON_POSITIVE, "Kalbe Farma");
        assertEquals(3, rows(list).size());
        assertEquals("Produksi Obat Oleh 'Kalbe Farma'. Semua Abjad Data '3' Record.", subtitle(list));
        // "Semua Data" lists every drug and brings the letter bar back, starting with "A".
        category(list, "4. Semua Data", 0, null);
        assertEquals("Menampilkan 'Semua Data Obat'. Abjad 'A' Data '4' Record.", subtitle(list));
        assertEquals("A", ((android.widget.TextView) list.abjadScroll.getPanel().getObject().getChildAt(0)).getText());
        // The neutral button leaves the list and its subtitle as they were.
        category(list, "2. Kategori Obat", DialogInterface.BUTTON_NEUTRAL, "Analgetik Narkotik");
        assertEquals("Menampilkan 'Semua Data Obat'. Abjad 'A' Data '4' Record.", subtitle(list));
    }

    @Test
    public void backKeyWaitsForTheQueryThenClosesTheList() {
        daftarobat list = open();
        action(list, daftarobat._id_kate);
        find(list.getWindow().getDecorView(), "4. Semua Data").performClick();
        assertTrue(list.progressDialog._isshow);
        // While the progress dialog shows, the back key does not close the list. After the query
        // ends, it does.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(list.isFinishing());
        run(100);
        assertFalse(list.progressDialog._isshow);
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(list.isFinishing());
    }

    @Test
    public void adBoxSitsAboveTheLetterBarAndReloadsEveryThreeMinutes() throws Exception {
        daftarobat list = open();
        // The ad's bottom meets the letter bar's top to within 1 pixel.
        assertEquals(view(list, "pbawah").getTop(), list.adView.getObject().getBottom(), 1);
        run(180_000);
        // Two failed loads are counted: one when the list opens and one after 180 seconds.
        long loads = ShadowLog.getLogs().stream().filter(l -> l.msg.equals("failed: NO_AD_SERVICE")).count();
        assertEquals(2, loads);
        daftarobat._updateprogress(3, 4);
        assertEquals("3 / 4", ((android.widget.TextView) view(list, "lbldaftar")).getText().toString());
        // 3 of 4 is shown as 75 percent.
        assertEquals(75, ((android.widget.ProgressBar) view(list, "pgdaftar")).getProgress());
    }
}
