// Stand-in for the SimpleActionBar library (de.amberhome.SimpleActionBar): a bar with a home icon, title, subtitle
// and action icons; a click on an icon raises <EventName>_ItemClicked(id).
package de.amberhome.SimpleActionBar;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ActionBarWrapper extends ViewWrapper<LinearLayout> {
	private BA ba;
	private String itemClicked;
	private TextView title, subTitle;
	private LinearLayout actions;
	private int actionWidth = -2;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		itemClicked = eventName.toLowerCase(BA.cul) + "_itemclicked";
		LinearLayout bar = new LinearLayout(ba.context);
		bar.setBackgroundColor(0xff0d47a1);
		LinearLayout titles = new LinearLayout(ba.context);
		titles.setOrientation(LinearLayout.VERTICAL);
		titles.setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(ba.context);
		title.setTextSize(18);
		subTitle = new TextView(ba.context);
		subTitle.setTextColor(0xffffffff);
		titles.addView(title);
		titles.addView(subTitle);
		bar.addView(titles, new LinearLayout.LayoutParams(0, -1, 1));
		actions = new LinearLayout(ba.context);
		bar.addView(actions, new LinearLayout.LayoutParams(-2, -1));
		innerInitialize(ba, "", bar);
	}

	private ImageView action(final int id, Drawable icon, String description) {
		ImageView iv = new ImageView(ba.context);
		iv.setImageDrawable(icon);
		iv.setContentDescription(description);
		iv.setTag(id);
		iv.setOnClickListener(v -> ba.raiseEvent(v, itemClicked, id));
		return iv;
	}

	public void AddHomeAction(int id, Drawable icon) {
		getObject().addView(action(id, icon, "Home"), 0, new LinearLayout.LayoutParams(actionWidth, -1));
	}

	public void AddActionAt2(int id, Drawable icon, int index, String description) {
		actions.addView(action(id, icon, description), index, new LinearLayout.LayoutParams(actionWidth, -1));
	}

	public void setActionWidth(int width) {
		actionWidth = width;
		getObject().getChildAt(0).getLayoutParams().width = width;
		for (int i = 0; i < actions.getChildCount(); i++) actions.getChildAt(i).getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setTitleColor(int color) {
		title.setTextColor(color);
	}

	public void setSubTitle(String text) {
		subTitle.setText(text);
	}
}
