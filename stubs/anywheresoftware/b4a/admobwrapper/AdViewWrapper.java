// Stand-in, not rebuilt, for the AdMob library (anywheresoftware.b4a.admobwrapper): a plain box where the banner
// would be. No ad service is reached: each LoadAd answers <EventName>_FailedToReceiveAd.
package anywheresoftware.b4a.admobwrapper;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
	private BA ba;
	private String failed;

	public void Initialize2(BA ba, String eventName, String publisherId, Object size) {
		this.ba = ba;
		failed = eventName.toLowerCase(BA.cul) + "_failedtoreceivead";
		TextView box = new TextView(ba.context);
		box.setText("Iklan");
		box.setGravity(Gravity.CENTER);
		box.setBackgroundColor(0xffdddddd);
		box.setTextColor(0xff333333);
		innerInitialize(ba, eventName, box);
	}

	public void LoadAd() {
		BA.handler.post(() -> ba.raiseEvent(this, failed, "NO_AD_SERVICE"));
	}
}
