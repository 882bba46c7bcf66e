/*
 * Lays out a menu screen: a header whose height is fixed by scale, a panel filling the rest, an
 * exit icon at the header's right edge, and four image tiles in a two-by-two grid. The tile size
 * and the gaps are computed once as strings and parsed back to doubles at each use. The second
 * column and the second row read ivkoleksi's final bounds, so that tile must be set before the
 * other three.
 */
package srsi.isomedic.co.id.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_menuutama {
public static void LS_general(HashMap<String, ViewWrapper<?>> target, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(target);
target.get("ivjudulatas").setLeft((int)(0d / 100 * width));
target.get("ivjudulatas").setWidth((int)(100d / 100 * width - 0d / 100 * width));
target.get("ivjudulatas").setTop((int)(0d / 100 * height));
// The header height is 65 times scale rather than a percentage; with scale 2 it is 130 tall, and
// putama starts at 130 and takes the rest of the height.
target.get("ivjudulatas").setHeight((int)(65d * scale - 0d / 100 * height));
target.get("putama").setLeft((int)(0d / 100 * width));
target.get("putama").setWidth((int)(100d / 100 * width - 0d / 100 * width));
target.get("putama").setTop((int)(target.get("ivjudulatas").getHeight()));
target.get("putama").setHeight((int)(100d / 100 * height - target.get("ivjudulatas").getHeight()));
target.get("ivkeluarapp").setLeft((int)(92.5d / 100 * width));
target.get("ivkeluarapp").setWidth((int)(99.5d / 100 * width - 92.5d / 100 * width));
// With scale 2 the icon spans 12 to 116 vertically, inside the 130-pixel header.
target.get("ivkeluarapp").setTop((int)(6d * scale));
target.get("ivkeluarapp").setHeight((int)(58d * scale - 6d * scale));
// Tiles are 35% of height tall and 38% of width wide, with a horizontal gap of 8% of width and a
// vertical gap of 7.5% of height; each value passes through BA.NumberToString and is read back
// with Double.parseDouble.
String h1 = BA.NumberToString(35d / 100 * height);
String w1 = BA.NumberToString(38d / 100 * width);
String w2 = BA.NumberToString(8d / 100 * width);
String h2 = BA.NumberToString(height * (7.5d / 100));
target.get("ivkoleksi").setTop((int)(0d / 100 * height + Double.parseDouble(h2)));
target.get("ivkoleksi").setHeight((int)((Double.parseDouble(h1) + Double.parseDouble(h2)) - (0d / 100 * height + Double.parseDouble(h2))));
target.get("ivkoleksi").setLeft((int)(0d / 100 * width + Double.parseDouble(w2)));
target.get("ivkoleksi").setWidth((int)((Double.parseDouble(w1) + Double.parseDouble(w2)) - (0d / 100 * width + Double.parseDouble(w2))));
target.get("ivdaftar").setTop((int)(0d / 100 * height + Double.parseDouble(h2)));
target.get("ivdaftar").setHeight((int)((Double.parseDouble(h1) + Double.parseDouble(h2)) - (0d / 100 * height + Double.parseDouble(h2))));
// With width and height 1000, w1 is 380, w2 is 80, h1 is 350 and h2 is 75, so the columns span 80
// to 460 and 540 to 920.
target.get("ivdaftar").setLeft((int)(target.get("ivkoleksi").getLeft() + target.get("ivkoleksi").getWidth() + Double.parseDouble(w2)));
target.get("ivdaftar").setWidth((int)(((Double.parseDouble(w1) * 2) + (Double.parseDouble(w2)) * 2) - (target.get("ivkoleksi").getLeft() + target.get("ivkoleksi").getWidth() + Double.parseDouble(w2))));
// The second row starts one gap below ivkoleksi; with height 1000 the rows span 75 to 425 and 500
// to 850.
target.get("ivupdate").setTop((int)(target.get("ivkoleksi").getTop() + target.get("ivkoleksi").getHeight() + Double.parseDouble(h2)));
target.get("ivupdate").setHeight((int)(((Double.parseDouble(h1) * 2) + (Double.parseDouble(h2)) * 2) - (target.get("ivkoleksi").getTop() + target.get("ivkoleksi").getHeight() + Double.parseDouble(h2))));
target.get("ivupdate").setLeft((int)(0d / 100 * width + Double.parseDouble(w2)));
target.get("ivupdate").setWidth((int)((Double.parseDouble(w1) + Double.parseDouble(w2)) - (0d / 100 * width + Double.parseDouble(w2))));
target.get("ivinfo").setTop((int)(target.get("ivkoleksi").getTop() + target.get("ivkoleksi").getHeight() + Double.parseDouble(h2)));
target.get("ivinfo").setHeight((int)(((Double.parseDouble(h1) * 2) + (Double.parseDouble(h2)) * 2) - (target.get("ivkoleksi").getTop() + target.get("ivkoleksi").getHeight() + Double.parseDouble(h2))));
target.get("ivinfo").setLeft((int)(target.get("ivkoleksi").getLeft() + target.get("ivkoleksi").getWidth() + Double.parseDouble(w2)));
target.get("ivinfo").setWidth((int)(((Double.parseDouble(w1) * 2) + (Double.parseDouble(w2)) * 2) - (target.get("ivkoleksi").getLeft() + target.get("ivkoleksi").getWidth() + Double.parseDouble(w2))));
}
}
