package valrelio.starmaker.mp3.music.karaoke.downloader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

/**
 * Static helpers for B4XView objects: one appends a coloured filler panel to a customlistview, two
 * build default image and label views, and the rest set haptic feedback, alpha, bitmap or text on
 * a view. The alpha and haptic calls reach the underlying Android view through JavaObject
 * reflection. The shared xuiHelper is created only in _process_globals, which must run before
 * _addbottomfiller or _createimageview, since both call CreatePanel on it. Every helper that
 * returns a String returns an empty string.
 */
public class xuiviewsutils {
	private static xuiviewsutils mostCurrent = new xuiviewsutils();

	/**
	 * Set to true by _initialize and reset to false by _process_globals.
	 */
	public static boolean initialized = false;
	public static B4XViewWrapper.XUI xuiHelper = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public activity_policy _activity_policy = null;
	public activity_settings _activity_settings = null;
	public activity_sharelink _activity_sharelink = null;
	public ffmpegconverter _ffmpegconverter = null;
	public mdlcolor _mdlcolor = null;
	public starter _starter = null;
	public httputils2service _httputils2service = null;

	/**
	 * Always throws, because all members are reached statically.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Fills the gap below the last list item so the list looks filled to its bottom edge; does
	 * nothing when the items already reach the bottom.
	 */
	public static String  _addbottomfiller(anywheresoftware.b4a.BA ba,
                                                   b4a.example3.customlistview _clv,
                                                   int _clr) throws Exception {
		b4a.example3.customlistview._clvitem _p;
		// With an empty list nothing is added.
		if (_clv._getsize()!=0) {
			_p = _clv._getrawlistitem((int) (_clv._getsize()-1));
			if (_p.Offset+_p.Panel.getHeight()<_clv._asview().getHeight()) {
				// Uses processBA when it is present, otherwise the passed ba.
				anywheresoftware.b4a.objects.B4XViewWrapper _filler = xuiHelper.CreatePanel(ba.processBA != null ? ba.processBA : ba,"stub");
				_filler.setColor(_clr);
				// fills the space between the last item and the bottom of the list
				int _h = (int) (_clv._asview().getHeight()-_p.Offset-_p.Panel.getHeight()- anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
				// Only on B4J is the filler made 5 pixels taller.
				if (xuiHelper.getIsB4J())
					_h +=5;
				_filler.SetLayoutAnimated(0,0,0,_clv._asview().getWidth(),_h);
				_clv._add(_filler,"");
				// After the filler is added, one divider size is taken back off the scroll content
				// height.
				_clv._sv.setScrollViewContentHeight((int) (_clv._sv.getScrollViewContentHeight()-_clv._getdividersize()));
			}
		}
		return "";
	}
	/**
	 * Returns a b4ximageview built on a new 100x100 dip panel with no label, no rounding, FIT
	 * resizing, a gray background and square corners.
	 */
	public static b4ximageview  _createimageview(anywheresoftware.b4a.BA ba) throws Exception {
		b4ximageview _iv = new b4ximageview();
		anywheresoftware.b4a.objects.B4XViewWrapper _p;
		_iv._initialize(ba,anywheresoftware.b4a.keywords.Common.Null,"");
		_p = xuiHelper.CreatePanel(ba.processBA != null ? ba.processBA : ba,"");
		_p.SetLayoutAnimated(0,0,0,anywheresoftware.b4a.keywords.Common.DipToCurrent(100),anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
		_iv._designercreateview(_p.getObject(),(anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null))),anywheresoftware.b4a.keywords.Common.createMap(new Object[]{"Round",anywheresoftware.b4a.keywords.Common.False,"ResizeMode","FIT",
				"BackgroundColor",0xffaaaaaa,"CornersRadius",0}));
		return _iv;
	}
	/**
	 * Wraps a new, unsized label as a B4XViewWrapper; the caller must add and size it.
	 */
	public static anywheresoftware.b4a.objects.B4XViewWrapper  _createlabelview(anywheresoftware.b4a.BA ba) throws Exception {
		anywheresoftware.b4a.objects.LabelWrapper _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
		anywheresoftware.b4a.objects.B4XViewWrapper _p;
		_lbl.Initialize(ba,"");
		_p = (anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_lbl.getObject())));
		return _p;
	}
	/**
	 * Only sets the flag; it holds no other state and runs the same on repeated calls.
	 */
	public static String  _initialize(anywheresoftware.b4a.BA ba) throws Exception {
		if (initialized==false) {
			initialized = true;
		}
		return "";
	}
	/**
	 * Calls the view's performHapticFeedback with the constant 1 by reflection, after running
	 * _initialize.
	 */
	public static String  _performhapticfeedback(anywheresoftware.b4a.BA ba,
                                                         anywheresoftware.b4a.objects.B4XViewWrapper _v) throws Exception {
		_initialize(ba);
		anywheresoftware.b4j.object.JavaObject _jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _v.getObject()));
		_jo.RunMethod("performHapticFeedback",new Object[]{1});
		return "";
	}
	public static String  _process_globals() throws Exception {
		initialized = false;
		xuiHelper = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
		return "";
	}
	/**
	 * Passes the float alpha to the view's setAlpha by reflection.
	 */
	public static String  _setviewalpha(anywheresoftware.b4a.BA ba,
                                                anywheresoftware.b4a.objects.B4XViewWrapper _cv,
                                                float _alpha) throws Exception {
		anywheresoftware.b4j.object.JavaObject _joview = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cv.getObject()));
		_joview.RunMethod("setAlpha",new Object[]{_alpha});
		return "";
	}
	/**
	 * The view is cast to ImageView, so it must be one; its gravity is set to FILL after the
	 * bitmap is set.
	 */
	public static String  _setviewbitmap(anywheresoftware.b4a.BA ba,
                                                 anywheresoftware.b4a.objects.B4XViewWrapper _cv,
                                                 anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b) throws Exception {
		anywheresoftware.b4a.objects.ImageViewWrapper _iv;
		_cv.SetBitmap((android.graphics.Bitmap)(_b.getObject()));
		_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_cv.getObject())));
		_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
		return "";
	}
	public static String  _setviewtext(anywheresoftware.b4a.BA ba,
                                               anywheresoftware.b4a.objects.B4XViewWrapper _cv,
                                               Object _text) throws Exception {
		// Converts any object to a CharSequence before setting it as the view text.
		_cv.setText(BA.ObjectToCharSequence(_text));
		return "";
	}

}
