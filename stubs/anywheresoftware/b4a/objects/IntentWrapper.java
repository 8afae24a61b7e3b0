// Stand-in for the app runtime's Intent wrapper (stubs/).
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {

    public void Initialize(String action, String uri) {
        Intent intent = new Intent(action);
        if (uri != null && uri.length() > 0) intent.setData(Uri.parse(uri));
        setObject(intent);
    }

    /** Takes "package/.name" or "package/full.class.Name". */
    public void SetComponent(String component) {
        getObject().setComponent(ComponentName.unflattenFromString(component));
    }

    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    /** Puts the value under its own type. */
    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof String) i.putExtra(name, (String) value);
        else if (value instanceof String[]) i.putExtra(name, (String[]) value);
        else if (value instanceof Boolean) i.putExtra(name, (Boolean) value);
        else if (value instanceof Integer) i.putExtra(name, (Integer) value);
        else if (value instanceof Long) i.putExtra(name, (Long) value);
        else if (value instanceof Parcelable) i.putExtra(name, (Parcelable) value);
        else if (value instanceof Parcelable[]) i.putExtra(name, (Parcelable[]) value);
        else if (value instanceof Serializable) i.putExtra(name, (Serializable) value);
        else i.putExtra(name, String.valueOf(value));
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }
}
