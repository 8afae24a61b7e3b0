// Stand-in for the app runtime's BA class (stubs/): holds a module's or class instance's subs,
// raises events on them by name, keeps the Context, and converts values the way the compiled code expects.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static final Locale cul = Locale.US;

    public HashMap<String, Method> htSubs;
    /** The module's BA; null on a module's own BA. */
    public BA processBA;
    /** The Context for views and intents: an Activity for a module's BA, the parent's for its children. */
    public Context context;
    private final Object eventTarget;
    private Exception lastException;
    private final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<>();
    private static int nextRequestCode = 1;

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.TYPE, ElementType.FIELD})
    public @interface Hide {
    }

    /** eventTarget is the class instance whose subs run, or null for a module's static subs. */
    public BA(BA parentBA, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this.eventTarget = eventTarget;
        this.htSubs = htSubs;
        if (parentBA != null) {
            processBA = parentBA.processBA != null ? parentBA.processBA : parentBA;
            context = parentBA.context;
        } else {
            context = applicationContext;
        }
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getMethods()) {
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String lowerCaseSubName) {
        return htSubs != null && htSubs.containsKey(lowerCaseSubName.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String eventName, Object... params) {
        senderHolder.set(sender);
        Method m = htSubs == null ? null : htSubs.get(eventName.toLowerCase(cul));
        if (m == null) return null;
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventTarget, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both flags are ignored here; in B4A allowDuringPause lets the event run while its activity
     * is paused, and throwErrorIfMissingSub makes a missing sub an error.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String eventName, boolean throwErrorIfMissingSub, Object... params) {
        return raiseEvent(sender, eventName, params);
    }

    public Object raiseEventFromUI(final Object sender, final String eventName, final Object... params) {
        new Handler(Looper.getMainLooper()).post(() -> raiseEvent(sender, eventName, params));
        return null;
    }

    /**
     * container, taskId and throwErrorIfMissingSub are ignored here; the event is only posted to
     * the main looper.
     */
    public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String eventName,
                                                boolean throwErrorIfMissingSub, Object[] params) {
        return raiseEventFromUI(sender, eventName, params);
    }

    /** Starts the intent from this module's Activity; its result reaches callback.ResultArrived. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        int requestCode = nextRequestCode++;
        resultCallbacks.put(requestCode, callback);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /** The module's Activity hands its onActivityResult here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult callback = resultCallbacks.remove(requestCode);
        if (callback != null) callback.ResultArrived(resultCode, data);
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    /**
     * Always false here; in B4A it is true while the app runs in the debugger's rapid shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** The BA of a sub target: a module Class (its static processBA) or a class instance. */
    public static BA targetBA(Object target) {
        if (target instanceof Class) {
            try {
                Field f = ((Class<?>) target).getField("processBA");
                return (BA) f.get(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return target instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) target).getBA() : null;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : (long) ObjectToNumber(o);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static int switchObjectToInt(Object value, Object... candidates) {
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i].equals(value)) return i;
        }
        return -1;
    }

    public static boolean fastSubCompare(String sub, String upperCaseName) {
        return sub.equalsIgnoreCase(upperCaseName);
    }

    /** Lists the object's public fields and their values. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                sb.append(f.getName()).append("=?");
            }
        }
        return sb.append(']').toString();
    }
}
