// Stand-in for the B4A runtime's Colors constants (anywheresoftware.b4a.keywords.constants).
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static int ARGB(int alpha, int red, int green, int blue) {
		return android.graphics.Color.argb(alpha, red, green, blue);
	}

	public static int RGB(int red, int green, int blue) {
		return android.graphics.Color.rgb(red, green, blue);
	}
}
