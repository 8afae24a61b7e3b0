// Stand-in for the runtime's reflection library (stubs/): calls methods of Target by name and parameter types,
// where "java.lang.boolean", "java.lang.int" and "java.lang.long" name the primitives.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
    public Object Target;

    private static Class<?> type(String name) throws ClassNotFoundException {
        // Only boolean, int and long are mapped to primitives here; the library also accepts
        // float, double, short, byte and char.
        switch (name) {
            case "java.lang.boolean": return boolean.class;
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            default: return JavaObject.classForName(name);
        }
    }

    /** A String given for a primitive parameter is parsed to it. */
    private static Object value(Class<?> type, Object arg) {
        if (!(arg instanceof String) || !type.isPrimitive()) return arg;
        String s = (String) arg;
        if (type == boolean.class) return Boolean.parseBoolean(s);
        if (type == int.class) return Integer.parseInt(s);
        return Long.parseLong(s);
    }

    public Object RunMethod(String methodName) throws Exception {
        return RunMethod4(methodName, new Object[0], new String[0]);
    }

    public Object RunMethod2(String methodName, String arg, String argTypeName) throws Exception {
        return RunMethod4(methodName, new Object[]{arg}, new String[]{argTypeName});
    }

    public Object RunMethod4(String methodName, Object[] args, String[] argTypeNames) throws Exception {
        Class<?>[] types = new Class<?>[argTypeNames.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = type(argTypeNames[i]);
            values[i] = value(types[i], args[i]);
        }
        Method m = Target.getClass().getMethod(methodName, types);
        m.setAccessible(true);
        try {
            return m.invoke(Target, values);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
