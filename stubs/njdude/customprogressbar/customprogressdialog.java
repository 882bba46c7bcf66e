// Stand-in for the CustomProgressDialog class (njdude.customprogressbar): a box with a spinning progress bar and a
// text, laid over the middle of the activity while work runs.
package njdude.customprogressbar;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class customprogressdialog {
	public boolean _isshow;
	private LinearLayout box;
	private TextView text;
	private ActivityWrapper activity;
	private int width, height, top;

	/** height and top -1: the default height, centred. This app gives no fontName: the text keeps the default font. */
	public String _initialize(BA ba, ActivityWrapper activity, int width, int height, int top, String title,
			int backgroundColor, int cornerRadius, String fontName) {
		this.activity = activity;
		this.width = width;
		this.height = height < 0 ? Common.DipToCurrent(80) : height;
		this.top = top;
		box = new LinearLayout(ba.context);
		box.setGravity(Gravity.CENTER_VERTICAL);
		GradientDrawable background = new GradientDrawable();
		background.setColor(backgroundColor);
		background.setCornerRadius(cornerRadius);
		box.setBackground(background);
		box.addView(new ProgressBar(ba.context));
		text = new TextView(ba.context);
		text.setText(title);
		box.addView(text);
		box.setVisibility(View.GONE);
		return "";
	}

	public String _show(String message, int textColor) {
		text.setText(message);
		text.setTextColor(textColor);
		if (box.getParent() == null) {
			int w = activity.getObject().getWidth(), h = activity.getObject().getHeight();
			activity.AddView(box, (w - width) / 2, top < 0 ? (h - height) / 2 : top, width, height);
		}
		box.bringToFront();
		box.setVisibility(View.VISIBLE);
		_isshow = true;
		return "";
	}

	public String _hide() {
		box.setVisibility(View.GONE);
		_isshow = false;
		return "";
	}
}
