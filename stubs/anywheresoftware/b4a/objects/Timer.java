// Stand-in for the B4A runtime's Timer (anywheresoftware.b4a.objects): raises <EventName>_Tick on the main Handler.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String tick;
	private long interval;
	private Runnable pending;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.tick = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (pending != null) BA.handler.removeCallbacks(pending);
		pending = null;
		if (!enabled) return;
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				if (pending != this) return;
				BA.handler.postDelayed(this, interval);
				ba.raiseEvent(Timer.this, tick);
			}
		};
		pending = r;
		BA.handler.postDelayed(r, interval);
	}
}
