// Stand-in for the RichString library (anywheresoftware.b4a.agraham.richstring): styled text between markers.
package anywheresoftware.b4a.agraham.richstring;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.function.Supplier;

public class RichStringBuilder {
	public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
		public void Initialize(CharSequence text) {
			setObject(new SpannableStringBuilder(text));
		}

		public void Color2(int color, String marker) {
			style(() -> new ForegroundColorSpan(color), marker);
		}

		public void RelativeSize2(float proportion, String marker) {
			style(() -> new RelativeSizeSpan(proportion), marker);
		}

		public void ScaleX2(float proportion, String marker) {
			style(() -> new ScaleXSpan(proportion), marker);
		}

		/** Styles the text between each pair of markers and drops the markers. */
		private void style(Supplier<Object> span, String marker) {
			SpannableStringBuilder s = getObject();
			for (int start = s.toString().indexOf(marker); start >= 0; start = s.toString().indexOf(marker, start)) {
				int end = s.toString().indexOf(marker, start + marker.length());
				if (end < 0) break;
				s.delete(end, end + marker.length());
				s.delete(start, start + marker.length());
				s.setSpan(span.get(), start, end - marker.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
