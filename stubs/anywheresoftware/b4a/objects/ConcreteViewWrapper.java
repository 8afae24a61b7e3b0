// Stand-in for the app runtime's view wrapper (stubs/): Left, Top, Width and Height are the view's
// layout parameters inside an absolute-position parent, so values set read back at once.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ConcreteViewWrapper extends AbsObjectWrapper<View> {

    private AbsoluteLayout.LayoutParams params() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p instanceof AbsoluteLayout.LayoutParams) return (AbsoluteLayout.LayoutParams) p;
        View v = getObject();
        return p == null ? new AbsoluteLayout.LayoutParams(v.getWidth(), v.getHeight(), v.getLeft(), v.getTop())
                : new AbsoluteLayout.LayoutParams(p.width, p.height, v.getLeft(), v.getTop());
    }

    public void SetLayout(int left, int top, int width, int height) {
        // AbsoluteLayout parameters are set here; B4A views use the parameters of its own BALayout
        // panel class.
        getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public int getLeft() {
        return params().x;
    }

    public void setLeft(int left) {
        AbsoluteLayout.LayoutParams p = params();
        SetLayout(left, p.y, p.width, p.height);
    }

    public int getTop() {
        return params().y;
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams p = params();
        SetLayout(p.x, top, p.width, p.height);
    }

    public int getWidth() {
        int w = params().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public void setWidth(int width) {
        AbsoluteLayout.LayoutParams p = params();
        SetLayout(p.x, p.y, width, p.height);
    }

    public int getHeight() {
        int h = params().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setHeight(int height) {
        AbsoluteLayout.LayoutParams p = params();
        SetLayout(p.x, p.y, p.width, height);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getParent() {
        return getObject().getParent();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent == null) return;
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        parent.removeView(getObject());
        parent.addView(getObject(), 0, p);
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null) parent.removeView(getObject());
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }
}
