/*
 * Builds, edits and reads back an android.webkit.WebResourceResponse, held as the Target of a
 * Reflection wrapper. _initialize wraps this instance in _joresponse so the static create helpers
 * of this class can be called by name, then starts with an empty text/plain response. _create,
 * _create2 and _create3 replace that target, and the getters and setters act on whichever one is
 * current. Each call checks the SDK level: basic fields need 11, while status, reason phrase and
 * headers need 21. Below that level the setters do nothing and the getters return "", 0 or
 * null-backed wrappers.
 */
package com.bralezo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class webresourceresponse extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context on the first call and loads the sub table once per class, then runs
     * _class_globals; _initialize relies on the fields created there.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.webresourceresponse");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.bralezo.webresourceresponse.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _joresponse = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _response = null;
public anywheresoftware.b4a.phone.Phone _device = null;
/**
 * _joresponse starts as a JavaObject that wraps nothing; it only becomes usable once _initialize
 * wraps this instance into it.
 */
public String  _class_globals() throws Exception{
_joresponse = new anywheresoftware.b4j.object.JavaObject();
_response = new anywheresoftware.b4a.agraham.reflection.Reflection();
_device = new anywheresoftware.b4a.phone.Phone();
return "";
}
/**
 * Needs _initialize to have run, since createResource1 is reached through _joresponse. The new
 * response replaces whatever target was held before.
 */
public String  _create(String _mimetype,String _encoding,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _data) throws Exception{
if (_device.getSdkVersion()>=11) {
_response.Target = _joresponse.RunMethod("createResource1",new Object[]{_mimetype,_encoding,_data.getObject()});
}
return "";
}
/**
 * Reaches the six-argument constructor through createResource2, so it needs SDK 21. The Map and
 * stream wrappers are unwrapped to their underlying objects before the call.
 */
public String  _create2(String _mimetype,String _encoding,int _status,String _reasonphrase,anywheresoftware.b4a.objects.collections.Map _headers,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _data) throws Exception{
if (_device.getSdkVersion()>=21) {
_response.Target = _joresponse.RunMethod("createResource2",new Object[]{_mimetype,_encoding,_status,_reasonphrase,_headers.getObject(),_data.getObject()});
}
return "";
}
/**
 * Adopts an existing response object as the target instead of building one; no type check is made
 * here.
 */
public String  _create3(Object _webresourceresponse) throws Exception{
if (_device.getSdkVersion()>=11) {
_response.Target = _webresourceresponse;
}
return "";
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getdata() throws Exception{
if (_device.getSdkVersion()>=11) {
return (anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), (InputStream) (_response.RunMethod("getData")));
}
// stream wrapper without an underlying stream
return (anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), (InputStream) (__c.Null));
}
public String  _getencoding() throws Exception{
if (_device.getSdkVersion()>=11) {
return BA.ObjectToString(_response.RunMethod("getEncoding"));
}
return "";
}
public String  _getmimetype() throws Exception{
if (_device.getSdkVersion()>=11) {
return BA.ObjectToString(_response.RunMethod("getMimeType"));
}
return "";
}
public String  _getreasonphrase() throws Exception{
if (_device.getSdkVersion()>=21) {
return BA.ObjectToString(_response.RunMethod("getReasonPhrase"));
}
return "";
}
/**
 * Copies the headers into a new Map through two parallel lists whose indexes line up, because both
 * helpers walk the same key set in the same order. For {"Content-Type": "text/html"} index 0 of
 * the lists pairs that key with its own value.
 */
