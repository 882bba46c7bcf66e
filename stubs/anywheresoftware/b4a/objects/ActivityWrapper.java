// Stand-in for the B4A runtime's ActivityWrapper (anywheresoftware.b4a.objects): the activity's own BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
	private final BA ba;

	/**
	 * eventName is ignored here, so no Activity_Touch event is hooked as it is in B4A.
	 */
	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, ba.vg);
	}

	public ConcreteViewWrapper GetView(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
	}

	public void RemoveViewAt(int index) {
		getObject().removeViewAt(index);
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public void Finish() {
		ba.activity.finish();
	}
}
