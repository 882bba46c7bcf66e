/*
 * Positions one layout's views as fractions of the given width and height: a web view fills the
 * whole area and a progress label covers the bottom tenth.
 */
package srsi.isomedic.co.id.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_bantuan {
public static void LS_general(HashMap<String, ViewWrapper<?>> target, int width, int height, float scale) {
// scaleAll runs before the explicit bounds below, so those bounds replace whatever scaling it
// applied.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(target);
target.get("wvbantuan").setLeft((int)(0d / 100 * width));
target.get("wvbantuan").setWidth((int)(100d / 100 * width - 0d / 100 * width));
target.get("wvbantuan").setTop((int)(0d / 100 * height));
target.get("wvbantuan").setHeight((int)(100d / 100 * height - 0d / 100 * height));
// The label is placed over the web view; with height 800 its top is 720 and its height is 80.
target.get("lblprogress").setLeft((int)(0d / 100 * width));
target.get("lblprogress").setWidth((int)(100d / 100 * width - 0d / 100 * width));
target.get("lblprogress").setTop((int)(90d / 100 * height));
target.get("lblprogress").setHeight((int)(100d / 100 * height - 90d / 100 * height));
}
}
