// Stand-in for an outside image view library (stubs/): an ImageView filling the base panel, set up from the
// designer props Round, ResizeMode, BackgroundColor and CornersRadius.
package valrelio.starmaker.mp3.music.karaoke.downloader;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview {
    public B4XViewWrapper _mbase;
    public B4XViewWrapper _iv;
    public boolean _round;
    public String _resizemode = "";
    public int _mbackgroundcolor;
    public int _cornersradius;
    private BA ba;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        return "";
    }

    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View) base);
        _round = BA.ObjectToBoolean(props.Get("Round"));
        _resizemode = BA.ObjectToString(props.Get("ResizeMode"));
        _mbackgroundcolor = (int) BA.ObjectToLongNumber(props.Get("BackgroundColor"));
        _cornersradius = Common.DipToCurrent((int) BA.ObjectToNumber(props.Get("CornersRadius")));
        GradientDrawable background = new GradientDrawable();
        background.setColor(_mbackgroundcolor);
        background.setShape(_round ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        background.setCornerRadius(_cornersradius);
        _mbase.getObject().setBackground(background);
        _mbase.getObject().setClipToOutline(true);
        ImageView image = new ImageView(ba.context);
        switch (_resizemode) {
            case "FILL": image.setScaleType(ImageView.ScaleType.FIT_XY); break;
            case "FILL_NO_DISTORTIONS": image.setScaleType(ImageView.ScaleType.CENTER_CROP); break;
            case "NONE": image.setScaleType(ImageView.ScaleType.CENTER); break;
            // Any other mode, FILL_WIDTH and FILL_HEIGHT among them, falls back to FIT_CENTER in
            // this stub, while the library sizes the image to the view's width or height for those
            // two.
            default: image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        _iv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), image);
        ((AbsoluteLayout) base).addView(image, new AbsoluteLayout.LayoutParams(_mbase.getWidth(), _mbase.getHeight(), 0, 0));
        return "";
    }
}
