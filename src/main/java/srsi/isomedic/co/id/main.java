/*
 * The launcher screen. After the shared start-up steps (full-screen root, polling until measured,
 * building the activity BA), activity_create loads the "Main" layout and copies the drug database
 * out of the assets. The continue button opens `menuutama`, and the buy button opens this
 * package's store page. It also owns `initializeProcessGlobals`, which every screen calls before
 * its first activity_create, so the process globals are ready whichever screen starts first.
 */
package srsi.isomedic.co.id;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set once the process globals have run, so later screens skip them.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first start in the process creates `processBA` and loads its subs.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "srsi.isomedic.co.id", "srsi.isomedic.co.id.main");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Drops the old activity BA until the new one is built in `afterFirstLayout`.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    // A 5 ms poll waits until the root layout has a width before anything is loaded.
	    BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips an instance that a newer `onCreate` has replaced.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "srsi.isomedic.co.id", "srsi.isomedic.co.id.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Raises activity_create with `isFirst`, which then becomes false, so the next instance
        // gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
    }
	public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        processBA.setActivityPaused(true);
        // Clearing `mostCurrent` also stops a pending `WaitForLayout`.
        mostCurrent = null;
    }
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}

/**
 * The flag is set before the calls, so if one throws, no later call runs them again. The checked
 * exception is wrapped because callers such as `afterFirstLayout` do not declare it.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun)
        return;
    processGlobalsRun = true;
    try {
        // `fungsi` runs before `daftarobat`.
        fungsi._process_globals();
        daftarobat._process_globals();
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public static String _activity_create(boolean _firststart) throws Exception{
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
// The drug database ships as the asset "obat"; it is copied to obat.db in fungsi._dirpath
fungsi._copyassetfile(mostCurrent.activityBA,"obat","db","");
return "";
}
public static String _blanjut_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,menuutama.getObject());
return "";
}
public static String _bbeli_click() throws Exception{
// The market URI asks for the store listing of this app's own package.
Common.StartActivity(mostCurrent.activityBA,new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=srsi.isomedic.co.id")));
return "";
}
}
