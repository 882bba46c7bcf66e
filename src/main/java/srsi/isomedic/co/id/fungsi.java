/*
 * Static shared helpers for the app's Android screens, kept in process-wide fields: an SQLite
 * handle, a shared cursor, a current-row map, a working directory path and device details.
 * _process_globals must run before anything else, because every other member uses the objects it
 * creates. _setdirectory fills _dirpath and _pathmap, which _copyassetfile then uses.
 * _executequery fills _cursor and _currentrow; _buildhtmltable renders _cursor as HTML, and
 * _inserrows writes _currentrow back inside a transaction that the caller must already have begun
 * on _database.
 */
package srsi.isomedic.co.id;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

public class fungsi {
private static fungsi mostCurrent = new fungsi();
/**
 * Shared by _executequery and _inserrows, so it must be initialized on a database file before
 * either runs.
 */
public static SQL _database = null;
/**
 * Column name to value; _executequery fills it with lower-case keys and _inserrows turns its
 * entries, in order, into one INSERT.
 */
public static Map _currentrow = null;
public static List _rowlist = null;
/**
 * Target directory set by _setdirectory and read by _copyassetfile; _refreshdirpath restores it
 * from _pathmap.
 */
public static String _dirpath = "";
public static String _cssstyle = "";
public static int _sparecount = 0;
/**
 * Holds the result of the last _executequery, which _buildhtmltable reads.
 */
public static SQL.CursorWrapper _cursor = null;
public static String _sparetext1 = "";
public static String _sparetext2 = "";
public static String _sparetext3 = "";
public static String _sparetext4 = "";
/**
 * Holds a single entry under the empty-string key, the last path built by _setdirectory.
 */
public static Map _pathmap = null;
public static String _sparetext5 = "";
public static String _sparetext6 = "";
public static String _sparetext7 = "";
public static String _sparetext8 = "";
public static String _sparetext9 = "";
public static String _zerotext = "";
public static String _sparetext10 = "";
public static String _sparetext11 = "";
public static String _sparetext12 = "";
public static Phone.PhoneId _phoneid = null;
public static Phone _phone = null;
public static Reflection _reflection = null;
public static int _sdkversion = 0;
public static String _androidid = "";
public static String _serialnumber = "";
public static String _deviceid = "";
public static String _simserial = "";
public static String _manufacturer = "";
public static String _model = "";
public static String _product = "";
public static String _subscriberid = "";
public Common __c = null;
public main _main = null;
public menuutama _menuutama = null;
public daftarobat _daftarobat = null;
public scale _scale = null;
public bantuan _bantuan = null;
public detail _detail = null;
/**
 * Code modules have no instance object, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
// Copies an asset into the target directory under the name before "#" plus the extension; returns 1 on success, 0 on failure
public static int  _copyassetfile(BA ba,String _filename,String _extension,String _targetdir) throws Exception{
		String _filepath = "";
// The asset name is cut at the first "#" and the extension is appended, e.g. "report#1" with
// "html" becomes "report.html", while the copy still reads the asset named "report#1".
_filepath = Common.Regex.Split("#",_filename)[0];
_filepath = _filepath+"."+_extension;
// Must run first, since it creates the subdirectory and sets _dirpath, which the checks below use.
_setdirectory(ba,_targetdir);
// An existing copy is deleted so the asset replaces it rather than being skipped.
if (Common.File.Exists(_dirpath,_filepath)) { 
Common.File.Delete(_dirpath,_filepath);
 };
if (Common.Not(Common.File.Exists(_dirpath,_filepath))) { 
try { 
Common.File.Copy(Common.File.getDirAssets(),_filename,_dirpath,_filepath);
 } 
       catch (Exception e13) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e13);
// The exception is kept as the last exception and 0 tells the caller that nothing was copied.
if (true) return 0;
 };
if (true) return 1;
 }else {
// If the file is still present after the delete, no copy is attempted and 1 is returned anyway.
if (true) return 1;
 };
return 1;
}
// Encrypts Text to hex when Function is empty, otherwise decrypts hex Text; returns "false" on failure
public static String  _encryptordecrypt(BA ba,String _transformation,String _pass,String _hashfunction,String _text,String _function) throws Exception{
CipherWrapper.KeyGeneratorWrapper _keygen = null;
CipherWrapper.MessageDigestWrapper _md = null;
CipherWrapper _cp = null;
ByteConverter _bc = null;
byte[] _res = null;
_keygen = new CipherWrapper.KeyGeneratorWrapper();
_md = new CipherWrapper.MessageDigestWrapper();
_cp = new CipherWrapper();
_bc = new ByteConverter();
_keygen.Initialize(_transformation);
// The key bytes are the digest of the UTF-8 password, so the digest length sets the key size, e.g.
// a 16-byte MD5 digest gives a 128-bit key.
_keygen.KeyFromBytes(_md.GetMessageDigest(_pass.getBytes("UTF8"),_hashfunction));
_cp.Initialize(_transformation);
try { 
if ((_function).equals("")) { 
_res = _cp.Encrypt(_text.getBytes("UTF8"),_keygen.getKey(),Common.False);
 }else {
_res = _cp.Decrypt(_bc.HexToBytes(_text),_keygen.getKey(),Common.False);
 };
 } 
       catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
// On failure any progress dialog is closed and DoEvents lets the UI refresh before the string
// "false" is returned, so callers must compare against that text.
Common.ProgressDialogHide();
Common.DoEvents();
if (true) return String.valueOf(Common.False);
 };
if ((_function).equals("")) { 
// Hex output keeps the ciphertext as plain text, and the decrypt branch reverses it with
// HexToBytes.
if (true) return _bc.HexFromBytes(_res);
 }else {
if (true) return _bc.StringFromBytes(_res,"UTF8");
 };
return "";
}
public static String  _loaddeviceinfo(BA ba) throws Exception{
// Reads Build.VERSION.SDK_INT through reflection.
_sdkversion = (int) (BA.ObjectToNumber(_reflection.GetStaticField("android.os.Build$VERSION","SDK_INT")));
// Build.SERIAL is only available from API level 9
if (_sdkversion<9) { 
_serialnumber = "";
 }else {
_serialnumber = BA.ObjectToString(_reflection.GetStaticField("android.os.Build","SERIAL"));
 };
_androidid = _phone.GetSettings("android_id");
_manufacturer = _phone.getManufacturer();
_model = _phone.getModel();
_product = _phone.getProduct();
// These PhoneId values require the READ_PHONE_STATE permission on Android.
_deviceid = _phoneid.GetDeviceId();
_simserial = _phoneid.GetSimSerialNumber();
_subscriberid = _phoneid.GetSubscriberId();
return "";
}
public static String  _process_globals() throws Exception{
_database = new SQL();
_currentrow = new Map();
_rowlist = new List();
_dirpath = "";
_cssstyle = "";
_sparecount = 0;
_cursor = new SQL.CursorWrapper();
_sparetext1 = "";
_sparetext2 = "";
_sparetext3 = "";
_sparetext4 = "";
_pathmap = new Map();
_sparetext5 = "";
_sparetext6 = "";
_sparetext7 = "";
_sparetext8 = "";
_sparetext9 = "";
_zerotext = BA.NumberToString(0);
_sparetext10 = "";
_sparetext11 = "";
_sparetext12 = "";
_phoneid = new Phone.PhoneId();
_phone = new Phone();
_reflection = new Reflection();
_sdkversion = 0;
_androidid = "";
_serialnumber = "";
_deviceid = "";
_simserial = "";
_manufacturer = "";
_model = "";
_product = "";
_subscriberid = "";
// The stylesheet is joined from five pieces returned by BA.__b and later placed in the style
// element by _buildhtmltable.
_cssstyle = BA.__b(new byte[]{}, 557488)+BA.__b(new byte[]{}, 73417)+BA.__b(new byte[]{}, 770954)+BA.__b(new byte[]{}, 326490)+BA.__b(new byte[]{}, 101745);
return "";
}
public static String  _refreshdirpath(BA ba) throws Exception{
// Restores _dirpath from the entry saved by _setdirectory, undoing any later overwrite of the
// field.
_dirpath = BA.ObjectToString(_pathmap.Get(""));
return "";
}
public static String  _regexreplace(BA ba,String _patternvalue,String _totext,String _replacetext) throws Exception{
Regex.MatcherWrapper _mc = null;
Reflection _mr = null;
_mr = new Reflection();
// The matcher wraps a java.util.regex.Matcher, and replaceAll is called on it through reflection,
// so the replacement may use group references such as $1; e.g. pattern "\s+" on "a   b" with " "
// gives "a b".
_mc = Common.Regex.Matcher(_patternvalue,_totext);
_mr.Target = _mc.getObject();
if (true) return BA.ObjectToString(_mr.RunMethod2("replaceAll",_replacetext,"java.lang.String"));
return "";
}
// Runs the query into the shared cursor; returns the row count, or -1 when the query fails or finds no rows.
// With arguments, the first row is also loaded into CurrentRow keyed by lower-case column name.
public static int  _executequery(BA ba,String _query,String[] _args) throws Exception{
int _rowscount = 0;
int _i = 0;
try { 
if (_args!= null) { 
// Arguments are bound to the ? placeholders rather than spliced into the SQL.
_cursor.setObject(_database.ExecQuery2(_query,_args));
 }else {
_cursor.setObject(_database.ExecQuery(_query));
 };
_rowscount = _cursor.getRowCount();
 } 
       catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
Common.ProgressDialogHide();
// Any query error gives -1, the same result as an empty result set.
_rowscount = -1;
 };
// Zero rows is mapped to -1 as well, so callers test a single sentinel: 3 rows return 3 and none
// return -1.
if (_rowscount==0) { 
_rowscount = -1;};
Common.Log("ExecuteMap : "+_query);
// Only parameterized queries that found rows load the first row into _currentrow.
if (_rowscount!=-1 && _args!= null) { 
_rowscount = _cursor.getRowCount();
_currentrow.Initialize();
// The cursor must be positioned before column values are read.
_cursor.setPosition(0);
{
final double step29 = 1;
final double limit29 = (double) (_cursor.getColumnCount()-1);
for (_i = (int) (0) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i += step29) {
try { 
_currentrow.Put(_cursor.GetColumnName(_i).toLowerCase(),_cursor.GetString2(_i));
 } 
       catch (Exception e35) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e35);
// A column that fails to read is stored as a single space, so its key is still present.
_currentrow.Put(_cursor.GetColumnName(_i).toLowerCase()," ");
 };
 }
};
 };
if (true) return _rowscount;
return 0;
}
public static String  _setdirectory(BA ba,String _pathexp) throws Exception{
// External storage is preferred while it is writable; otherwise internal storage is used.
if (Common.File.getExternalWritable()) { 
_dirpath = Common.File.getDirDefaultExternal();
 }else {
_dirpath = Common.File.getDirInternal();
 };
// The subdirectory is created only when it is missing and the name is not blank.
if (Common.File.IsDirectory(_dirpath,_pathexp)==Common.False && _pathexp.trim().equals("") == false) { 
Common.File.MakeDir(_dirpath,_pathexp);
 };
// A blank name leaves a trailing "/" on the path, e.g. "" gives the base directory plus "/".
_dirpath = _dirpath+"/"+_pathexp;
// Initialize clears the map, so it only ever holds the newest path.
_pathmap.Initialize();
_pathmap.Put("",_dirpath);
return "";
}
// Inserts CurrentRow into the given table as a parameterized INSERT and commits the open transaction
// Returns "false" when the insert fails and the transaction is rolled back
public static String  _inserrows(BA ba,String _tablename) throws Exception{
StringBuilderWrapper _sb = null;
StringBuilderWrapper _fields = null;
StringBuilderWrapper _values = null;
List _args = null;
Map _mp = null;
int _i = 0;
int _j = 0;
_sb = new StringBuilderWrapper();
_fields = new StringBuilderWrapper();
_values = new StringBuilderWrapper();
_rowlist.Initialize();
_rowlist.Add(_currentrow.getObject());
if (_rowlist.getSize()>1 && _rowlist.Get(0).equals(_rowlist.Get(1))) { 
Common.Log("Same Map found twice in list. Each item in the list should include a different map object.");
Common.ToastMessageShow(BA.ObjectToCharSequence("Same Map found twice in list. Each item in the list should include a different map object."),Common.True);
 }else {
try { 
{
final double step7 = 1;
final double limit7 = (double) (_rowlist.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i += step7) {
_sb.Initialize();
_fields.Initialize();
_values.Initialize();
_args = new List();
_mp = new Map();
_args.Initialize();
// The table and column names are placed into the SQL inside brackets, while all values go through
// ? parameters, e.g. table "obat" with {nama, qty} gives INSERT INTO [obat] ([nama], [qty]) VALUES
// (?, ?).
_sb.Append("INSERT INTO [").Append(_tablename).Append("] (");
_mp.setObject((Map.MyMap)(_rowlist.Get(_i)));
{
final double step12 = 1;
final double limit12 = (double) (_mp.getSize()-1);
for (_j = (int) (0) ; (step12 > 0 && _j <= limit12) || (step12 < 0 && _j >= limit12); _j += step12) {
Object _value = null;
final String _colname = BA.ObjectToString(_mp.GetKeyAt(_j));
_value = _mp.GetValueAt((int) (_j));
// A separator goes before every column except the first, so the field and value lists stay
// aligned.
if (_j>0) { 
_fields.Append(", ");
_values.Append(", ");
 };
_fields.Append("[").Append(_colname).Append("]");
_values.Append("?");
_args.Add(_value);
 }
};
_sb.Append(_fields.ToString()).Append(") VALUES (").Append(_values.ToString()).Append(")");
if (_i==0) { 
// Only the first statement is logged.
Common.Log("Simpan Ke Database (first query out of "+BA.NumberToString(_rowlist.getSize())+"): "+_sb.ToString());};
_database.ExecNonQuery2(_sb.ToString(),_args);
 }
};
// Marking the transaction successful makes the following EndTransaction commit; in the catch
// branch EndTransaction runs without this mark, so the insert is rolled back.
_database.TransactionSuccessful();
 } 
       catch (Exception e41) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e41);
// The error message is shown to the user as a toast and also logged.
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()),Common.True);
Common.Log(BA.ObjectToString(Common.LastException(ba)));
_database.EndTransaction();
if (true) return String.valueOf(Common.False);
 };
_database.EndTransaction();
 };
return "";
}
public static String  _buildhtmltable(BA ba,int _base_index,boolean _addsel) throws Exception{
StringBuilderWrapper _htmltb = null;
int _i = 0;
int _i1 = 0;
_htmltb = new StringBuilderWrapper();
_htmltb.Initialize();
_htmltb.Append("<html><body>").Append(Common.CRLF);
// The stylesheet comes from _cssstyle, set in _process_globals.
_htmltb.Append("<style type='text/css'>").Append(_cssstyle).Append("</style>").Append(Common.CRLF);
_htmltb.Append("<table><tr>").Append(Common.CRLF);
{
final double step7 = 1;
// The output reflects the cursor left by the last _executequery, so that query must have run
// first.
final double limit7 = (double) (_cursor.getColumnCount()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i += step7) {
_htmltb.Append("").Append(_cursor.GetColumnName(_i)).Append("");
 }
};
_htmltb.Append("").Append(Common.CRLF);
{
final double step10 = 1;
final double limit10 = (double) (_cursor.getRowCount()-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i += step10) {
// Each row is selected before its columns are read.
_cursor.setPosition(_i);
if (_i%2==0) { 
_htmltb.Append("");
 }else {
_htmltb.Append("");
 };
{
final double step18 = 1;
final double limit18 = (double) (_cursor.getColumnCount()-1);
for (_i1 = (int) (0) ; (step18 > 0 && _i1 <= limit18) || (step18 < 0 && _i1 >= limit18); _i1 += step18) {
_htmltb.Append("");
// With _addsel set, each cell value is written after an opening anchor tag.
if (_addsel) { 
_htmltb.Append("<a href='");
_htmltb.Append("").Append(_cursor.GetString2(_i1)).Append("");
 }else {
_htmltb.Append(_cursor.GetString2(_i1));
 };
_htmltb.Append("");
 }
};
_htmltb.Append("").Append(Common.CRLF);
 }
};
_htmltb.Append("</table></body></html>");
if (true) return _htmltb.ToString();
return "";
}
// Busy-waits for the given number of milliseconds
public static String  _waitmillis(BA ba,long _millis) throws Exception{
long _m2 = 0L;
long _m1 = 0L;
// The deadline is computed once, e.g. a now of 1000 ms with 500 requested gives 1500.
_m2 = Common.DateTime.getNow()+_millis;
_m1 = Common.DateTime.getNow();
// The clock is polled until it reaches the deadline, logging each reading and blocking the calling
// thread the whole time.
while (_m1<_m2) {
_m1 = Common.DateTime.getNow();
Common.Log(BA.NumberToString(_m1));
if (_m2<_m1) { 
if (true) break;};
 }
;
return "";
}
}
