// Stand-in for the B4A runtime's File (anywheresoftware.b4a.objects.streams): files by folder and name, where the
// folder getDirAssets() gives stands for the app's assets, whose names are all lower case.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirDefaultExternal() {
		return BA.applicationContext.getExternalFilesDir(null).toString();
	}

	public static boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Opens a file, or an asset when dir is getDirAssets(), by its name in lower case. */
	public static InputStream open(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS)) return BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul));
		return Files.newInputStream(new java.io.File(dir, fileName).toPath());
	}

	public static boolean Exists(String dir, String fileName) {
		if (!dir.equals(ASSETS)) return new java.io.File(dir, fileName).exists();
		try {
			open(dir, fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		try (InputStream in = open(dirSource, fileSource);
				OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
		}
	}

	public static boolean IsDirectory(String dir, String fileName) {
		return new java.io.File(dir, fileName).isDirectory();
	}

	public static void MakeDir(String parent, String dir) throws FileNotFoundException {
		if (!new java.io.File(parent, dir).mkdirs() && !IsDirectory(parent, dir))
			throw new FileNotFoundException(parent + "/" + dir);
	}
}
