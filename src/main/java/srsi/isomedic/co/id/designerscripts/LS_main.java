/*
 * Places a full-screen splash image and two buttons in a band from 90% to 95% of height, where the
 * second button is positioned from the first button's left edge, so blanjut must be set first.
 */
package srsi.isomedic.co.id.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_main {
public static void LS_general(HashMap<String, ViewWrapper<?>> target, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(target);
target.get("ivsplash").setLeft((int)(0d / 100 * width));
target.get("ivsplash").setWidth((int)(100d / 100 * width - 0d / 100 * width));
target.get("ivsplash").setTop((int)(0d / 100 * height));
target.get("ivsplash").setHeight((int)(100d / 100 * height - 0d / 100 * height));
target.get("blanjut").setLeft((int)(70d / 100 * width));
target.get("blanjut").setWidth((int)(90d / 100 * width - 70d / 100 * width));
target.get("blanjut").setTop((int)(90d / 100 * height));
target.get("blanjut").setHeight((int)(95d / 100 * height - 90d / 100 * height));
// bbeli is 20% of width wide and ends 2% of width before blanjut; with width 1000 blanjut spans
// 700 to 900 and bbeli spans 480 to 680.
target.get("bbeli").setLeft((int)(target.get("blanjut").getLeft() - 22d / 100 * width));
target.get("bbeli").setWidth((int)((target.get("blanjut").getLeft() - 2d / 100 * width) - (target.get("blanjut").getLeft() - 22d / 100 * width)));
target.get("bbeli").setTop((int)(90d / 100 * height));
target.get("bbeli").setHeight((int)((95d / 100 * height) - 90d / 100 * height));
}
}
