// Stand-in for the B4A runtime's Msgbox (anywheresoftware.b4a): modal dialogs that wait in a nested message loop.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	/** Shows the dialog built so far and runs the messages until a button is pressed or it is dismissed. */
	public static int show(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] result = {0};
		DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
		if (positive.length() > 0) builder.setPositiveButton(positive, click);
		if (cancel.length() > 0) builder.setNeutralButton(cancel, click);
		if (negative.length() > 0) builder.setNegativeButton(negative, click);
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(d -> {
			if (result[0] == 0) result[0] = DialogInterface.BUTTON_NEUTRAL;
		});
		AlertDialog outer = current;
		current = dialog;
		dialog.show();
		try {
			while (result[0] == 0) runOne();
		} finally {
			current = outer;
		}
		return result[0];
	}

	/** Dismisses the open modal dialog, which then answers cancel. */
	public static void dismiss(boolean closing) {
		isDismissing = closing;
		if (current != null) current.dismiss();
	}

	/** Runs the messages of this thread that are due now, and returns. */
	public static void runDue() {
		final boolean[] reached = {false};
		BA.handler.post(() -> reached[0] = true);
		while (!reached[0]) runOne();
	}

	private static void runOne() {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message m = (Message) next.invoke(Looper.myQueue());
			m.getTarget().dispatchMessage(m);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
