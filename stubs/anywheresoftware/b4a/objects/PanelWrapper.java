// Stand-in for the app runtime's panel (stubs/): an absolute-position ViewGroup.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ConcreteViewWrapper {

    public void Initialize(BA ba, String eventName) {
        setObject(new AbsoluteLayout(ba.context));
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveAllViews() {
        ((ViewGroup) getObject()).removeAllViews();
    }

    /** Loads res/layout/name.xml into this panel and runs its designer script at the panel's size. */
    public void LoadLayout(String name, BA ba) throws Exception {
        LayoutBuilder.loadLayout((ViewGroup) getObject(), name, ba, getWidth(), getHeight());
    }
}
