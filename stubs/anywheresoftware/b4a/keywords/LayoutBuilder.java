// Stand-in for the app runtime's layout loader (stubs/): loads res/layout/<name>.xml into a panel, runs the
// designer script LS_<name>.LS_general on its views, and scales them against the standard 320 x 430 dip page.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static int pageWidth, pageHeight;
    private static float pageDensity = 1;

    public static class ViewWrapperAndAnchor {
        public ConcreteViewWrapper vw;
    }

    /** Loads layout name into parent, which is width x height pixels. */
    public static void loadLayout(ViewGroup parent, String name, BA ba, int width, int height) throws Exception {
        Context context = parent.getContext();
        String pkg = context.getPackageName();
        // Views come from an Android XML layout resource here; B4A reads its designer .bal files
        // from the assets folder.
        int id = context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", pkg);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(id, null, false);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            ViewWrapperAndAnchor va = new ViewWrapperAndAnchor();
            va.vw = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
            va.vw.SetLayout(va.vw.getLeft(), va.vw.getTop(), va.vw.getWidth(), va.vw.getHeight());
            views.put(context.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul), va);
        }
        pageWidth = width;
        pageHeight = height;
        pageDensity = context.getResources().getDisplayMetrics().density;
        Class.forName(pkg + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, pageDensity);
        for (ViewWrapperAndAnchor va : views.values()) parent.addView(va.vw.getObject());
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double factor = 1 + scaleRate * ((pageWidth + pageHeight) / (pageDensity * (320 + 430)) - 1);
        for (ViewWrapperAndAnchor va : views.values()) {
            ConcreteViewWrapper vw = va.vw;
            // Only position and size are scaled here; B4A's scaling also changes the text size of
            // labels and similar views.
            vw.SetLayout((int) (vw.getLeft() * factor), (int) (vw.getTop() * factor),
                    (int) (vw.getWidth() * factor), (int) (vw.getHeight() * factor));
        }
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double w = dm.widthPixels / dm.xdpi, h = dm.heightPixels / dm.ydpi;
        return Math.sqrt(w * w + h * h);
    }

    public static boolean isPortrait() {
        return pageHeight >= pageWidth;
    }
}
