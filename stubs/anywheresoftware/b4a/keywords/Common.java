// Stand-in for the app runtime's keywords (stubs/): constants, sub calls by name, logging and toasts.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
    public static final Object Null = null;
    public static final boolean True = true;
    public static final boolean False = false;

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static Map createMap(Object[] keyValuePairs) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i < keyValuePairs.length; i += 2) map.Put(keyValuePairs[i], keyValuePairs[i + 1]);
        return map;
    }

    public static boolean SubExists(BA ba, Object target, String subName) {
        BA targetBA = BA.targetBA(target);
        return targetBA != null && targetBA.subExists(subName);
    }

    private static Object callSub(BA ba, Object target, String subName, Object... args) throws Exception {
        if (target instanceof BA.SubDelegator) {
            Object result = ((BA.SubDelegator) target).callSub(subName, ba, args);
            if (result != BA.SubDelegator.SubNotFound) return result;
        }
        BA targetBA = BA.targetBA(target);
        return targetBA == null ? null : targetBA.raiseEvent(ba, subName, args);
    }

    public static Object CallSubNew2(BA ba, Object target, String subName, Object arg) throws Exception {
        return callSub(ba, target, subName, arg);
    }

    public static Object CallSubNew3(BA ba, Object target, String subName, Object arg1, Object arg2) throws Exception {
        return callSub(ba, target, subName, arg1, arg2);
    }

    /** Calls the sub later, from the main looper's queue. */
    public static void CallSubDelayed2(final BA ba, final Object target, final String subName, final Object arg) {
        // Unlike B4A, a target module that is not running is not started first; the call reaches
        // it only if its BA exists.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                callSub(ba, target, subName, arg);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static String GetType(Object o) {
        return o == null ? "null" : o.getClass().getName();
    }

    /**
     * Only an Intent is accepted here; B4A also takes a module or its name.
     */
    public static void StartActivity(BA ba, Object intent) {
        Intent i = (Intent) intent;
        if (!(ba.context instanceof android.app.Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ba.context.startActivity(i);
    }

    /**
     * color is ignored here; B4A uses it to colour the line in the IDE's log.
     */
    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
