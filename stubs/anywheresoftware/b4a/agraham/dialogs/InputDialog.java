// Stand-in for the Dialogs library (anywheresoftware.b4a.agraham.dialogs): a modal dialog around one custom view.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	@SuppressWarnings("deprecation")
	public static class CustomDialog2 {
		private View view;
		private int width, height;

		public void AddView(View view, int width, int height) {
			this.view = view;
			this.width = width;
			this.height = height;
		}

		/** Shows the view until a button is pressed; returns it (positive -1, cancel -3, negative -2). */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			BALayout holder = new BALayout(ba.context);
			holder.addView(view, new AbsoluteLayout.LayoutParams(width, height, 0, 0));
			AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setView(holder);
			if (icon != null) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
			int result = Msgbox.show(b, positive, cancel, negative);
			holder.removeView(view);
			return result;
		}
	}
}
