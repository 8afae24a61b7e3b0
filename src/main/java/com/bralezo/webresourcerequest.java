/*
 * Reads request details (method, URL, headers, gesture, main-frame and redirect flags) from an
 * object the caller passes in, by calling those methods by name through a Reflection wrapper.
 * _initialize must run first: it sets up the BA context and creates the fields through
 * _class_globals, and only then stores the target. Each getter checks the device SDK level first
 * and, below it, returns an empty string, false or a null-backed map without touching the target.
 * Header maps are copied into a B4A Map through the two list helpers at the end.
 */
package com.bralezo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class webresourcerequest extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context once per instance and loads the sub table once per class into the
     * static htSubs. It then runs _class_globals, by reflection in shell mode and otherwise
     * through the event call, so the fields are non-null once it returns.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.webresourcerequest");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.bralezo.webresourcerequest.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _request = null;
public anywheresoftware.b4a.phone.Phone _device = null;
public String  _class_globals() throws Exception{
_request = new anywheresoftware.b4a.agraham.reflection.Reflection();
_device = new anywheresoftware.b4a.phone.Phone();
return "";
}
public String  _getgetmethod() throws Exception{
if (_device.getSdkVersion()>=21) {
return BA.ObjectToString(_request.RunMethod("getMethod"));
}
return "";
}
/**
 * Copies the headers into a new Map by way of two parallel lists whose indexes line up, because
 * both helpers walk the same key set in the same order. For {"Accept": "text/html"} the lists are
 * ["Accept"] and ["text/html"], and the loop runs once with i = 0.
 */
public anywheresoftware.b4a.objects.collections.Map  _getgetrequestheaders() throws Exception{
Object _headers = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.List _keyset = null;
anywheresoftware.b4a.objects.collections.List _valueset = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
if (_device.getSdkVersion()>=21) {
_headers = _request.RunMethod("getRequestHeaders");
// getMapKeys and getMapValues are instance helpers of this class
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
_keyset = new anywheresoftware.b4a.objects.collections.List();
_keyset.setObject((java.util.List)(_jo.RunMethod("getMapKeys",new Object[]{_headers})));
_valueset = new anywheresoftware.b4a.objects.collections.List();
_valueset.setObject((java.util.List)(_jo.RunMethod("getMapValues",new Object[]{_headers})));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
// An empty header map skips the loop and gives an empty initialized Map.
for (_i = 0; _i <= _keyset.getSize()-1; _i++) {
_map1.Put(_keyset.Get(_i),_valueset.Get(_i));
 }
return _map1;
}
// Map wrapper without an underlying map
return (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(__c.Null));
}
/**
 * The URL object gets its own Reflection wrapper so that its toString can be called.
 */
public String  _getgeturl() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _p = null;
if (_device.getSdkVersion()>=21) {
_p = new anywheresoftware.b4a.agraham.reflection.Reflection();
_p.Target = _request.RunMethod("getUrl");
return BA.ObjectToString(_p.RunMethod("toString"));
}
return "";
}
public boolean  _gethasgesture() throws Exception{
if (_device.getSdkVersion()>=21) {
return BA.ObjectToBoolean(_request.RunMethod("hasGesture"));
}
return __c.False;
}
public boolean  _getisformainframe() throws Exception{
if (_device.getSdkVersion()>=21) {
return BA.ObjectToBoolean(_request.RunMethod("isForMainFrame"));
}
return __c.False;
}
public boolean  _getisredirect() throws Exception{
// Redirect status needs SDK 24, a higher level than the other getters, and reads as false below
// it.
if (_device.getSdkVersion()>=24) {
return BA.ObjectToBoolean(_request.RunMethod("isRedirect"));
}
return __c.False;
}
/**
 * innerInitialize has to come first because _device and the _request field are created there.
 * this._request names the field, not the parameter of the same name, and below SDK 21 no target is
 * stored.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _request) throws Exception{
innerInitialize(_ba);
if (_device.getSdkVersion()>=21) {
this._request.Target = _request;
}
return "";
}
public Object  _toobject() throws Exception{
if (_device.getSdkVersion()>=21) {
return _request.Target;
}
return __c.Null;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then reports no match, so this class dispatches no sub by itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

// Keys of the map as strings, called through JavaObject
public java.util.List getMapKeys(java.util.Map map) {
    java.util.List keys = new ArrayList();

    for (Object k : map.keySet()) {
        keys.add(k.toString());
    }
    return keys;
  }
// Values of the map in key set order, called through JavaObject
public java.util.List getMapValues(java.util.Map map) {
    java.util.List values = new ArrayList();
    for (Object k : map.keySet()) {
        values.add(map.get(k));
    }
    return values;
  }
}
