/*
 * Tests the static helpers of fungsi against obat.db: encryption to and from the hex stored in
 * dataobat, query counting with fungsi._currentrow holding the first row, insertion of that row,
 * HTML table building, regex replacement, the storage folder and asset copy, device info and
 * waiting. The helpers share fungsi's static database, folder and current-row fields, so every
 * test first launches the app and reopens the database in the @Before method.
 */
package srsi.isomedic.co.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FungsiTest extends AppTest {
    BA ba;

    @Before
    public void openDatabase() {
        // launch() must run first, because main.processBA and fungsi._dirpath are read right after
        // it and the database is opened under that folder.
        launch();
        ba = main.processBA;
        fungsi._database.Initialize(fungsi._dirpath, "obat.db", false);
    }

    static String crypt(BA ba, String text, String function) throws Exception {
        // Passes a fixed cipher name, key and digest name. As the tests below use it, an empty
        // function encrypts and "Dekripsi" decrypts.
        return fungsi._encryptordecrypt(ba, "RC4", "RC4_KEY_PLACEHOLDER", "SHA-512", text, function);
    }

    @Test
    public void encryptsToTheDatabasesHexAndBack() throws Exception {
        String hex = crypt(ba, "PARASETAMOL", "");
        // The encrypted hex must match exactly one dataobat row in column A, which shows that drug
        // names are stored there in this encrypted form.
        assertEquals(1, fungsi._executequery(ba, "SELECT Urut FROM dataobat WHERE A = ?", new String[] {hex}));
        assertEquals("PARASETAMOL", crypt(ba, hex, "Dekripsi"));
        // Text that does not decrypt makes the helper return the string "false" rather than throw.
        assertEquals("false", crypt(ba, "xyz", "Dekripsi"));
    }

    @Test
    public void executeQueryCountsRowsAndKeepsTheFirst() throws Exception {
        assertEquals(2, fungsi._executequery(ba, "SELECT Kode, picGol FROM datagolongan WHERE Kode IN (?, ?)",
                new String[] {"N", "P"}));
        // Keys of _currentrow come back in lower case, which is why the picGol column is read as
        // "picgol". Of the two matching rows, only the first is kept.
        assertEquals("gol_narkotika.png", fungsi._currentrow.Get("picgol"));
        assertEquals(10, fungsi._executequery(ba, "SELECT * FROM dataobat", null));
        // A query with no rows returns -1, not 0, and so does a query on a missing table. This
        // value therefore cannot tell an empty result from a failed one.
        assertEquals(-1, fungsi._executequery(ba, "SELECT * FROM dataobat WHERE Urut = ?", new String[] {"X"}));
        assertEquals(-1, fungsi._executequery(ba, "SELECT * FROM nothing", null));
    }

    @Test
    public void insertsTheCurrentRowAndCommits() throws Exception {
        // Reinitialising _currentrow means only these three keys are inserted, each as a column of
        // the named table.
        fungsi._currentrow.Initialize();
        fungsi._currentrow.Put("Kode", "J");
        fungsi._currentrow.Put("Nama", "Jamu");
        fungsi._currentrow.Put("picGol", "gol_bebas.png");
        fungsi._database.BeginTransaction();
        fungsi._inserrows(ba, "datagolongan");
        assertEquals(1, fungsi._executequery(ba, "SELECT Nama FROM datagolongan WHERE Kode = ?", new String[] {"J"}));
        // The read-back query replaced _currentrow, so its "nama" key now holds the stored name.
        assertEquals("Jamu", fungsi._currentrow.Get("nama"));
    }

    @Test
    public void buildsTheTableFromTheLastQueryAndReplacesByPattern() throws Exception {
        fungsi._executequery(ba, "SELECT Kode, Nama FROM datagolongan WHERE Kode = ?", new String[] {"B"});
        // _buildhtmltable works on the last query's result, so it has to follow _executequery. The
        // header cells come first, then the data, where Kode B and its name run together as "BObat
        // Bebas".
        String html = fungsi._buildhtmltable(ba, 0, false);
        assertTrue(html, html.startsWith("<html><body>") && html.contains("<table>"));
        assertTrue(html, html.indexOf("Kode") < html.indexOf("Nama") && html.indexOf("Nama") < html.indexOf("BObat Bebas"));
        // Each run of whitespace, whether two spaces or a tab, becomes a single dash.
        assertEquals("a-b-c", fungsi._regexreplace(ba, "\\s+", "a  b\tc", "-"));
    }

    @Test
    public void setsAndRestoresTheFolderAndCopiesAssets() throws Exception {
        fungsi._setdirectory(ba, "data");
        String folder = fungsi._dirpath;
        assertTrue(folder.endsWith("/data") && new java.io.File(folder).isDirectory());
        // After _dirpath is cleared, _refreshdirpath must produce the same folder again, so the
        // path is worked out anew rather than read back from that field.
        fungsi._dirpath = "";
        fungsi._refreshdirpath(ba);
        assertEquals(folder, fungsi._dirpath);
        // _copyassetfile returns 1 when the asset was copied into the folder and 0 when there is
        // no such asset.
        assertEquals(1, fungsi._copyassetfile(ba, "obat", "db", "data"));
        assertTrue(new java.io.File(folder, "obat.db").isFile());
        assertEquals(0, fungsi._copyassetfile(ba, "missing", "db", "data"));
    }

    @Test
    public void readsTheDeviceAndWaits() throws Exception {
        // The phone-state permission is granted first so the telephony reads can succeed. The
        // values set on the shadow are then compared one to one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("356938035643809");
        shadowOf(tm).setSimSerialNumber("8962100000000000001");
        shadowOf(tm).setSubscriberId("510100000000001");
        fungsi._loaddeviceinfo(ba);
        assertEquals(android.os.Build.VERSION.SDK_INT, fungsi._sdkversion);
        assertEquals(android.os.Build.MODEL, fungsi._model);
        assertEquals("356938035643809", fungsi._deviceid);
        assertEquals("8962100000000000001", fungsi._simserial);
        assertEquals("510100000000001", fungsi._subscriberid);
        long start = System.currentTimeMillis();
        // At least 30 ms must pass between the two clock reads, which proves that _waitmillis
        // blocks rather than returning at once.
        fungsi._waitmillis(ba, 30);
        assertTrue(System.currentTimeMillis() - start >= 30);
    }
}
