// Stand-in for the app runtime's map (stubs/): wraps an insertion-ordered java.util.Map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {

    public static class MyMap extends LinkedHashMap<Object, Object> {
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        Iterator<Object> it = getObject().keySet().iterator();
        for (int i = 0; i < index; i++) it.next();
        return it.next();
    }

    public Object GetValueAt(int index) {
        return getObject().get(GetKeyAt(index));
    }
}
