// Stand-in for the app runtime's WebView wrapper (stubs/).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ConcreteViewWrapper {

    public void Initialize(BA ba, String eventName) {
        // eventName is ignored; B4A raises page events to it.
        setObject(new WebView(ba.context));
    }

    public int[] getPadding() {
        View v = getObject();
        return new int[]{v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()};
    }

    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }
}
