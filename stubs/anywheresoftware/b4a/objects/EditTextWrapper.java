// Stand-in for the B4A runtime's EditTextWrapper (anywheresoftware.b4a.objects).
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	/**
	 * No TextChanged or EnterPressed events are raised here, unlike B4A.
	 */
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new EditText(ba.context));
	}
}
