/*
 * Shows a filterable, alphabet-indexed list of drugs from a local SQLite database inside an
 * Android activity that runs B4A's event model. The lifecycle overrides create the process-wide
 * and per-activity BA objects and wait for the first layout. They then raise named events such as
 * activity_create, activity_resume and globals, which reach the static underscore-prefixed subs
 * below. The category, maker, golongan and search handlers each build currentQuery from baseQuery
 * and start an async query under the prefix TampilDataObat, and _tampildataobat_querycomplete
 * rebuilds the scrolling list from the cursor it gets back. State lives in static fields (queries,
 * letters, filter text) and in instance fields reached through mostCurrent, so every sub assumes a
 * current activity exists. Stored text columns are encrypted, so they pass through
 * fungsi._encryptordecrypt both for display and for matching.
 */
package srsi.isomedic.co.id;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import flm.b4a.scrollview2d.ScrollView2DWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import njdude.customprogressbar.customprogressdialog;

public class daftarobat extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; all static subs below dereference it,
	 * so they must run only while an instance is current.
	 */
	public static daftarobat mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width; it stops the polling runnable
	 * from running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it decides whether onCreate builds
	 * processBA and is passed to activity_create as its first-start flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds the last paused, unfinished instance so that a new onCreate can finish it; cleared in
     * onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Keeps the database directory under DirDBS and the base query under SimpanSQL, so that
     * _activity_resume can restore fungsi._dirpath and baseQuery after the activity is recreated.
     */
    public static Map dbParams = null;
    /**
     * Action ids for the action bar, set to 0..3 in _process_globals; _ab_itemclicked compares the
     * clicked id against them.
     */
    public static int _id_home = 0;
    public static int _id_cari = 0;
    public static int _id_bantu = 0;
    public static int _id_kate = 0;
    /**
     * The three-table join with no letter filter; every category-style filter appends its own AND
     * clause to this string.
     */
    public static String baseQuery = "";
    /**
     * The active filter query with no letter clause and no ORDER BY, or the marker text "Cari"
     * while search results are shown; _hurufobat_click appends the letter clause to it.
     */
    public static String currentQuery = "";
    /**
     * Labels for the horizontal alphabet strip built by _init_abjad; "#" stands for all letters at
     * once.
     */
    public static String[] letters = null;
    /**
     * The letter whose rows are on screen; clicking the same letter again does nothing, and
     * previousLetter lets an empty search restore it.
     */
    public static String currentLetter = "";
    public static String previousLetter = "";
    /**
     * Label and value shown in the action bar subtitle to describe the active filter.
     */
    public static String filterLabel = "";
    public static String filterValue = "";

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA and loads the subs by reflection;
        // later creations reuse it and finish the older paused instance instead.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "srsi.isomedic.co.id", "srsi.isomedic.co.id.daftarobat");

            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (daftarobat).");
				p.finish();
			}
		}
        // Window features have to be requested before setContentView, so the title bar and
        // full-screen flags are set here.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		mostCurrent = this; 
        // Clears the weak activity reference until afterFirstLayout has built a fresh activityBA,
        // so nothing raises events against the old one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Starts polling for the first real layout; the views and sizes used by activity_create
        // need a measured layout.
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a width, then fixes the layout params to the
	 * measured size and runs afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null while paused; polling then stops until onResume or a new
			// onCreate starts it again.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the measured height and width into the params, so later percent-based sizes use
			// these fixed numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and then raises, in this order: process globals, activity
	 * globals, activity_create and activity_resume; the subs rely on the wrappers from _globals
	 * existing before activity_create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "srsi.isomedic.co.id", "srsi.isomedic.co.id.daftarobat");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so that views made for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (daftarobat) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen the true value, so _activity_create fills
		// dbParams once per process.
		isFirst = false;
		// If this instance stopped being current while activity_create ran, for example because it
		// was paused, the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (daftarobat) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection; it
        // rebuilds the menu from items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items for onCreateOptionsMenu; the list is created lazily on the first item.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false when no items were added means no options menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, called by reflection because
					// the method exists only from API 11.
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased, so the click raises "<name>_click" in the same
            // lower-case form the subs are registered under.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	public static Class<?> getObject() {
		return daftarobat.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Whether activity_keypress exists is looked up once and cached for later key presses.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the sub consumes the key. A false result on Back finishes
			// the activity; here _activity_keypress returns true only while the progress dialog is
			// showing, so Back is ignored during loading.
			if (res == null || res)
				return true;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Cached like onKeySubExist; when no activity_keyup sub exists, the key goes to the
		// default handling.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Stores the new intent so that later getIntent calls return it rather than the one the
		// activity started with.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before its first layout finished; in that case
        // no pause event is raised.
        if (_activity == null)
			return;
        // Open message boxes are dismissed first, so none is left attached to a window that is
        // going away.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (daftarobat) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause that is not finishing keeps a reference; the next onCreate uses it to
        // finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
			ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
		}
	}
    /**
     * Raises activity_resume after Android's onResume has returned. It does nothing if another
     * instance has become current by then or this one was collected.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (daftarobat) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Turns a native menu click into the "<eventName>_click" event, with the item title as the
     * sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Forwarded to processBA, which passes the result to whichever wrapper started the
		// request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	

	/**
	 * Raising "globals" runs _globals, which allocates this instance's view and helper wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Looks up the package's main class by name and calls its initializeProcessGlobals by reflection;
 * any failure there is rethrown as a RuntimeException and stops activity creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                .invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
public ActionBarWrapper actionBar = null;
public PanelWrapper _pbawah = null;
public ImageViewWrapper _ivjudulatas = null;
public ScrollViewWrapper listScroll = null;
/**
 * Last tapped row panel. Its tag is "" until a row has been tapped, and _detailobat_click uses
 * that to decide whether an old highlight needs clearing.
 */
public PanelWrapper selectedPanel = null;
public Phone.PhoneIntents phoneIntents = null;
public ScrollView2DWrapper abjadScroll = null;
/**
 * Last tapped letter label, with the same empty-tag rule as selectedPanel.
 */
