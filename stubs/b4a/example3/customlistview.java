// Stand-in for an outside list view library (stubs/): items stacked one below another in a scroll view,
// with a divider between them.
package b4a.example3;

import android.widget.AbsoluteLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview {
    public B4XViewWrapper _sv;
    private B4XViewWrapper mBase;
    private BA ba;
    private final ArrayList<_clvitem> items = new ArrayList<>();

    public static class _clvitem {
        public int Offset;
        public B4XViewWrapper Panel;
    }

    /**
     * callback and eventName are dropped here, so this stub never raises item events such as
     * ItemClick, while the library raises them on the callback.
     */
    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        return "";
    }

    /** Fills the base with a scroll view over an inner panel. */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        mBase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View) base);
        ScrollView sv = new ScrollView(ba.context);
        sv.addView(new AbsoluteLayout(ba.context), new ScrollView.LayoutParams(-1, 0));
        _sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
        ((AbsoluteLayout) base).addView(sv, new AbsoluteLayout.LayoutParams(mBase.getWidth(), mBase.getHeight(), 0, 0));
        return "";
    }

    public B4XViewWrapper _asview() {
        return mBase;
    }

    /**
     * This is fixed at 2 dip in this stub, whereas the library takes the divider size from a
     * designer property.
     */
    public int _getdividersize() {
        return Common.DipToCurrent(2);
    }

    public int _getsize() {
        return items.size();
    }

    public _clvitem _getrawlistitem(int index) {
        return items.get(index);
    }

    /** Adds the item's panel below the last one, a divider apart. */
    public String _add(B4XViewWrapper view, Object value) {
        _clvitem item = new _clvitem();
        item.Offset = items.isEmpty() ? 0 : _sv.getScrollViewContentHeight();
        item.Panel = view;
        view.setTop(item.Offset);
        ((AbsoluteLayout) ((ScrollView) _sv.getObject()).getChildAt(0)).addView(view.getObject());
        items.add(item);
        _sv.setScrollViewContentHeight(item.Offset + view.getHeight() + _getdividersize());
        return "";
    }
}
