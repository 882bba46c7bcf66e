// Stand-in for the B4A runtime's StringUtils (anywheresoftware.b4a.objects).
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height that the text takes when wrapped to the label's width. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getLayoutParams() != null ? label.getLayoutParams().width : label.getWidth();
		return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), Math.max(width, 1))
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).build().getHeight();
	}
}