public LabelWrapper selectedLetterLabel = null;
public BitmapDrawable homeIcon = null;
public BitmapDrawable searchIcon = null;
public BitmapDrawable helpIcon = null;
public BitmapDrawable categoryIcon = null;
public animatedslidingmenu slidingMenu = null;
public StringUtils stringUtils = null;
/**
 * Holds one entry: the shown letter, "#" for all letters, or "Cari" for search results;
 * _tampildataobat_querycomplete reads it to choose the subtitle and the empty-result handling.
 */
public List currentFilter = null;
public customprogressdialog progressDialog = null;
public ProgressBarWrapper _pgdaftar = null;
public AdViewWrapper adView = null;
public Timer adTimer = null;
public LabelWrapper _lbldaftar = null;
public main mainModule = null;
public menuutama menuUtamaModule = null;
public fungsi fungsiModule = null;
public scale scaleModule = null;
public bantuan bantuanModule = null;
public detail detailModule = null;

/**
 * switchObjectToInt returns the position of the matching id in its list: _id_bantu gives 0 (help
 * screen), _id_cari gives 1 (search) and _id_kate gives 2 (filter menu). With the ids from
 * _process_globals, id 2 opens help, while the home id 0 matches nothing and does nothing.
 */
public static String _ab_itemclicked(int _mitem) throws Exception{
switch (BA.switchObjectToInt(_mitem,_id_bantu,_id_cari,_id_kate)) {
case 0: {
if (mostCurrent.slidingMenu.menuBuilt) {
mostCurrent.slidingMenu.hideMenu();
 }
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,bantuan.getObject());
 break; }
case 1: {
_proses_cari();
 break; }
case 2: {
_init_menukategori();
 break; }
}
;
return "";
}
/**
 * Loads the layout, prepares placeholders and the action bar, and defers the first data query to
 * AwalDaftarObat; it also adds an ad banner and a 3-minute reload timer.
 */
public static String _activity_create(boolean _firststart) throws Exception{
mostCurrent._activity.LoadLayout("Daftar",mostCurrent.activityBA);
mostCurrent.progressDialog._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.PerXToCurrent(75,mostCurrent.activityBA),-1,-1,"",Color.DKGRAY,0,"");
    if (!mostCurrent.selectedPanel.IsInitialized()) {
        mostCurrent.selectedPanel.Initialize(mostCurrent.activityBA, "");
        mostCurrent.selectedPanel.setTag("");
    }
    if (!mostCurrent.selectedLetterLabel.IsInitialized()) {
        mostCurrent.selectedLetterLabel.Initialize(mostCurrent.activityBA, "");
        mostCurrent.selectedLetterLabel.setTag("");
    }
    // Only on first start are the database folder and base query saved into dbParams;
    // _activity_resume reads them back on every resume.
    if (_firststart) {
        dbParams.Initialize();
        dbParams.Put("DirDBS", fungsi._dirpath);
        baseQuery = "SELECT *,*,* FROM dataobat,datagolongan,datakategori WHERE dataobat.NoKate = datakategori.nokate AND Gol = Kode";
        dbParams.Put("SimpanSQL", baseQuery);
    }
    if (!mostCurrent.currentFilter.IsInitialized()) {
        mostCurrent.currentFilter.Initialize();
    }
    _init_actionbar();
    // CallSubDelayed runs AwalDaftarObat after this event has finished, so the layout and action
    // bar exist before the first query and letter strip are built.
    Common.CallSubDelayed(mostCurrent.activityBA, getObject(), "AwalDaftarObat");
    mostCurrent.adView.Initialize2(mostCurrent.activityBA, "Ad", "ADMOB_PUBLISHER_ID_PLACEHOLDER", AdViewWrapper.SIZE_SMART_BANNER);
    // Banner height depends on screen size and orientation
    int adHeight;
    // Banner height is chosen from size and orientation: under 6 inches it is 32 dip in landscape
    // (width larger than height) and 50 dip in portrait; 6 inches or more gives 90 dip.
    if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize() < 6.0) {
        if (Common.PerXToCurrent(100.0F, mostCurrent.activityBA)
                > Common.PerYToCurrent(100.0F, mostCurrent.activityBA)) {
            adHeight = Common.DipToCurrent(32);
        } else {
            adHeight = Common.DipToCurrent(50);
        }
    } else {
        adHeight = Common.DipToCurrent(90);
    }
    // The banner sits just above the bottom 9% of the screen; for example, a 1000 px tall screen
    // at density 2 in portrait gives top = 1000 - 90 - 100 = 810.
    mostCurrent._activity.AddView(mostCurrent.adView.getObject(), Common.DipToCurrent(0),
            Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
            - Common.PerYToCurrent(9.0F, mostCurrent.activityBA) - adHeight,
            Common.PerXToCurrent(100.0F, mostCurrent.activityBA), adHeight);
    mostCurrent.adView.LoadAd();
    // 180000 ms is 3 minutes between banner reloads.
    mostCurrent.adTimer.Initialize(processBA, "AdTimer", 180000L);
    mostCurrent.adTimer.setEnabled(true);
