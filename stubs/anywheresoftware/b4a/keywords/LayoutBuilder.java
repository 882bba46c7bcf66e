// Stand-in for the B4A runtime's LayoutBuilder (anywheresoftware.b4a.keywords): loads a layout from res/layout,
// binds its views to the module and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.HashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** How much larger than a 3.5 inch phone the screen is, at the given rate (0: not at all, 1: fully). */
	private static double getScale(double rate) {
		double size = new Common.LayoutValues(BA.applicationContext.getResources().getDisplayMetrics())
				.getApproximateScreenSize();
		return 1 + rate * (size / 3.5 - 1);
	}

	/** Scales the place, size and text size of each view. */
	public static void scaleAll(HashMap<String, ViewWrapper<?>> views) {
		double s = getScale(scaleRate);
		for (ViewWrapper<?> w : views.values()) {
			w.setLeft((int) (w.getLeft() * s));
			w.setTop((int) (w.getTop() * s));
			if (w.getWidth() > 0) w.setWidth((int) (w.getWidth() * s));
			if (w.getHeight() > 0) w.setHeight((int) (w.getHeight() * s));
			if (w.getObject() instanceof TextView) {
				TextView tv = (TextView) w.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * s));
			}
		}
	}

	/** Inflates res/layout/<name>.xml into parent and runs designerscripts.LS_<name>. */
	public static void loadLayout(String name, BA ba, BALayout parent) throws Exception {
		Context c = ba.context;
		String file = name.toLowerCase(BA.cul);
		int before = parent.getChildCount();
		// The layout is read from an Android XML resource here, while B4A loads its own .bal
		// layout files from the assets.
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(file, "layout", c.getPackageName()), parent, true);
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		for (int i = before; i < parent.getChildCount(); i++)
			bind(ba, parent.getChildAt(i), views);
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + file)
				.getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
				.invoke(null, views, parent.getWidth(), parent.getHeight(), BALayout.getDeviceScale());
	}

	/** Wraps a view named by its tag, sets the module's field of that name and hooks its events. */
	@SuppressWarnings("unchecked")
	private static void bind(BA ba, View v, HashMap<String, ViewWrapper<?>> views) throws Exception {
		String name = String.valueOf(v.getTag()).toLowerCase(BA.cul);
		Field f = null;
		try {
			f = ba.activity.getClass().getField("_" + name);
			if (!ViewWrapper.class.isAssignableFrom(f.getType())) f = null;
		} catch (NoSuchFieldException e) {
		}
		ViewWrapper<View> w = (ViewWrapper<View>) (f == null ? new ConcreteViewWrapper()
				: f.get(ba.activity) != null ? f.get(ba.activity) : f.getType().getConstructor().newInstance());
		w.innerInitialize(ba, name, v);
		if (f != null) f.set(ba.activity, w);
		views.put(name, w);
		if (v instanceof BALayout)
			for (int i = 0; i < ((BALayout) v).getChildCount(); i++)
				bind(ba, ((BALayout) v).getChildAt(i), views);
	}
}
