/*
 * Builds a menu panel in code and lays it out on an activity, then slides its rows in when shown.
 * `_initialize` must run first: it creates the panel and header, sets `nextTop` below the header
 * and adds the panel to the activity, hidden. Each `addItem` call appends a row at `nextTop`, plus
 * an optional separator, and moves `nextTop` down, so rows appear in call order. `showMenu`
 * animates every child but the header, and a row click hides the panel before calling the module's
 * sub.
 */
package srsi.isomedic.co.id;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

// A menu panel that slides in from one side below the action bar; a click on an item hides it and raises
// <EventName>_Click(value, text) on the module
public class animatedslidingmenu {
public boolean menuBuilt = false;
private BA ba;
private Class<?> module;
private String eventName = "";
private boolean right;
private int width;
private int itemHeight;
/**
 * Y offset in pixels where the next row or separator goes; each `addItem` advances it by the row
 * height, plus 2 dip for a separator.
 */
private int nextTop;
private String animation = "";
private PanelWrapper panel;
private LabelWrapper header;
/**
 * `_module` must be a `Class`, since it is cast here. A side of "R" or "r" puts the panel on the
 * right, and any other text puts it on the left.
 */
public String _initialize(BA _ba,ActivityWrapper _activity,Object _module,String _title,String _eventname,String _side,int _top,int _width,int _itemheight,CanvasWrapper.BitmapWrapper _background) throws Exception{
ba = _ba;
module = (Class<?>) _module;
eventName = _eventname;
right = _side.equalsIgnoreCase("R");
width = _width;
// A row height of zero or less falls back to 48 dip, and the header uses the same height.
itemHeight = _itemheight > 0 ? _itemheight : anywheresoftware.b4a.keywords.Common.DipToCurrent(48);
panel = new PanelWrapper();
panel.Initialize(ba,"");
panel.setColor(Color.WHITE);
// An initialized bitmap replaces the white color as the panel background.
if (_background.IsInitialized()) {
panel.setBackground(new BitmapDrawable(ba.context.getResources(),_background.getObject()));
}
header = new LabelWrapper();
header.Initialize(ba,"");
header.setText(_title);
header.setGravity(Gravity.CENTER);
panel.AddView(header.getObject(),0,0,width,itemHeight);
nextTop = itemHeight;
int _activitywidth = _activity.getObject().getWidth();
// The panel's x is taken from the activity's current width, so the activity must already be laid
// out: with width 720 and a menu width of 300 on the right side, x is 420. The height runs from
// `_top` to the bottom.
_activity.AddView(panel.getObject(),right ? _activitywidth-width : 0,_top,width,_activity.getObject().getHeight()-_top);
panel.setVisible(false);
return "";
}
public void setHeaderStyle(int _color,int _textcolor,int _textsize,CanvasWrapper.BitmapWrapper _background){
header.setColor(_color);
header.setTextColor(_textcolor);
header.setTextSize(_textsize);
if (_background.IsInitialized()) {
header.setBackground(new BitmapDrawable(ba.context.getResources(),_background.getObject()));
}
}
public void addItem(CanvasWrapper.BitmapWrapper _icon,final String _text,int _textcolor,int _textsize,final Object _value,anywheresoftware.b4a.objects.drawable.BitmapDrawable _separator){
LabelWrapper _item = new LabelWrapper();
_item.Initialize(ba,"");
_item.setText(_text);
_item.setTextColor(_textcolor);
if (_textsize > 0) {
_item.setTextSize(_textsize);
}
_item.setGravity(Gravity.CENTER_VERTICAL);
if (_icon.IsInitialized()) {
_item.getObject().setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(ba.context.getResources(),_icon.getObject()),null,null,null);
}
// The menu is hidden before the sub is called. The sub name is `eventName` plus "_click", and it
// gets the clicked view, the value and the text.
_item.getObject().setOnClickListener(v -> {
hideMenu();
BA.callSub(module,eventName+"_click",v,_value,_text);
});
panel.AddView(_item.getObject(),0,nextTop,width,itemHeight);
nextTop += itemHeight;
if (_separator.IsInitialized()) {
View _line = new View(ba.context);
_line.setBackground(_separator.getObject());
panel.AddView(_line,0,nextTop,width,anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
nextTop += anywheresoftware.b4a.keywords.Common.DipToCurrent(2);
}
}
public void setAnimation(String _name){
animation = _name;
}
// Each item slides in from the menu's side; with "ZigZag" every other item comes from the other side
public void showMenu(){
panel.getObject().bringToFront();
panel.setVisible(true);
// The loop starts at 1 to skip the header, which is child 0. Separators are children too, so they
// count in the index and slide as well.
for (int i = 1; i < panel.getObject().getChildCount(); i++) {
// With the menu on the right and "ZigZag", i=2 gives true != true = false, so that child comes
// from the left, while i=1 comes from the right.
boolean fromRight = right != (animation.equals("ZigZag") && i % 2 == 0);
TranslateAnimation _slide = new TranslateAnimation(fromRight ? width : -width,0,0,0);
_slide.setDuration(300);
// Each child starts 40 ms after the one before it, so child 3 waits 120 ms.
_slide.setStartOffset(40L*i);
panel.getObject().getChildAt(i).startAnimation(_slide);
}
}
public void hideMenu(){
panel.setVisible(false);
}
}
