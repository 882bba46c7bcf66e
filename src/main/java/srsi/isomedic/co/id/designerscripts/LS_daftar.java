/*
 * Sizes two views of one layout against the given width and height: a title image across the top
 * 9% and a panel across the bottom 9%, with the middle 82% not set here.
 */
package srsi.isomedic.co.id.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_daftar {
public static void LS_general(HashMap<String, ViewWrapper<?>> target, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(target);
target.get("ivjudulatas").setLeft((int)(0d / 100 * width));
target.get("ivjudulatas").setWidth((int)(100d / 100 * width - 0d / 100 * width));
target.get("ivjudulatas").setTop((int)(0d / 100 * height));
target.get("ivjudulatas").setHeight((int)(9d / 100 * height - 0d / 100 * height));
target.get("pbawah").setLeft((int)(0d / 100 * width));
target.get("pbawah").setWidth((int)(100d / 100 * width - 0d / 100 * width));
// With height 1000 the panel starts at 910 and is 90 tall; the (int) casts truncate, so height
// 1005 gives top 914 and height 90.
target.get("pbawah").setTop((int)(91d / 100 * height));
target.get("pbawah").setHeight((int)(100d / 100 * height - 91d / 100 * height));
}
}