public anywheresoftware.b4a.objects.collections.Map  _getresponseheaders() throws Exception{
Object _headers = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.List _keyset = null;
anywheresoftware.b4a.objects.collections.List _valueset = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
if (_device.getSdkVersion()>=21) {
_headers = _response.RunMethod("getResponseHeaders");
// A response made without headers answers null, which reads as an empty map.
if (_headers== null) {
_headers = new java.util.HashMap();
}
// getMapKeys and getMapValues are instance helpers of this class
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
_keyset = new anywheresoftware.b4a.objects.collections.List();
_keyset.setObject((java.util.List)(_jo.RunMethod("getMapKeys",new Object[]{_headers})));
_valueset = new anywheresoftware.b4a.objects.collections.List();
_valueset.setObject((java.util.List)(_jo.RunMethod("getMapValues",new Object[]{_headers})));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
// An empty header map gives an empty initialized Map.
for (_i = 0; _i <= _keyset.getSize()-1; _i++) {
_map1.Put(_keyset.Get(_i),_valueset.Get(_i));
 }
return _map1;
}
// Map wrapper without an underlying map
return (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(__c.Null));
}
/**
 * Reads the status as a number and casts it to int. Below SDK 21 the result is 0, not a status
 * from the response.
 */
public int  _getstatuscode() throws Exception{
if (_device.getSdkVersion()>=21) {
return (int) (BA.ObjectToNumber(_response.RunMethod("getStatusCode")));
}
return 0;
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The wrapper must hold this instance before RunMethod, because createEmptyResource is a method of
// this class. The null argument array calls the helper with no arguments.
if (_device.getSdkVersion()>=11) {
_joresponse = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
_response.Target = _joresponse.RunMethod("createEmptyResource",(Object[])(__c.Null));
}
return "";
}
public String  _setdata(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _data) throws Exception{
if (_device.getSdkVersion()>=11) {
// Naming the parameter type makes the call match the setData method that takes an InputStream.
_response.RunMethod4("setData",new Object[]{_data.getObject()},new String[]{"java.io.InputStream"});
}
return "";
}
public String  _setencoding(String _encoding) throws Exception{
if (_device.getSdkVersion()>=11) {
_response.RunMethod2("setEncoding",_encoding,"java.lang.String");
}
return "";
}
public String  _setmimetype(String _mimetype) throws Exception{
if (_device.getSdkVersion()>=11) {
_response.RunMethod2("setMimeType",_mimetype,"java.lang.String");
}
return "";
}
public String  _setresponseheaders(anywheresoftware.b4a.objects.collections.Map _headers) throws Exception{
if (_device.getSdkVersion()>=21) {
_response.RunMethod4("setResponseHeaders",new Object[]{_headers.getObject()},new String[]{"java.util.Map"});
}
return "";
}
/**
 * Sets the status and the reason together in one call; below SDK 21 the response is left
 * unchanged.
 */
public String  _statuscodeandreasonphrase(int _status,String _reason) throws Exception{
if (_device.getSdkVersion()>=21) {
_response.RunMethod4("setStatusCodeAndReasonPhrase",new Object[]{_status,_reason},new String[]{"java.lang.int","java.lang.String"});
}
return "";
}
public Object  _toobject() throws Exception{
if (_device.getSdkVersion()>=11) {
return _response.Target;
}
return __c.Null;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then reports no match, so this class dispatches no sub by itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

/**
 * The empty body is a zero-length stream rather than null, so _getdata on a fresh instance returns
 * a stream with no bytes.
 */
public static  android.webkit.WebResourceResponse createEmptyResource()
{
        return new android.webkit.WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream("".getBytes()));
}


/**
 * Passes the arguments unchanged to the three-argument constructor.
 */
public static  android.webkit.WebResourceResponse createResource1(String mimeType, String encoding, InputStream data)
{
        return new android.webkit.WebResourceResponse(mimeType, encoding, data);
}

/**
 * Passes the arguments unchanged to the constructor that also takes status, reason phrase and
 * headers.
 */
public static  android.webkit.WebResourceResponse createResource2(String mimeType, String encoding, int statusCode, String reasonPhrase, java.util.Map<String, String>  headers, InputStream data)
{
        return new android.webkit.WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, headers, data);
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
