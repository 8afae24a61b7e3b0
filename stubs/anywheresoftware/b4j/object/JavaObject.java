// Stand-in for the runtime's JavaObject (stubs/): calls methods, reads fields and makes instances and event
// proxies by name, on any object or, after InitializeStatic, on a class's static members.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** Resolves a class name in which nested classes may be written with dots. */
    public static Class<?> classForName(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n, true, JavaObject.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private static final Class<?>[][] PRIMITIVES = {
            {boolean.class, Boolean.class}, {byte.class, Byte.class}, {char.class, Character.class},
            {short.class, Short.class}, {int.class, Integer.class}, {long.class, Long.class},
            {float.class, Float.class}, {double.class, Double.class}};

    /** Whether the value can be passed as type: boxed primitives, numbers widened, null for objects. */
    private static boolean accepts(Class<?> type, Object value) {
        if (value == null) return !type.isPrimitive();
        if (!type.isPrimitive()) return type.isInstance(value);
        for (Class<?>[] pair : PRIMITIVES) {
            if (pair[0] == type && pair[1].isInstance(value)) return true;
        }
        if (!(value instanceof Number) || type == boolean.class || type == char.class) return false;
        if (value instanceof Double) return type == double.class;
        if (value instanceof Float) return type == double.class;
        return type == long.class || type == float.class || type == double.class;
    }

    private static Object convert(Class<?> type, Object value) {
        if (!(value instanceof Number) || !type.isPrimitive()) return value;
        Number n = (Number) value;
        if (type == long.class) return n.longValue();
        if (type == float.class) return n.floatValue();
        if (type == double.class) return n.doubleValue();
        return value;
    }

    private static Object[] fit(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return null;
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            if (!accepts(types[i], args[i])) return null;
            out[i] = convert(types[i], args[i]);
        }
        return out;
    }

    private static RuntimeException unwrap(Exception e) {
        Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] given = args == null ? new Object[0] : args;
        for (Constructor<?> c : classForName(className).getConstructors()) {
            Object[] fitted = fit(c.getParameterTypes(), given);
            if (fitted != null) {
                setObject(c.newInstance(fitted));
                return;
            }
        }
        throw new NoSuchMethodException("No constructor of " + className + " takes these arguments");
    }

    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classForName(className));
    }

    public void InitializeContext(BA ba) {
        setObject(ba.context);
    }

    public Object RunMethod(String methodName, Object[] args) {
        Object target = getObject();
        Object[] given = args == null ? new Object[0] : args;
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Class<?> c : target instanceof Class ? new Class<?>[]{cls, Class.class} : new Class<?>[]{cls}) {
            for (Method m : c.getMethods()) {
                if (!m.getName().equals(methodName)) continue;
                Object[] fitted = fit(m.getParameterTypes(), given);
                if (fitted == null) continue;
                try {
                    m.setAccessible(true);
                    return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, fitted);
                } catch (Exception e) {
                    throw unwrap(e);
                }
            }
        }
        throw new RuntimeException(new NoSuchMethodException(cls.getName() + "." + methodName));
    }

    public JavaObject RunMethodJO(String methodName, Object[] args) {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(methodName, args));
        return jo;
    }

    public Object GetField(String fieldName) throws Exception {
        Object target = getObject();
        Field f = (target instanceof Class ? (Class<?>) target : target.getClass()).getField(fieldName);
        return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
    }

    /**
     * A proxy of the interface whose calls raise eventName_event(methodName, args) on ba and answer the
     * sub's result, or defaultValue when that is null.
     */
    public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultValue)
            throws ClassNotFoundException {
        final Class<?> type = classForName(interfaceName);
        final String sub = eventName.toLowerCase(BA.cul) + "_event";
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return type.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
            }
            Object result = ba.raiseEvent(proxy, sub, method.getName(), args == null ? new Object[0] : args);
            return result == null ? defaultValue : result;
        });
    }
}
