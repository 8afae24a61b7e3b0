/*
 * Exposes an inner object whose methods a WebView page script can call to show toasts, log, start
 * activities, print the page and run named subs. _initialize stores the callback, reads that
 * callback class's static processBA, and builds the inner object through newJSInterface with the
 * app context and that BA. _toobject then hands the object out. Below API 17 nothing is built and
 * _toobject returns Null. Print works only after setUltimateWebView has supplied the WebView,
 * because it posts its work to that view.
 */
package com.bralezo;

import android.content.Context;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ultimatejavascriptinterface extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    static private HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _mcallback = null;
    public JavaObject _jsinterfacejo = null;
    public Phone _device = null;

    public class UltimateWebViewJavaScriptInterface{
        @JavascriptInterface
    @BA.Hide
        public void ShowToast(String Content, boolean Long){
            // The Long flag selects LENGTH_LONG when true and LENGTH_SHORT when false. The context
            // is the one handed to the constructor.
            Toast.makeText(context, Content, Long ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
        @JavascriptInterface
        @BA.Hide
        public void Log(String Content){
            BA.Log(Content);
        }
        @JavascriptInterface
        @BA.Hide
        public void StartActivity(String SubName){
            // The event goes to the outer class's BA under the name activitystart, which matches
            // _activitystart below. SubName is passed on as the activity name.
            getBA().raiseEvent(this, "activitystart", SubName);
        }
        @JavascriptInterface
        @BA.Hide
        public void Print(){
            try{
            // JavaScript interface calls arrive off the UI thread, while a WebView must be used on
            // its own thread, so the print work is posted to the view. The surrounding try only
            // covers posting, for example when webView is still null; exceptions thrown inside run
            // are not caught here.
            webView.post(new Runnable() {
                    @Override
                    public void run() {
                        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                        PrintDocumentAdapter printAdapter;
                        // From SDK 21 the adapter overload takes a document name. Older versions
                        // use the overload without one.
                        if (Build.VERSION.SDK_INT >= 21) {
                            printAdapter = webView.createPrintDocumentAdapter("Proba");
                        } else {
                            printAdapter = webView.createPrintDocumentAdapter();
                        }
                        // An empty PrintAttributes.Builder leaves every attribute at its default
                        // for the print dialog.
                        printManager.print("Proba", printAdapter,
                                new PrintAttributes.Builder().build());
                    }
                });
                }catch(Exception e){
                    BA.Log(e.toString());
                }
        }
        @JavascriptInterface
        @BA.Hide
        public String CallSub(String SubName, boolean Async){
            // The name is lowercased for both the lookup and the raise, so a page calling "MySub"
            // reaches the sub registered as "mysub". A missing sub yields an error string rather
            // than an exception.
            if (mBA.subExists(SubName.toLowerCase()))
            {
                // When Async is true, the sub is raised through raiseEventFromDifferentThread with
                // a new task id taken from mTaskId++. Otherwise raiseEvent runs it directly.
                // Either result is cast to String, so the sub must return a string or nothing.
                if (Async)
                    return (String)mBA.raiseEventFromDifferentThread(this, this, mTaskId++, SubName.toLowerCase(), false, new Object[0]);
                else
                    return (String)mBA.raiseEvent(this, SubName.toLowerCase());
            }
            else
                return "JavascriptInterface error: " + SubName + " does not exist";
        }
        /**
         * Same dispatch as the overload without parameters, with p1 forwarded as the sub's single
         * argument.
         */
        @JavascriptInterface
        @BA.Hide
        public String CallSub(String SubName, boolean Async, String p1) {
            if (mBA.subExists(SubName.toLowerCase())) {
                if (Async)
                return (String)mBA.raiseEventFromDifferentThread(this, this, mTaskId++, SubName.toLowerCase(), false, new Object[] {p1});
                else
                    return (String)mBA.raiseEvent(this, SubName.toLowerCase(), p1);
            }
            else
                return "JavascriptInterface error: " + SubName + " does not exist";
        }
        /**
         * Same dispatch, with p1 and p2 forwarded in order.
         */
        @JavascriptInterface
        @BA.Hide
        public String CallSub(String SubName, boolean Async, String p1,String p2) {
            if (mBA.subExists(SubName.toLowerCase())) {
                if (Async)
                return (String)mBA.raiseEventFromDifferentThread(this, this, mTaskId++, SubName.toLowerCase(), false, new Object[] {p1, p2});
                else
                    return (String)mBA.raiseEvent(this, SubName.toLowerCase(), p1, p2);
            }
            else
                return "JavascriptInterface error: " + SubName + " does not exist";
        }
        /**
         * Same dispatch, with three string arguments forwarded in order.
         */
        @JavascriptInterface
        @BA.Hide
        public String CallSub(String SubName, boolean Async, String p1,String p2, String p3) {
            if (mBA.subExists(SubName.toLowerCase())) {
                if (Async)
                return (String)mBA.raiseEventFromDifferentThread(this, this, mTaskId++, SubName.toLowerCase(), false, new Object[] {p1, p2, p3});
                else
                    return (String)mBA.raiseEvent(this, SubName.toLowerCase(), p1, p2, p3);
            }
            else
                return "JavascriptInterface error: " + SubName + " does not exist";
        }
        /**
         * Same dispatch, with four string arguments, the largest number any overload accepts.
         */
        @JavascriptInterface
        @BA.Hide
        public String CallSub(String SubName, boolean Async, String p1,String p2, String p3, String p4) {
            if (mBA.subExists(SubName.toLowerCase())) {
                if (Async)
                return (String)mBA.raiseEventFromDifferentThread(this, this, mTaskId++, SubName.toLowerCase(), false, new Object[] {p1, p2, p3, p4});
                else
                    return (String)mBA.raiseEvent(this, SubName.toLowerCase(), p1, p2, p3, p4);
            }
            else
                return "JavascriptInterface error: " + SubName + " does not exist";
        }
    /**
     * Only Print uses this field. It stays null until setUltimateWebView is called.
     */
    private WebView webView;
    private Context context;
    /**
     * _initialize supplies the callback class's processBA here, so CallSub finds and raises subs
     * in that module rather than in this class.
     */
    private BA mBA;
    /**
     * The counter is shared by all async CallSub overloads on this object and grows by one per
     * async call.
     */
    private int mTaskId = 0;
    public UltimateWebViewJavaScriptInterface(Context context, BA mBa){
    this.context = context;
    this.mBA = mBa;
    }
    /**
     * The argument is cast to WebView, so passing any other kind of object throws
     * ClassCastException.
     */
    public void setUltimateWebView(Object ultimateWebView){
    this.webView = (WebView) ultimateWebView;
    }
    }
    /**
     * _initialize calls this by name through JavaObject.RunMethod.
     */
    public UltimateWebViewJavaScriptInterface newJSInterface(Context context, BA ba)
    {
        return new UltimateWebViewJavaScriptInterface(context, ba);
    }
    /**
     * The first call creates this instance's BA. The sub table htSubs is static, so it is loaded
     * from the class once and reused by later instances. _class_globals then runs, by reflection
     * in shell mode or through raiseEvent2 otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bralezo.ultimatejavascriptinterface");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ultimatejavascriptinterface.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _activitystart(String _activityname) throws Exception{
IntentWrapper _intent = new IntentWrapper();
_intent.Initialize("android.intent.action.MAIN", "");
// The component is the package name, "/.", and the lowercased name. For example, package
// com.example with name Main gives com.example/.main, launched with action MAIN.
_intent.SetComponent(B4AApplication.getPackageName()+"/."+_activityname.toLowerCase());
Common.StartActivity(ba, _intent.getObject());
    return "";
}
public String _class_globals() throws Exception{
// These are placeholders. On API 17 and later, _initialize replaces _mcallback and _jsinterfacejo.
_mcallback = new Object();
_jsinterfacejo = new JavaObject();
_device = new Phone();
return "";
}
// Reads the static processBA field of the callback's class.
public Object _getba() throws Exception{
JavaObject _ref = null;
_ref = new JavaObject();
// Converting a Class object to a string gives "class " followed by the class name, so cutting that
// prefix leaves the name. For example, "class b4a.example.main" becomes "b4a.example.main".
// _mcallback must therefore be a Class.
_ref.InitializeStatic(BA.ObjectToString(_mcallback).substring("class ".length()));
return _ref.GetField("processBA");
}
public String _initialize(anywheresoftware.b4a.BA _ba,Object _callback) throws Exception{
innerInitialize(_ba);
JavaObject _jo = null;
JavaObject _processba = null;
JavaObject _me = null;
// Below API 17 the placeholders stay in place and no interface object exists. _toobject checks the
// same level.
if (_device.getSdkVersion()>=17) { 
_mcallback = _callback;
_jo = new JavaObject();
_jo.InitializeContext(ba);
// The processBA of the callback's class becomes the BA that the inner object raises subs on.
_processba = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_me = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
// The inner object is created by calling newJSInterface on this instance through reflection, with
// the context and that processBA as arguments.
_jsinterfacejo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _me.RunMethod("newJSInterface",new Object[]{_jo.getObject(),_processba.getObject()}));
 }
return "";
}
public Object _toobject() throws Exception{
if (_device.getSdkVersion()>=17) { 
return _jsinterfacejo.getObject();
 }else {
return Common.Null;
 }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, and every name is answered with SubNotFound, so this delegator itself
// resolves no sub.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
