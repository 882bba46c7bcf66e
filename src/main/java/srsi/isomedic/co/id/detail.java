/*
 * Shows one drug's details, taken from the public static fields, which must be filled before the
 * activity starts because activity_create reads them. The same start-up steps as the other screens
 * run first: a full-screen root, polling until it is measured, then building the activity BA and
 * raising activity_create. That sub loads the "Detail" layout, sets the image from the assets,
 * writes four lines of text and fills two web views through `_html`. The back image finishes the
 * activity.
 */
package srsi.isomedic.co.id;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class detail extends Activity {
	public static detail mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `processBA` is created only on the first start in the process and then lives across
        // recreations.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "srsi.isomedic.co.id", "srsi.isomedic.co.id.detail");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Static subs reach this instance through `mostCurrent` until `onPause` clears it.
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
	    // The layout has no size yet, so `WaitForLayout` polls every 5 ms until it is measured.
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
			// Pins the layout params to the measured size before the layout is loaded.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Stops a stale instance whose poll fires after a newer `onCreate` took over.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "srsi.isomedic.co.id", "srsi.isomedic.co.id.detail");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before the layout's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process globals run only once per process, whichever screen starts first.
        main.initializeProcessGlobals();
        BA.LogInfo("** Activity (detail) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
    }
	public static Class<?> getObject() {
		return detail.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Paused before `afterFirstLayout` ran, there is no BA to pause.
        if (_activity == null)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }
	@Override
	public void onResume() {
		super.onResume();
        // The activity BA is resumed only if it was already built.
        mostCurrent = this;
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}

/**
 * The asset file name of the picture shown in `_ivobat`.
 */
public static String picGol = "";
public static String drugName = "";
public static String golonganName = "";
public static String maker = "";
public static String columnB = "";
public static String columnC = "";
public static String columnD = "";
public static String columnE = "";
public static String columnG = "";
public static String columnH = "";
public static String columnI = "";
public static String categoryText = "";
public ImageViewWrapper _ivobat = null;
public LabelWrapper _lblfull = null;
public WebViewWrapper _wvperh = null;
public WebViewWrapper _wvdetail = null;

public static String _activity_create(boolean _firststart) throws Exception{
mostCurrent._activity.LoadLayout("Detail",mostCurrent.activityBA);
mostCurrent._ivobat.setBitmap(Common.LoadBitmap(File.getDirAssets(),picGol).getObject());
// The name, golongan, maker and category, one per line.
mostCurrent._lblfull.setText(drugName+Common.CRLF+golonganName+Common.CRLF+maker+Common.CRLF+categoryText);
mostCurrent._wvperh.LoadHtml(_html(new String[]{columnG}));
mostCurrent._wvdetail.LoadHtml(_html(new String[]{columnB,columnC,columnD,columnE,columnH,columnI}));
return "";
}
// One paragraph for each text, in the order given
public static String _html(String[] _texts) throws Exception{
// Each text is HTML-escaped, so {"a<b"} gives "<html><body><p>a&lt;b</p></body></html>". An empty
// array gives "<html><body></body></html>".
StringBuilder _sb = new StringBuilder("<html><body>");
for (String _text : _texts) {
_sb.append("<p>").append(TextUtils.htmlEncode(_text)).append("</p>");
}
return _sb.append("</body></html>").toString();
}
public static String _ivback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
}
