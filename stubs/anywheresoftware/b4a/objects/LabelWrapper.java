// Stand-in for the app runtime's label (stubs/): a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ConcreteViewWrapper {

    public void Initialize(BA ba, String eventName) {
        // eventName is ignored; B4A binds click subs to it.
        setObject(new TextView(ba.context));
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    public String getText() {
        return ((TextView) getObject()).getText().toString();
    }
}
