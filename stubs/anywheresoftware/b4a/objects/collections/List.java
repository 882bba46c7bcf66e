// Stand-in for the B4A runtime's List (anywheresoftware.b4a.objects.collections), over java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Clear() {
		getObject().clear();
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	/** Sorts the items as texts, ascending or descending. */
	public void Sort(boolean ascending) {
		// Numbers sort as texts here (10 before 9), while B4A compares numbers by value.
		getObject().sort((a, b) -> (ascending ? 1 : -1) * String.valueOf(a).compareTo(String.valueOf(b)));
	}
}
