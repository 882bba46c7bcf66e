/*
 * Holds one process-wide factor that `setRate` derives from the screen size. `scaleView`
 * multiplies a view's place, size and text size by it, so `setRate` must run first for any scaling
 * to happen. The two setters place a view between two edges.
 */
package srsi.isomedic.co.id;

import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

// Scales views from a 3.5 inch phone's sizes to this screen; rate 0 keeps them, 1 scales them in full
public class scale {
/**
 * Stays 1 until `setRate` runs, so `scaleView` leaves views unchanged until then.
 */
public static double _scale = 1;
public static String setRate(BA ba,double _rate) throws Exception{
// On a 7-inch screen with rate 0.5 this gives 1+0.5*(2-1) = 1.5. A 3.5-inch screen always gives 1.
_scale = 1+_rate*(Common.GetDeviceLayoutValues(ba).getApproximateScreenSize()/3.5-1);
return "";
}
// Scales the place, size and text size of the view
public static String scaleView(BA ba,ConcreteViewWrapper _v) throws Exception{
// The casts truncate, so a left of 15 at 1.5 becomes 22.
_v.setLeft((int) (_v.getLeft()*_scale));
_v.setTop((int) (_v.getTop()*_scale));
_v.setWidth((int) (_v.getWidth()*_scale));
_v.setHeight((int) (_v.getHeight()*_scale));
if (_v.getObject() instanceof TextView) {
TextView _tv = (TextView) _v.getObject();
// The size is read in pixels and set in pixels, so the density is not applied twice.
_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (_tv.getTextSize()*_scale));
}
return "";
}
public static String setLeftRight(BA ba,ConcreteViewWrapper _v,int _left,int _right) throws Exception{
_v.setLeft(_left);
// Left 10 and right 110 give a width of 100. A right edge below the left edge gives a negative
// width.
_v.setWidth(_right-_left);
return "";
}
public static String setTopBottom(BA ba,ConcreteViewWrapper _v,int _top,int _bottom) throws Exception{
_v.setTop(_top);
_v.setHeight(_bottom-_top);
return "";
}
}