return "";
}

    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == KeyEvent.KEYCODE_BACK) {
            // While the progress dialog is showing, Back is swallowed, so loading cannot be left
            // halfway.
            if (mostCurrent.progressDialog._isshow) {
                return true;
            }
            _ivback_click();
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Stops banner reloads while the screen is not visible; _activity_resume turns them on
        // again.
        mostCurrent.adTimer.setEnabled(false);
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Restores the database folder and base query from dbParams, and opens the shared database
        // if it is not already open, before the screen is used again.
        fungsi._dirpath = String.valueOf(dbParams.Get("DirDBS"));
        if (!fungsi._database.IsInitialized()) {
            fungsi._database.Initialize(fungsi._dirpath, "obat.db", false);
        }
        baseQuery = String.valueOf(dbParams.Get("SimpanSQL"));
        mostCurrent.adTimer.setEnabled(true);
        return "";
    }

    public static String _ad_adscreendismissed() throws Exception {
        Common.Log("screen dismissed");
        return "";
    }

    public static String _ad_failedtoreceivead(String _errorcode) throws Exception {
        Common.Log("failed: " + _errorcode);
        return "";
    }

    public static String _ad_receivead() throws Exception {
        Common.Log("received");
        return "";
    }

    /**
     * Each tick loads a new banner and restarts the 3-minute timer.
     */
    public static String _adtimer_tick() throws Exception {
        mostCurrent.adView.LoadAd();
        mostCurrent.adTimer.Initialize(processBA, "AdTimer", 180000L);
        mostCurrent.adTimer.setEnabled(true);
        return "";
    }

    /**
     * Handles a choice from the sliding menu (event prefix amKate). It shows a modal spinner
     * dialog filled from the database, and on OK it sets the filter text, runs the first async
     * query and rebuilds the letter strip. It uses its own SQL connection for the choices and the
     * shared fungsi._database for the list.
     */
    public static String _amkate_click(Object _itemvalue, Object _itemtext) throws Exception {
        InputDialog.CustomDialog2 dialog = new InputDialog.CustomDialog2();
        PanelWrapper dialogPanel = new PanelWrapper();
        SpinnerWrapper choices = new SpinnerWrapper();
        List items = new List();
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        SQL sql = new SQL();
        if (!items.IsInitialized()) {
            items.Initialize();
        }
        items.Clear();
        if (!choices.IsInitialized()) {
            choices.Initialize(mostCurrent.activityBA, "pilihan");
        }
        choices.setTextSize(18.0F);
        choices.Clear();
        if (!dialogPanel.IsInitialized()) {
            dialogPanel.Initialize(mostCurrent.activityBA, "");
        }
        dialogPanel.setColor(Color.TRANSPARENT);
        dialogPanel.AddView(choices.getObject(), 0, Common.PerYToCurrent(1.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        dialog.AddView(dialogPanel.getObject(), Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        if (!sql.IsInitialized()) {
            sql.Initialize(fungsi._dirpath, "obat.db", false);
        }
        // The returned index is the position of the item text in this list, so "2. Kategori Obat"
        // is case 0; these texts must match the ones added in _init_menukategori.
        switch (BA.switchObjectToInt(_itemtext, "2. Kategori Obat", "3. Pembuat Obat", "1. Golongan Obat", "4. Semua Data")) {
            case 0: {
                cursor.setObject(sql.ExecQuery("SELECT * FROM datakategori"));
                // The loop starts at row 2, so the first two rows of datakategori are not offered.
                for (int i = 2; i <= cursor.getRowCount() - 1; i++) {
                    cursor.setPosition(i);
                    // Each choice is "Kategori SubKategori" with both parts trimmed; the filter
                    // below rebuilds the same string in SQL so the two compare equal.
                    items.Add(cursor.GetString("Kategori").trim() + " " + cursor.GetString("SubKategori").trim());
                }
                items.Sort(true);
                choices.AddAll(items);
                // The dialog is modal and returns the pressed button; only the positive button
                // applies the filter.
                int result = dialog.Show("Pilih Kategori Obat", "OK", "BATAL", "", mostCurrent.activityBA,
                        Common.LoadBitmap(File.getDirAssets(), "warning.png").getObject());
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    mostCurrent.progressDialog._show("Proses data kategori obat...", Color.GREEN);
                    Common.DoEvents();
                    currentLetter = "A";
                    mostCurrent.currentFilter.Clear();
                    mostCurrent.currentFilter.Add("A");
                    filterLabel = "Kategori Obat";
                    filterValue = choices.getSelectedItem();
                    currentQuery = baseQuery + " AND datakategori.Kategori || \" \" || datakategori.SubKategori = \""
                            + choices.getSelectedItem() + "\"";
                    fungsi._database.ExecQueryAsync(processBA, "TampilDataObat",
                            currentQuery + " AND Urut LIKE \"A%\" ORDER BY Urut", (String[]) Common.Null);
                    // The old letter strip is removed before _init_abjad adds a new one, so strips
                    // never pile up.
                    _removeactivityview(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            mostCurrent.abjadScroll.getObject()));
                    letters = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
                            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
                    _init_abjad();
                }
                break;
            }
            case 1: {
                // Column F holds encrypted maker names, so DISTINCT and ORDER BY work on the
                // encrypted text; the decrypted list is sorted again below.
                cursor.setObject(sql.ExecQuery("SELECT DISTINCT F FROM dataobat ORDER BY F"));
                for (int i = 0; i <= cursor.getRowCount() - 1; i++) {
                    cursor.setPosition(i);
                    // Column F holds the encrypted maker name
                    String maker = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4",
                            "RC4_KEY_PLACEHOLDER", "SHA-512", cursor.GetString("F"), "Dekripsi");
                    // A result of "false" from the decrypt call is shown as a "no maker"
                    // placeholder instead.
                    if (maker.equals("false")) {
                        maker = "Nama pembuat tidak ada";
                    }
                    items.Add(maker);
                }
                items.Sort(true);
                choices.AddAll(items);
                choices.setSelectedIndex(1);
                int result = dialog.Show("Pilih Pembuat Obat", "OK", "BATAL", "", mostCurrent.activityBA,
                        Common.LoadBitmap(File.getDirAssets(), "warning.png").getObject());
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    mostCurrent.progressDialog._show("Proses data pembuat obat...", Color.GREEN);
                    Common.DoEvents();
                    currentLetter = "A";
                    mostCurrent.currentFilter.Clear();
                    // "#" marks all letters at once, so this query has no Urut clause and the
                    // subtitle shows the all-letters form.
                    mostCurrent.currentFilter.Add("#");
                    filterLabel = "Produksi Obat Oleh";
                    filterValue = choices.getSelectedItem();
                    // The chosen plain name is encrypted again so it can be compared with the
                    // encrypted F column.
                    String encryptedMaker = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4",
                            "RC4_KEY_PLACEHOLDER", "SHA-512", choices.getSelectedItem(), "");
                    currentQuery = baseQuery + " AND F = \"" + encryptedMaker + "\"";
                    fungsi._database.ExecQueryAsync(processBA, "TampilDataObat", currentQuery + " ORDER BY Urut",
                            (String[]) Common.Null);
                    _removeactivityview(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            mostCurrent.abjadScroll.getObject()));
                    letters = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
                            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
                    _init_abjad();
                }
                break;
            }
            case 2: {
                cursor.setObject(sql.ExecQuery("SELECT * FROM datagolongan"));
                // The loop stops at row count minus 3, so the last two rows of datagolongan are
                // not offered.
                for (int i = 0; i <= cursor.getRowCount() - 3; i++) {
                    cursor.setPosition(i);
                    items.Add(cursor.GetString("Nama").trim() + " -- " + cursor.GetString("Kode").trim());
                }
                items.Sort(true);
                choices.AddAll(items);
                int result = dialog.Show("Pilih Golongan Obat", "OK", "BATAL", "", mostCurrent.activityBA,
                        Common.LoadBitmap(File.getDirAssets(), "warning.png").getObject());
                if (result == DialogInterface.BUTTON_POSITIVE) {
                    mostCurrent.progressDialog._show("Proses data golongan obat...", Color.GREEN);
                    Common.DoEvents();
                    // Items look like "Nama -- Kode", so parts[1] is the code; for example "X --
                    // K1" gives " K1", which is trimmed to a Gol LIKE "K1%" clause.
                    String[] parts = Regex.Split("--", choices.getSelectedItem());
                    currentLetter = "A";
                    mostCurrent.currentFilter.Clear();
                    mostCurrent.currentFilter.Add("A");
                    filterLabel = "Golongan";
                    filterValue = choices.getSelectedItem();
                    currentQuery = baseQuery + " AND Gol LIKE \"" + parts[1].trim() + "%\"";
                    fungsi._database.ExecQueryAsync(processBA, "TampilDataObat",
                            currentQuery + " AND Urut LIKE \"A%\" ORDER BY Urut", (String[]) Common.Null);
                    _removeactivityview(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            mostCurrent.abjadScroll.getObject()));
                    letters = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
                            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
                    _init_abjad();
                }
                break;
            }
            // Needs no choice dialog: the whole base query is used and the strip has no "#",
            // because all data is loaded one letter at a time.
            case 3: {
                mostCurrent.progressDialog._show("Proses data semua obat...", Color.GREEN);
                Common.DoEvents();
                currentLetter = "A";
                mostCurrent.currentFilter.Clear();
                mostCurrent.currentFilter.Add("A");
                filterLabel = "Menampilkan";
                filterValue = "Semua Data Obat";
                currentQuery = baseQuery;
                fungsi._database.ExecQueryAsync(processBA, "TampilDataObat", currentQuery + " AND Urut LIKE \"A%\" ORDER BY Urut",
                        (String[]) Common.Null);
                _removeactivityview(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        mostCurrent.abjadScroll.getObject()));
                letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
                        "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
                _init_abjad();
                break;
            }
            default:
                break;
        }
        // The cursor is only opened by the first three cases, so it is closed only if it was
        // initialized.
        if (cursor.IsInitialized()) {
            cursor.Close();
        }
        sql.Close();
        return "";
    }

    /**
     * Runs after activity_create finishes. If the database cannot be opened it shows an error and
     * exits; otherwise it builds the letter strip and loads letter A for the default category held
     * in filterValue.
     */
    public static String _awaldaftarobat() throws Exception {
        try {
            if (!fungsi._database.IsInitialized()) {
                fungsi._database.Initialize(fungsi._dirpath, "obat.db", false);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Msgbox2("Database error !", "ISOMedic", "OK", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "Warning.png").getObject(),
                    mostCurrent.activityBA);
            Common.ExitApplication();
        }
        letters = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        _init_abjad();
        mostCurrent.currentFilter.Clear();
        mostCurrent.currentFilter.Add("A");
        // filterValue is the default category from _globals here, so the first list shows that
        // category.
        currentQuery = baseQuery + " AND datakategori.Kategori || \" \" || datakategori.SubKategori = \"" + filterValue
                + "\"";
        fungsi._database.ExecQueryAsync(processBA, "TampilDataObat", currentQuery + " AND Urut LIKE \"A%\" ORDER BY Urut",
                (String[]) Common.Null);
        return "";
    }

    /**
     * Tap on a list row (event prefix DetailObat). It highlights the row, looks the drug up again
     * by its encrypted name and maker from the row tag, copies the decrypted fields into detail's
     * static fields, and opens the detail screen.
     */
    public static String _detailobat_click() throws Exception {
        PanelWrapper clickedPanel = new PanelWrapper();
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        SQL sql = new SQL();
        GradientDrawable highlight = new GradientDrawable();
        int[] highlightColors = new int[2];
        try {
            if (!sql.IsInitialized()) {
                sql.Initialize(fungsi._dirpath, "obat.db", false);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.Msgbox2("Baca data gagal !", "ISOMedic", "OK", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "Warning.png").getObject(), mostCurrent.activityBA);
            return "";
        }
        highlightColors[0] = Color.CYAN;
        highlightColors[1] = Color.WHITE;
        if (!highlight.IsInitialized()) {
            highlight.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                    "LEFT_RIGHT"), highlightColors);
        }
        // Clear the highlight of the previously selected row
        if (!mostCurrent.selectedPanel.getTag().equals("")) {
            mostCurrent.selectedPanel.setColor(Color.TRANSPARENT);
        }
        clickedPanel.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        // Kept so that the next tap can reset this row's background to transparent.
        mostCurrent.selectedPanel.setObject((ViewGroup) Common.Sender(mostCurrent.activityBA));
        // The tapped row gets a left-to-right cyan-to-white gradient.
        clickedPanel.setBackground(highlight.getObject());
        // Tag: encrypted name # golongan name # golongan picture # name # encrypted maker
        String[] tagParts = Regex.Split("#", String.valueOf(clickedPanel.getTag()));
        // Both values come straight from the tag and are still encrypted, so they are compared
        // with the stored columns without decrypting.
        cursor.setObject(sql.ExecQuery("SELECT *,* FROM dataobat,datakategori WHERE dataobat.NoKate = datakategori.nokate AND A = \""
                + tagParts[0] + "\" AND F = \"" + tagParts[4] + "\""));
        // With no matching row, a "not found" message is shown and detail is not opened.
        if (cursor.getRowCount() != 0) {
            cursor.setPosition(0);
            detail.picGol = tagParts[2];
            detail.drugName = tagParts[3];
            detail.golonganName = tagParts[1];
            String maker = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER", "SHA-512",
                    cursor.GetString("F"), "Dekripsi");
            // Every decrypted field uses the same rule: "false" means no value and is replaced
            // with placeholder text.
            detail.maker = maker.equals("false") ? "Nama pembuat tidak ada" : maker;
            String valueH = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER", "SHA-512",
                    cursor.GetString("H"), "Dekripsi");
            detail.columnH = valueH.equals("false") ? "Definisi belum ada" : valueH;
            String valueG = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER", "SHA-512",
                    cursor.GetString("G"), "Dekripsi");
            detail.columnG = valueG.equals("false") ? "Definisi belum ada" : valueG;
            String valueI = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER", "SHA-512",
                    cursor.GetString("I"), "Dekripsi");
            detail.columnI = valueI.equals("false") ? "Definisi belum ada" : valueI;
            String valueE = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER", "SHA-512",
                    cursor.GetString("E"), "Dekripsi");
            detail.columnE = valueE.equals("false") ? "Definisi belum ada" : valueE;
            String valueD = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER", "SHA-512",
                    cursor.GetString("D"), "Dekripsi");
            detail.columnD = valueD.equals("false") ? "Definisi belum ada" : valueD;
            String valueB = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER", "SHA-512",
                    cursor.GetString("B"), "Dekripsi");
            detail.columnB = valueB.equals("false") ? "Definisi belum ada" : valueB;
            String valueC = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER", "SHA-512",
                    cursor.GetString("C"), "Dekripsi");
            detail.columnC = valueC.equals("false") ? "Definisi belum ada" : valueC;
            String category = "Kategori " + cursor.GetString("Kategori").trim() + " "
                    + cursor.GetString("SubKategori").trim();
            // With empty Kategori and SubKategori the text trims to just "Kategori", which is
            // replaced with the "no category" message.
            detail.categoryText = category.trim().equals("Kategori") ? "Kategori obat belum ada" : category;
            Common.StartActivity(mostCurrent.activityBA, detail.getObject());
        } else {
            Common.Msgbox2("Detail obat tidak ditemukan !", "ISOMedic", "OK", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "Warning.png").getObject(), mostCurrent.activityBA);
        }
        cursor.Close();
        sql.Close();
        return "";
    }

    /**
     * Runs each time an activity instance is created. It makes fresh wrappers, empties letters and
     * resets the default filter text that _awaldaftarobat uses.
     */
    public static String _globals() throws Exception {
        mostCurrent.actionBar = new ActionBarWrapper();
        mostCurrent._pbawah = new PanelWrapper();
        letters = new String[0];
        mostCurrent._ivjudulatas = new ImageViewWrapper();
        mostCurrent.listScroll = new ScrollViewWrapper();
        currentLetter = "A";
        previousLetter = "";
        mostCurrent.selectedPanel = new PanelWrapper();
        mostCurrent.phoneIntents = new Phone.PhoneIntents();
        mostCurrent.abjadScroll = new ScrollView2DWrapper();
        mostCurrent.selectedLetterLabel = new LabelWrapper();
        mostCurrent.homeIcon = new BitmapDrawable();
        mostCurrent.searchIcon = new BitmapDrawable();
        mostCurrent.helpIcon = new BitmapDrawable();
        mostCurrent.categoryIcon = new BitmapDrawable();
        mostCurrent.slidingMenu = new animatedslidingmenu();
        filterLabel = "Kategori Obat";
        filterValue = "Analgetik Non Narkotik";
        mostCurrent.stringUtils = new StringUtils();
        mostCurrent.currentFilter = new List();
        mostCurrent.progressDialog = new customprogressdialog();
        mostCurrent._pgdaftar = new ProgressBarWrapper();
        mostCurrent.adView = new AdViewWrapper();
        mostCurrent.adTimer = new Timer();
        mostCurrent._lbldaftar = new LabelWrapper();
        return "";
    }

    /**
     * Removes only the first child of the activity that equals the given view; if the view is not
     * a child, nothing happens.
     */
    public static String _removeactivityview(ConcreteViewWrapper _view) throws Exception {
        for (int i = 0; i <= mostCurrent._activity.getNumberOfViews() - 1; i++) {
            if (mostCurrent._activity.GetView(i).equals(_view)) {
                mostCurrent._activity.RemoveViewAt(i);
                break;
            }
        }
        return "";
    }

    /**
     * Tap on a letter in the strip (event prefix HurufObat). If the letter differs from the
     * current one, it moves the black-text highlight, records the previous letter and reloads the
     * list for that letter.
     */
    public static String _hurufobat_click() throws Exception {
        LabelWrapper clickedLabel = new LabelWrapper();
        clickedLabel.setObject((TextView) Common.Sender(mostCurrent.activityBA));
        if (!currentLetter.equals(String.valueOf(clickedLabel.getTag()))) {
            if (!mostCurrent.selectedLetterLabel.getTag().equals("")) {
                mostCurrent.selectedLetterLabel.setTextColor(Color.WHITE);
            }
            clickedLabel.setTextColor(Color.BLACK);
            mostCurrent.selectedLetterLabel.setObject((TextView) Common.Sender(mostCurrent.activityBA));
            // The old letter is saved so that an empty result can restore currentLetter in the
            // query callback.
            previousLetter = currentLetter;
            currentLetter = String.valueOf(clickedLabel.getTag());
            mostCurrent.currentFilter.Clear();
            mostCurrent.currentFilter.Add(clickedLabel.getTag());
            // "#" loads the whole filter at once. It is skipped when currentQuery is the "Cari"
            // marker, which is not SQL; the search results are then already on screen.
            if (clickedLabel.getTag().equals("#")) {
                if (!currentQuery.equals("Cari")) {
                    fungsi._database.ExecQueryAsync(processBA, "TampilDataObat", currentQuery + " ORDER BY Urut",
                            (String[]) Common.Null);
                }
            } else {
                // A letter adds a prefix match, so "B" appends AND Urut LIKE "B%" ORDER BY Urut to
                // currentQuery.
                fungsi._database.ExecQueryAsync(processBA, "TampilDataObat",
                        currentQuery + " AND Urut LIKE \"" + clickedLabel.getTag() + "%\" ORDER BY Urut",
                        (String[]) Common.Null);
            }
        }
        return "";
    }

    /**
     * Rebuilds the horizontal letter strip over the _pbawah panel from letters. Each label takes
     * 12% of the screen width, so 27 letters make an inner panel 324% wide that scrolls sideways.
     */
    public static String _init_abjad() throws Exception {
        mostCurrent._pbawah.RemoveAllViews();
        scale.setRate(mostCurrent.activityBA, 1.0);
        mostCurrent.abjadScroll.Initialize(mostCurrent.activityBA,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                mostCurrent._pbawah.getHeight(), "");
        mostCurrent.abjadScroll.getPanel().RemoveAllViews();
        for (int i = 0; i <= letters.length - 1; i++) {
            LabelWrapper letterLabel = new LabelWrapper();
            ColorDrawable letterBackground = new ColorDrawable();
            if (!letterBackground.IsInitialized()) {
                // Rnd's upper bound is exclusive, so each channel is 0 to 255 and each label gets
                // a random opaque colour.
                letterBackground.Initialize(Colors.RGB(Common.Rnd(0, 256), Common.Rnd(0, 256), Common.Rnd(0, 256)), 0);
            }
            letterLabel.Initialize(mostCurrent.activityBA, "HurufObat");
            letterLabel.setText(letters[i]);
            letterLabel.setTextColor(Color.WHITE);
            letterLabel.setTextSize(22.0F);
            letterLabel.setGravity(Gravity.CENTER);
            letterLabel.setBackground(letterBackground.getObject());
            letterLabel.setTag(letters[i]);
            mostCurrent.abjadScroll.getPanel()
                    .AddView(letterLabel.getObject(), Common.PerXToCurrent(12.0F, mostCurrent.activityBA) * i, 0,
                    Common.PerXToCurrent(12.0F, mostCurrent.activityBA),
                    mostCurrent._pbawah.getHeight());
            scale.scaleView(mostCurrent.activityBA,
                    AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    letterLabel.getObject()));
            // After scaling, the label's edges are set to its slot; for example i = 2 spans 24% to
            // 36% of the width and the full strip height.
            scale.setLeftRight(mostCurrent.activityBA,
                    AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    letterLabel.getObject()), Common.PerXToCurrent(12.0F, mostCurrent.activityBA) * i,
                    Common.PerXToCurrent(12.0F, mostCurrent.activityBA) * (i + 1));
            scale.setTopBottom(mostCurrent.activityBA,
                    AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    letterLabel.getObject()), 0, mostCurrent._pbawah.getHeight());
        }
        // The scroll view takes exactly the position and size of _pbawah, so it covers that bottom
        // panel.
        mostCurrent._activity.AddView(mostCurrent.abjadScroll.getObject(),
                mostCurrent._pbawah.getLeft(), mostCurrent._pbawah.getTop(),
                mostCurrent._pbawah.getWidth(), mostCurrent._pbawah.getHeight());
        PanelWrapper panel = mostCurrent.abjadScroll.getPanel();
        panel.setWidth(letters.length * Common.PerXToCurrent(12.0F, mostCurrent.activityBA));
        // The inner panel is as tall as the scroll view, so the strip scrolls only sideways.
        mostCurrent.abjadScroll.getPanel().setHeight(mostCurrent.abjadScroll.getHeight());
        mostCurrent.abjadScroll.GiveFocusToFirstVisible();
        return "";
    }

    /**
     * Icons are loaded once and reused. The actions go into slots 0..2 with the ids that
     * _ab_itemclicked checks, and the bar takes the top 9% of the height, the same 9% the banner
     * and list layouts allow for.
     */
    public static String _init_actionbar() throws Exception {
        if (!mostCurrent.actionBar.IsInitialized()) {
            mostCurrent.actionBar.Initialize(mostCurrent.activityBA, "AB");
        }
        if (!mostCurrent.homeIcon.IsInitialized()) {
            mostCurrent.homeIcon.Initialize(Common.LoadBitmap(File.getDirAssets(), "home.png").getObject());
        }
        if (!mostCurrent.searchIcon.IsInitialized()) {
            mostCurrent.searchIcon.Initialize(Common.LoadBitmap(File.getDirAssets(), "cari.png").getObject());
        }
        if (!mostCurrent.helpIcon.IsInitialized()) {
            mostCurrent.helpIcon.Initialize(Common.LoadBitmap(File.getDirAssets(), "help.png").getObject());
        }
        if (!mostCurrent.categoryIcon.IsInitialized()) {
            mostCurrent.categoryIcon.Initialize(Common.LoadBitmap(File.getDirAssets(), "kategori.png").getObject());
        }
        mostCurrent.actionBar.AddHomeAction(_id_home, mostCurrent.homeIcon.getObject());
        mostCurrent.actionBar.AddActionAt2(_id_kate, mostCurrent.categoryIcon.getObject(), 0, "Tombol kategori obat");
        mostCurrent.actionBar.AddActionAt2(_id_cari, mostCurrent.searchIcon.getObject(), 1, "Tombol pencarian data obat");
        mostCurrent.actionBar.AddActionAt2(_id_bantu, mostCurrent.helpIcon.getObject(), 2, "Tombol manual aplikasi");
        mostCurrent.actionBar.setActionWidth(Common.PerYToCurrent(9.0F, mostCurrent.activityBA));
        mostCurrent.actionBar.setTitle("Daftar Obat");
        mostCurrent.actionBar.setTitleColor(Color.YELLOW);
        mostCurrent._activity.AddView(mostCurrent.actionBar.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(9.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Builds the sliding filter menu on first use and shows it. Its event prefix amKate sends taps
     * to _amkate_click, which tells the items apart by their exact texts.
     */
    public static String _init_menukategori() throws Exception {
        BitmapDrawable separator = new BitmapDrawable();
        if (!mostCurrent.slidingMenu.menuBuilt) {
            // The menu opens below the action bar and is 176 dip wide.
            mostCurrent.slidingMenu._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(),
                    "Pilih Menu", "amKate", "R", mostCurrent.actionBar.getHeight(), Common.DipToCurrent(176), 0,
                    AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    Common.Null));
            mostCurrent.slidingMenu.setHeaderStyle(Color.BLUE, Color.YELLOW, 17,
                    AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    Common.Null));
            if (!separator.IsInitialized()) {
                separator.Initialize(Common.LoadBitmap(File.getDirAssets(), "batasmenu.png").getObject());
            }
            mostCurrent.slidingMenu.addItem(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    Common.Null), "1. Golongan Obat", Color.BLACK, 0, 1, separator);
            mostCurrent.slidingMenu.addItem(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    Common.Null), "2. Kategori Obat", Color.BLACK, 0, 2, separator);
            mostCurrent.slidingMenu.addItem(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    Common.Null), "3. Pembuat Obat", Color.BLACK, 0, 3, separator);
            mostCurrent.slidingMenu.addItem(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    Common.Null), "4. Semua Data", Color.BLACK, 0, 4, separator);
            mostCurrent.slidingMenu.setAnimation("ZigZag");
            // Set after the items are added, so later calls only show or hide the existing menu.
            mostCurrent.slidingMenu.menuBuilt = true;
        }
        mostCurrent.slidingMenu.showMenu();
        return "";
    }

    public static String _ivback_click() throws Exception {
        return "";
    }

    /**
     * Runs once per process, before globals; it assigns the action ids 0..3 and empties both query
     * strings.
     */
    public static String _process_globals() throws Exception {
        dbParams = new Map();
        _id_home = 0;
        _id_cari = 1;
        _id_bantu = 2;
        _id_kate = 3;
        baseQuery = "";
        currentQuery = "";
        return "";
    }

    /**
     * Asks for a drug name and builds an OR of LIKE conditions on the encrypted name column A. The
     * result replaces the list and leaves only the "#" letter, and empty input shows a warning.
     */
    public static String _proses_cari() throws Exception {
        InputDialog.CustomDialog2 dialog = new InputDialog.CustomDialog2();
        EditTextWrapper searchInput = new EditTextWrapper();
        if (mostCurrent.slidingMenu.menuBuilt) {
            mostCurrent.slidingMenu.hideMenu();
        }
        if (!searchInput.IsInitialized()) {
            searchInput.Initialize(mostCurrent.activityBA, "");
        }
        searchInput.setTextSize(18.0F);
        dialog.AddView(searchInput.getObject(), Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        int result = dialog.Show("Input Nama Obat", "OK", "BATAL", "", mostCurrent.activityBA,
                Common.LoadBitmap(File.getDirAssets(), "cari.png").getObject());
        if (result == DialogInterface.BUTTON_POSITIVE) {
            if (!searchInput.getText().trim().equals("")) {
                // Terms are separated by ';', '*' is a wildcard; each literal part is encrypted
                // so it can be matched against the encrypted name column
                String[] terms = Regex.Split(";", searchInput.getText());
                String condition = "";
                for (int t = 0; t <= terms.length - 1; t++) {
                    String part = "";
                    String pattern = "";
                    for (int c = 0; c <= terms[t].length() - 1; c++) {
                        String character = terms[t].substring(c, c + 1);
                        if (character.equals("*")) {
                            if (!part.equals("")) {
                                part = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4",
                                        "RC4_KEY_PLACEHOLDER", "SHA-512", part.toUpperCase(), "");
                            }
                            pattern = pattern + part + "%";
                            // The '*' itself is dropped, so it only ever adds a '%' to the
                            // pattern.
                            character = "";
                            part = "";
                        }
                        part = part + character;
                    }
                    if (!part.equals("")) {
                        pattern = pattern + fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER",
                                "SHA-512", part.toUpperCase(), "");
                    }
                    condition = condition + "A LIKE \"" + pattern + "\"";
                    if (t != terms.length - 1) {
                        condition = condition + " OR ";
                    }
                }
                mostCurrent.progressDialog._show("Proses cari data obat...", Color.GREEN);
                Common.DoEvents();
                mostCurrent.currentFilter.Clear();
                mostCurrent.currentFilter.Add("Cari");
                // "Cari" marks search mode for _hurufobat_click and _tampildataobat_querycomplete.
                currentQuery = "Cari";
                // The search query joins only dataobat and datagolongan, with no category join and
                // no letter clause.
                fungsi._database.ExecQueryAsync(processBA, "TampilDataObat",
                        "SELECT *,* FROM dataobat,datagolongan WHERE Gol = Kode AND (" + condition + ")",
                        (String[]) Common.Null);
                _removeactivityview(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                        mostCurrent.abjadScroll.getObject()));
                letters = new String[]{"#"};
                _init_abjad();
                // An empty currentLetter means tapping "#" gets past the same-letter check, but
                // _hurufobat_click then skips it because of the "Cari" marker.
                currentLetter = "";
                return "";
            }
            Common.Msgbox2("Masukkan nama obat !", "Warning", "OK", "", "",
                    Common.LoadBitmap(File.getDirAssets(), "warning.png").getObject(),
                    mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * Callback for every TampilDataObat query. On success it sets the subtitle and rebuilds the
     * list with one tappable panel per row and a divider under it; a failed query does nothing.
     */
    public static String _tampildataobat_querycomplete(boolean _success, SQL.CursorWrapper _crsr) throws Exception {
        if (_success) {
            BitmapDrawable background = new BitmapDrawable();
            int top = 0;
            // No rows from a search shows "not found", puts currentLetter back and keeps the old
            // list. No rows for a letter filter clears currentLetter and goes on to show an empty
            // list.
            if (_crsr.getRowCount() == 0) {
                mostCurrent.progressDialog._hide();
                if (mostCurrent.currentFilter.Get(0).equals("Cari")) {
                    Common.Msgbox2("Data tidak ditemukan !", "ISOMedic", "OK", "", "",
                            Common.LoadBitmap(File.getDirAssets(), "Warning.png").getObject(),
                            mostCurrent.activityBA);
                    currentLetter = previousLetter;
                    _crsr.Close();
                    return "";
                }
                currentLetter = "";
            }
            if (mostCurrent.currentFilter.Get(0).equals("Cari")) {
                mostCurrent.actionBar.setSubTitle("Data Yang Ditemukan \""
                        + BA.NumberToString(_crsr.getRowCount()) + "\" Record.");
            } else if (mostCurrent.currentFilter.Get(0).equals("#")) {
                mostCurrent.actionBar.setSubTitle(filterLabel + " '" + filterValue + "'. Semua Abjad Data '"
                        + BA.NumberToString(_crsr.getRowCount()) + "' Record.");
            } else {
                mostCurrent.actionBar.setSubTitle(filterLabel + " '" + filterValue + "'. Abjad '"
                        + mostCurrent.currentFilter.Get(0) + "' Data '"
                        + BA.NumberToString(_crsr.getRowCount()) + "' Record.");
            }
            if (!background.IsInitialized()) {
                background.Initialize(Common.LoadBitmap(File.getDirAssets(), "isomedicback.png").getObject());
            }
            // The list scroll view is created once. Its contents are cleared and it is detached
            // here, then added again with the current sizes.
            if (!mostCurrent.listScroll.IsInitialized()) {
                mostCurrent.listScroll.Initialize(mostCurrent.activityBA, 0);
            }
            mostCurrent.listScroll.getPanel().RemoveAllViews();
            mostCurrent.listScroll.RemoveView();
            mostCurrent.listScroll.setColor(Color.WHITE);
            mostCurrent.listScroll.setBackground(background.getObject());
            mostCurrent.listScroll.FullScroll(false);
            // The list starts under the title image and its height is 100% of the screen height
            // minus the strip, the title and the banner.
            mostCurrent._activity.AddView(mostCurrent.listScroll.getObject(), 0,
                    mostCurrent._ivjudulatas.getHeight(),
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                    - mostCurrent._pbawah.getHeight() - mostCurrent._ivjudulatas.getHeight()
                    - mostCurrent.adView.getHeight());
            // Sent to the back so that the action bar, letter strip and banner stay drawn over it.
            mostCurrent.listScroll.SendToBack();
            mostCurrent._pgdaftar.setProgress(0);
            for (int i = 0; i <= _crsr.getRowCount() - 1; i++) {
                LabelWrapper rowLabel = new LabelWrapper();
                RichStringBuilder.RichString rowText = new RichStringBuilder.RichString();
                PanelWrapper divider = new PanelWrapper();
                PanelWrapper rowPanel = new PanelWrapper();
                _crsr.setPosition(i);
                String name = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER",
                        "SHA-512", _crsr.GetString("A"), "Dekripsi");
                if (name.equals("false")) {
                    name = "Nama obat tidak ada";
                }
                String definition = fungsi._encryptordecrypt(mostCurrent.activityBA, "RC4", "RC4_KEY_PLACEHOLDER",
                        "SHA-512", _crsr.GetString("G"), "Dekripsi");
                if (definition.equals("false")) {
                    definition = "Definisi belum ada";
                }
                if (!divider.IsInitialized()) {
                    divider.Initialize(mostCurrent.activityBA, "");
                }
                divider.setColor(Color.BLACK);
                rowPanel.Initialize(mostCurrent.activityBA, "DetailObat");
                rowPanel.RemoveAllViews();
                // Tag layout read by _detailobat_click: encrypted name, golongan name, picGol,
                // decrypted name and encrypted maker, joined by "#". None of the parts may contain
                // "#", or the indices there would shift.
                rowPanel.setTag(_crsr.GetString("A") + "#" + _crsr.GetString("Nama") + "#"
                        + _crsr.GetString("picGol") + "#" + name + "#" + _crsr.GetString("F"));
                // Markers such as {Biru} and {FontIsi} wrap the spans that Color2, RelativeSize2
                // and ScaleX2 style next: a blue numbered name and a smaller orange-red
                // definition.
                rowText.Initialize("{Skala}{Biru}" + BA.NumberToString(i + 1) + ". " + name + "{Biru}\n{Green}{FontIsi}"
                        + definition + "{FontIsi}{Green}{Skala}");
                rowText.Color2(Color.BLUE, "{Biru}");
                rowText.Color2(Colors.ARGB(255, 255, 69, 0), "{Green}");
                rowText.RelativeSize2(0.8F, "{FontIsi}");
                rowText.ScaleX2(1.0F, "{Skala}");
                if (!rowLabel.IsInitialized()) {
                    rowLabel.Initialize(mostCurrent.activityBA, "");
                }
                rowLabel.setTextSize(20.0F);
                rowLabel.setText(rowText.getObject());
                rowLabel.setGravity(Gravity.CENTER_VERTICAL);
                rowPanel.AddView(rowLabel.getObject(), Common.PerXToCurrent(0.8F, mostCurrent.activityBA), 0,
                        Common.PerXToCurrent(99.0F, mostCurrent.activityBA),
                        Common.PerYToCurrent(9.0F, mostCurrent.activityBA));
                // The label is resized to the height its wrapped rich text needs, so rows can
                // differ in height.
                rowLabel.setHeight(mostCurrent.stringUtils.MeasureMultilineTextHeight(rowLabel.getObject(),
                        String.valueOf(rowText)));
                // Rows are stacked by running height; for example, heights 60 and 80 put the rows
                // at tops 0 and 60, their dividers at 61 and 141, and the final panel height at
                // 140.
                int bottom = rowLabel.getHeight() + top;
                mostCurrent.listScroll.getPanel()
                        .AddView(rowPanel.getObject(), 0, top,
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), rowLabel.getHeight());
                mostCurrent.listScroll.getPanel()
                        .AddView(divider.getObject(), 0, Common.DipToCurrent(1) + bottom,
                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.DipToCurrent(1));
                top = rowLabel.getHeight() + top;
                mostCurrent._pgdaftar.setProgress(i);
            }
            _crsr.Close();
            // The inner panel is set to the total row height, so the scroll range covers every
            // row.
            mostCurrent.listScroll.getPanel().setHeight(top);
            mostCurrent.progressDialog._hide();
            Common.DoEvents();
            return "";
        }
        return "";
    }

    /**
     * The division is done in double before the multiply, so 25 of 200 gives 12.5, which is cut to
     * 12.
     */
    public static String _updateprogress(long _current, long _total) throws Exception {
        mostCurrent._lbldaftar.setText(BA.NumberToString(_current) + " / " + BA.NumberToString(_total));
        mostCurrent._pgdaftar.setProgress((int) ((double) _current / _total * 100.0));
        return "";
    }
}
