// Stand-in for the app runtime's cross-platform view (stubs/).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends ConcreteViewWrapper {

    public static class XUI {
        /**
         * eventName is ignored here; in B4A it names the panel's event subs.
         */
        public B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper panel = new B4XViewWrapper();
            panel.setObject(new AbsoluteLayout(ba.context));
            return panel;
        }

        public boolean getIsB4J() {
            return false;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    /** Places the view; the change is made at once whatever the duration. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // B4A moves the view gradually over duration milliseconds.
        SetLayout(left, top, width, height);
    }

    public void SetBitmap(Bitmap bitmap) {
        if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(bitmap);
        else getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void setText(CharSequence text) {
        ((TextView) getObject()).setText(text);
    }

    /** The height of a scroll view's inner panel. */
    public int getScrollViewContentHeight() {
        return ((ScrollView) getObject()).getChildAt(0).getLayoutParams().height;
    }

    public void setScrollViewContentHeight(int height) {
        ViewGroup inner = (ViewGroup) ((ScrollView) getObject()).getChildAt(0);
        ViewGroup.LayoutParams p = inner.getLayoutParams();
        p.height = height;
        inner.setLayoutParams(p);
    }
}
