// Stand-in for the B4A runtime's BA class (anywheresoftware.b4a): a module's event hub, written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	/** The view that raised the event now running (Common.Sender). */
	public static Object sender;
	/** The activity whose layout was made last (Common.ExitApplication ends it). */
	public static WeakReference<Activity> lastActivity;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	private HashMap<String, Method> htSubs;
	private boolean paused;
	private Exception lastException;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		if (processBA == null) applicationContext = context.getApplicationContext();
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.activity = context instanceof Activity ? (Activity) context : null;
		if (activity != null) lastActivity = new WeakReference<Activity>(activity);
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
	}

	private BA base() {
		return processBA == null ? this : processBA;
	}

	/** Maps each static sub "_name" of the module to its lower-case name. */
	public void loadHtSubs(Class<?> module) {
		htSubs = new HashMap<String, Method>();
		for (Method m : module.getDeclaredMethods())
			if (m.getName().startsWith("_") && java.lang.reflect.Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}

	public boolean subExists(String sub) {
		return base().htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		BA b = base();
		Method m = b.htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing) throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (b.paused && !allowDuringPause) return null;
		return invoke(m, sender, params);
	}

	/** Calls the static sub "_name" of a module class, as CallSubDelayed and class-module events do. */
	public static Object callSub(Class<?> module, String sub, Object sender, Object... params) {
		for (Method m : module.getDeclaredMethods())
			if (m.getName().equalsIgnoreCase("_" + sub)) return invoke(m, sender, params);
		return null;
	}

	private static Object invoke(Method m, Object eventSender, Object[] params) {
		Object before = sender;
		sender = eventSender;
		try {
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sender = before;
		}
	}

	public void setActivityPaused(boolean value) {
		base().paused = value;
	}

	/** No module of this app asks for an activity result. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value)) return Long.toString((long) value);
		return Double.toString(value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	/** The index of the first value equal to test (numbers by value), or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number
					? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> type, String name) {
		return Enum.valueOf(type, name);
	}

	/** The runtime's hidden text; this stand-in keeps it hidden and gives back no text. */
	public static String __b(byte[] data, int key) {
		return "";
	}
}
