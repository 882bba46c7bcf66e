// Stand-in for the B4A runtime's Common keywords (anywheresoftware.b4a.keywords), over Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static File File;
	public static Regex Regex;
	public static DateTime DateTime;
	private static final Random random = new Random();

	public static class LayoutValues {
		public final int Width, Height;
		public final float Scale;

		public LayoutValues(DisplayMetrics dm) {
			Width = dm.widthPixels;
			Height = dm.heightPixels;
			Scale = dm.density;
		}

		/** The screen's diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.sqrt((double) Width * Width + (double) Height * Height) / (160 * Scale);
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void Log(String text) {
		Log.i("B4A", text);
	}

	public static Exception LastException(BA ba) {
		return (ba.processBA == null ? ba : ba.processBA).getLastException();
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A modal message box; returns the button pressed (positive -1, cancel -3, negative -2). */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (icon != null) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.show(b, positive, cancel, negative);
	}

	/** This app shows no ProgressDialogShow dialog, so there is none to hide. */
	public static void ProgressDialogHide() {
	}

	public static void DoEvents() {
		Msgbox.runDue();
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity);
		ba.context.startActivity(i);
	}

	/**
	 * Only posts a call to the module's static sub. B4A's CallSubDelayed also starts the target
	 * activity or service first when it is not running.
	 */
	public static void CallSubDelayed(BA ba, Object module, String sub) {
		BA.handler.post(() -> BA.callSub((Class<?>) module, sub, null));
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BALayout.getDeviceScale());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.open(dir, fileName)) {
			bw.setObject(BitmapFactory.decodeStream(in));
		}
		return bw;
	}

	public static Object Sender(BA ba) {
		return BA.sender;
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	/** Closes the current screen and ends the process. */
	public static void ExitApplication() {
		Activity a = BA.lastActivity == null ? null : BA.lastActivity.get();
		if (a != null) a.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
