// Stand-in for the B4A runtime's ViewWrapper (anywheresoftware.b4a.objects): a view placed by left, top, width and
// height in its BALayout parent, raising <EventName>_Click.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Wraps the view and hooks the events that the module has subs for. */
	public void innerInitialize(final BA ba, final String eventName, T view) {
		setObject(view);
		if (view.getId() == View.NO_ID) view.setId(++lastId);
		final String click = eventName.toLowerCase(BA.cul) + "_click";
		// Only Click is hooked here, while B4A's views also raise LongClick.
		if (eventName.length() > 0 && ba.subExists(click))
			view.setOnClickListener(v -> ba.raiseEvent(v, click));
	}

	private ViewGroup.LayoutParams lp() {
		if (getObject().getLayoutParams() == null)
			getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(-2, -2, 0, 0));
		return getObject().getLayoutParams();
	}

	private AbsoluteLayout.LayoutParams place() {
		return (AbsoluteLayout.LayoutParams) lp();
	}

	public int getLeft() {
		return place().x;
	}

	public void setLeft(int left) {
		place().x = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return place().y;
	}

	public void setTop(int top) {
		place().y = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return lp().width;
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return lp().height;
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	/** Moves the view behind its siblings. */
	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent == null) return;
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}
}
