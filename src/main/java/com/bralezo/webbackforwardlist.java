/*
 * Takes a snapshot of a WebView's history for B4A. _initialize calls copyBackForwardList on the
 * WebView held by the given ultimatewebview and keeps that copy as the Reflection target _result.
 * Size, current index and entries are then read from the copy, which later navigation does not
 * change, so fresh history needs a new _initialize. Each history entry is converted into a
 * _webhistoryitem holding favicon, original URL, title and URL.
 */
package com.bralezo;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class webbackforwardlist extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public Reflection _result = null;
/**
 * Initialize fills every field with an empty string or an unset bitmap wrapper, so callers see
 * defined values even when no history entry backs the item.
 */
public static class _webhistoryitem{
public boolean IsInitialized;
public CanvasWrapper.BitmapWrapper Favicon;
public String OriginalUrl;
public String Title;
public String Url;
public void Initialize(){
IsInitialized = true;
Favicon = new CanvasWrapper.BitmapWrapper();
OriginalUrl = "";
Title = "";
Url = "";
}
@Override
		public String toString() {
			// TypeToString renders the fields in B4A's standard record format.
			return BA.TypeToString(this, false);
		}}
    /**
     * BA creation and the static sub table follow the same once-per-class pattern as the other
     * classes. _class_globals creates the _result Reflection.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.webbackforwardlist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", webbackforwardlist.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_result = new Reflection();
return "";
}
public int _getcurrentindex() throws Exception{
return (int)(BA.ObjectToNumber(_result.RunMethod("getCurrentIndex")));
}
public _webhistoryitem _getcurrentitem() throws Exception{
Reflection _ref = null;
_webhistoryitem _item = null;
_ref = new Reflection();
// For an empty history, getCurrentItem returns null, which the check below relies on.
_ref.Target = _result.RunMethod("getCurrentItem");
_item = new _webhistoryitem();
_item.Initialize();
// An empty history has no current item, so the empty item is returned.
if (_ref.Target== null) { 
return _item;
 };
// getFavicon can return null when no icon was loaded. The wrapper then holds that null.
_item.Favicon = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ref.RunMethod("getFavicon"))));
_item.OriginalUrl = BA.ObjectToString(_ref.RunMethod("getOriginalUrl"));
_item.Title = BA.ObjectToString(_ref.RunMethod("getTitle"));
_item.Url = BA.ObjectToString(_ref.RunMethod("getUrl"));
return _item;
}
public _webhistoryitem _getitematindex(int _index) throws Exception{
Reflection _ref = null;
_webhistoryitem _item = null;
_ref = new Reflection();
// The index is passed as a string with the type name "java.lang.int", so Reflection calls
// getItemAtIndex(int). No null check follows, so the index must lie in 0..size-1.
_ref.Target = _result.RunMethod2("getItemAtIndex",BA.NumberToString(_index),"java.lang.int");
_item = new _webhistoryitem();
_item.Initialize();
_item.Favicon = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ref.RunMethod("getFavicon"))));
_item.OriginalUrl = BA.ObjectToString(_ref.RunMethod("getOriginalUrl"));
_item.Title = BA.ObjectToString(_ref.RunMethod("getTitle"));
_item.Url = BA.ObjectToString(_ref.RunMethod("getUrl"));
return _item;
}
public int _getsize() throws Exception{
return (int)(BA.ObjectToNumber(_result.RunMethod("getSize")));
}
public String _initialize(BA ba,ultimatewebview _uweb) throws Exception{
innerInitialize(ba);
Reflection _ref = null;
_ref = new Reflection();
// _getwebview returns a wrapper, and getObject unwraps the native WebView that copyBackForwardList
// is called on.
_ref.Target = _uweb._getwebview().getObject();
// The copy is stored in the _result instance created by _class_globals. That is why
// innerInitialize must run first.
_result.Target = _ref.RunMethod("copyBackForwardList");
return "";
}
public List _tolist() throws Exception{
List _mainlist = null;
int _size = 0;
int _i = 0;
Reflection _ref = null;
_webhistoryitem _item = null;
_mainlist = new List();
_mainlist.Initialize();
// The size is read once. Entries are then read by index, so a size of 3 reads indices 0, 1 and 2
// in history order.
_size = (int)(BA.ObjectToNumber(_result.RunMethod("getSize")));
// For a size of 0 the loop is skipped and an initialized empty List is returned.
if (_size>0) { 
for (_i = 0; _i <= _size-1; _i++) {
_ref = new Reflection();
_ref.Target = _result.RunMethod2("getItemAtIndex",BA.NumberToString(_i),"java.lang.int");
_item = new _webhistoryitem();
_item.Initialize();
_item.Favicon = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_ref.RunMethod("getFavicon"))));
_item.OriginalUrl = BA.ObjectToString(_ref.RunMethod("getOriginalUrl"));
_item.Title = BA.ObjectToString(_ref.RunMethod("getTitle"));
_item.Url = BA.ObjectToString(_ref.RunMethod("getUrl"));
_mainlist.Add(_item);
 }
 };
return _mainlist;
}
public Object _toobject() throws Exception{
// Returns the raw WebBackForwardList copy, or null if _initialize was never called.
return _result.Target;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
