// Stand-in for the app runtime (stubs/): only its bitmap wrapper is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap);
        }
    }
}
