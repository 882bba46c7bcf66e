// Stand-in for the B4A runtime's SpinnerWrapper (anywheresoftware.b4a.objects): a drop-down list of texts.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> items;
	private float textSize = 16;

	/**
	 * No ItemClick event is raised when a choice is made here, unlike B4A.
	 */
	public void Initialize(BA ba, String eventName) {
		items = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView tv = (TextView) super.getView(position, convertView, parent);
				tv.setTextSize(textSize);
				return tv;
			}
		};
		items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner sp = new Spinner(ba.context);
		sp.setAdapter(items);
		innerInitialize(ba, eventName, sp);
	}

	public void setTextSize(float size) {
		textSize = size;
	}

	public void AddAll(List list) {
		for (Object o : list.getObject()) items.add(String.valueOf(o));
	}

	public void Clear() {
		items.clear();
	}

	public String getSelectedItem() {
		return String.valueOf(getObject().getSelectedItem());
	}

	public void setSelectedIndex(int index) {
		getObject().setSelection(index);
	}
}
