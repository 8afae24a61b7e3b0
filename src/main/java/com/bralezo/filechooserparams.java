/*
 * Holds the FileChooserParams a WebView hands over when a page asks for a file, and reads its
 * fields on demand. _initialize runs the BA setup and then stores the params object. Every getter
 * casts _params back and forwards one call, so the real params must be passed in before any getter
 * runs.
 */
package com.bralezo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import android.webkit.WebChromeClient;

import java.lang.reflect.Method;
import java.util.HashMap;

public class filechooserparams extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _params = null;
    /**
     * The BA is created once per instance; the static sub table is filled on the first
     * initialization of any instance and reused afterwards.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.filechooserparams");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", filechooserparams.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _class_globals() throws Exception{
_params = new Object();
return "";
}
/**
 * The params arrive as Object and are stored as given. A wrong type only shows up later, as a
 * ClassCastException in a getter.
 */
public String _initialize(BA ba,Object _fileparams) throws Exception{
innerInitialize(ba);
_params = _fileparams;
return "";
}
public String[] _getaccepttypes() throws Exception{
return ((WebChromeClient.FileChooserParams) _params).getAcceptTypes();
}
public boolean _getiscaptureenabled() throws Exception{
return ((WebChromeClient.FileChooserParams) _params).isCaptureEnabled();
}
/**
 * Wraps the Intent built by createIntent in a new IntentWrapper, so callers get the framework's
 * Intent type instead of the raw Android object.
 */
public IntentWrapper _getintent() throws Exception{
return (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), ((WebChromeClient.FileChooserParams) _params).createIntent());
}
public int _getmode() throws Exception{
return ((WebChromeClient.FileChooserParams) _params).getMode();
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
