// Stand-in for the ScrollView2D library (flm.b4a.scrollview2d): a panel that scrolls both ways.
package flm.b4a.scrollview2d;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ScrollView2DWrapper extends ViewWrapper<HorizontalScrollView> {
	public void Initialize(BA ba, int width, int height, String eventName) {
		HorizontalScrollView across = new HorizontalScrollView(ba.context);
		ScrollView down = new ScrollView(ba.context);
		down.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(width, height));
		across.addView(down, new FrameLayout.LayoutParams(-2, -1));
		innerInitialize(ba, eventName, across);
		setWidth(width);
		setHeight(height);
	}

	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
				((ViewGroup) getObject().getChildAt(0)).getChildAt(0));
	}

	/** Moves the focus to the first view of the panel that shows in the scrolled window. */
	public void GiveFocusToFirstVisible() {
		ViewGroup panel = getPanel().getObject();
		for (int i = 0; i < panel.getChildCount(); i++) {
			View v = panel.getChildAt(i);
			if (v.getRight() > getObject().getScrollX()) {
				v.requestFocus();
				return;
			}
		}
	}
}
