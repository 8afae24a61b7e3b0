// Stand-in for the app runtime's file helpers (stubs/): work on the app's assets (through the AssetManager)
// and on real folders.
package anywheresoftware.b4a.objects.streams;

import android.content.res.AssetManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class File {
    private static final String ASSETS = "AssetsDir";
    public static String virtualAssetsFolder = null;

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    private static AssetManager assets() {
        return BA.applicationContext.getAssets();
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String Combine(String dir, String name) {
        return new java.io.File(dir, name).toString();
    }

    public static String getUnpackedVirtualAssetFile(String name) {
        return name;
    }

    public static String ReadString(String dir, String name) throws IOException {
        try (InputStream in = ASSETS.equals(dir) ? assets().open(name) : new FileInputStream(Combine(dir, name))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static boolean Exists(String dir, String name) {
        if (!ASSETS.equals(dir)) return new java.io.File(dir, name).exists();
        try (InputStream in = assets().open(name)) {
            return true;
        } catch (IOException e) {
            return IsDirectory(dir, name);
        }
    }

    public static boolean IsDirectory(String dir, String name) {
        if (!ASSETS.equals(dir)) return new java.io.File(dir, name).isDirectory();
        try {
            String[] children = assets().list(name);
            return children != null && children.length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean Delete(String dir, String name) {
        return new java.io.File(dir, name).delete();
    }

    /** The names in the folder; an uninitialized List when the folder is not there. */
    public static anywheresoftware.b4a.objects.collections.List ListFiles(String dir) throws IOException {
        anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
        String[] names = ASSETS.equals(dir) ? assets().list("") : new java.io.File(dir).list();
        if (names != null) {
            list.Initialize();
            list.getObject().addAll(Arrays.asList(names));
        }
        return list;
    }
}
