// Stand-in for the B4A SQL library (anywheresoftware.b4a.sql), over android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public int getColumnCount() {
			return getObject().getColumnCount();
		}

		public void setPosition(int row) {
			getObject().moveToPosition(row);
		}

		public String GetColumnName(int index) {
			return getObject().getColumnName(index);
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public String GetString2(int index) {
			return getObject().getString(index);
		}

		public void Close() {
			getObject().close();
		}
	}

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
				createIfNecessary ? SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY
						: SQLiteDatabase.OPEN_READWRITE);
	}

	public boolean IsInitialized() {
		return db != null;
	}

	public void Close() {
		db.close();
	}

	public Cursor ExecQuery(String query) {
		return ExecQuery2(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return db.rawQuery(query, args);
	}

	/** Runs the query later on the main thread and raises <EventName>_QueryComplete(success, cursor). */
	public void ExecQueryAsync(final BA ba, String eventName, final String query, final String[] args) {
		final String event = eventName.toLowerCase(BA.cul) + "_querycomplete";
		// The query runs on the main thread here, while B4A runs it on a background thread before
		// it raises the event.
		BA.handler.post(() -> {
			CursorWrapper cw = new CursorWrapper();
			boolean success = true;
			try {
				cw.setObject(ExecQuery2(query, args));
				cw.getRowCount();
			} catch (RuntimeException e) {
				ba.setLastException(e);
				success = false;
			}
			ba.raiseEvent(cw, event, success, cw);
		});
	}

	public void ExecNonQuery2(String statement, List args) {
		db.execSQL(statement, args.getObject().toArray());
	}

	public void BeginTransaction() {
		db.beginTransaction();
	}

	public void TransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	public void EndTransaction() {
		db.endTransaction();
	}
}
