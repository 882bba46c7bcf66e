/*
 * Lays out a detail screen from the top down, using percentages of width and height, with later
 * views reading earlier views' final bounds through getTop, getLeft, getWidth and getHeight. A 7%
 * header holds a back icon and a title label. Two panels both start under the header, and a bottom
 * panel fills from the second panel's end to the full height. Because of these reads, the
 * statements must stay in order: a view set before the view it reads would get that view's bounds
 * as scaleAll left them.
 */
package srsi.isomedic.co.id.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_detail {
public static void LS_general(HashMap<String, ViewWrapper<?>> target, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The second call replaces the 0.3 rate, so scaleAll runs with rate 1.
LayoutBuilder.setScaleRate(1);
LayoutBuilder.scaleAll(target);
target.get("ivback").setLeft((int)(2d / 100 * width));
target.get("ivback").setWidth((int)(11d / 100 * width - 2d / 100 * width));
target.get("ivback").setTop((int)(0.5d / 100 * height));
target.get("ivback").setHeight((int)(6.5d / 100 * height - 0.5d / 100 * height));
target.get("ivjudulatas").setLeft((int)(0d / 100 * width));
target.get("ivjudulatas").setWidth((int)(100d / 100 * width - 0d / 100 * width));
target.get("ivjudulatas").setTop((int)(0d / 100 * height));
target.get("ivjudulatas").setHeight((int)(7d / 100 * height - 0d / 100 * height));
target.get("lblatas").setLeft((int)(0d / 100 * width));
target.get("lblatas").setWidth((int)(100d / 100 * width - 0d / 100 * width));
target.get("lblatas").setTop((int)(0d / 100 * height));
target.get("lblatas").setHeight((int)(7d / 100 * height - 0d / 100 * height));
target.get("pobat").setLeft((int)(0d / 100 * width));
target.get("pobat").setWidth((int)(100d / 100 * width - 0d / 100 * width));
// pobat and pperh both start where the header ends, so they overlap; pobat ends at 25% of height
// and pperh at 42%.
target.get("pobat").setTop((int)(target.get("ivjudulatas").getTop() + target.get("ivjudulatas").getHeight()));
target.get("pobat").setHeight((int)(25d / 100 * height - (target.get("ivjudulatas").getTop() + target.get("ivjudulatas").getHeight())));
target.get("ivobat").setLeft((int)(5d / 100 * width));
target.get("ivobat").setWidth((int)(13d / 100 * width - 5d / 100 * width));
target.get("ivobat").setTop((int)(5.5d / 100 * height));
target.get("ivobat").setHeight((int)(11.5d / 100 * height - 5.5d / 100 * height));
// The gap after the icon is 2% of height, not width; with width 500 and height 1000 the icon spans
// 25 to 65, and the label starts at 85 and is 405 wide.
target.get("lblfull").setLeft((int)(target.get("ivobat").getLeft() + target.get("ivobat").getWidth() + 2d / 100 * height));
target.get("lblfull").setWidth((int)(98d / 100 * width - (target.get("ivobat").getLeft() + target.get("ivobat").getWidth() + 2d / 100 * height)));
// With height 1000 the header top is 0, so the label's top is -20; its height is pobat's 180 plus
// 20, giving 200, so it ends at 180.
target.get("lblfull").setTop((int)(target.get("ivjudulatas").getTop() - 2d / 100 * height));
target.get("lblfull").setHeight((int)(target.get("pobat").getHeight() - (target.get("ivjudulatas").getTop() - 2d / 100 * height)));
target.get("pperh").setLeft((int)(0d / 100 * width));
target.get("pperh").setWidth((int)(100d / 100 * width - 0d / 100 * width));
target.get("pperh").setTop((int)(target.get("ivjudulatas").getTop() + target.get("ivjudulatas").getHeight()));
target.get("pperh").setHeight((int)(42d / 100 * height - (target.get("ivjudulatas").getTop() + target.get("ivjudulatas").getHeight())));
target.get("wvperh").setLeft((int)(1.2d / 100 * width));
target.get("wvperh").setWidth((int)(98.7d / 100 * width - 1.2d / 100 * width));
// The web view starts where the label ends; with height 1000 pperh is 350 tall, so the height is
// 350 - 10 - 180 = 160 after truncation.
target.get("wvperh").setTop((int)(target.get("lblfull").getTop() + target.get("lblfull").getHeight()));
target.get("wvperh").setHeight((int)((target.get("pperh").getHeight() - 1.2d / 100 * height) - (target.get("lblfull").getTop() + target.get("lblfull").getHeight())));
target.get("pbawah").setLeft((int)(0d / 100 * width));
target.get("pbawah").setWidth((int)(100d / 100 * width - 0d / 100 * width));
// With height 1000 the bottom panel starts at 70 + 350 = 420 and is 580 tall.
target.get("pbawah").setTop((int)(target.get("pperh").getTop() + target.get("pperh").getHeight()));
target.get("pbawah").setHeight((int)(100d / 100 * height - (target.get("pperh").getTop() + target.get("pperh").getHeight())));
target.get("wvdetail").setLeft((int)(2d / 100 * width));
target.get("wvdetail").setWidth((int)(98d / 100 * width - 2d / 100 * width));
target.get("wvdetail").setTop((int)(1d / 100 * height));
// The height is measured from pbawah's height, not from the screen; with height 1000 it is 580 -
// 10 - 10 = 560, so with the 10 top margin it ends 10 short of 580.
target.get("wvdetail").setHeight((int)((target.get("pbawah").getHeight() - 1d / 100 * height) - (height * (1d / 100))));
}
}
