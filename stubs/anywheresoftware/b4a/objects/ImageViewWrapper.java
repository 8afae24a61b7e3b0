// Stand-in for the app runtime's image view (stubs/).
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ConcreteViewWrapper {

    /** FILL stretches the image to the view's bounds; any other gravity centres it. */
    public void setGravity(int gravity) {
        ((ImageView) getObject()).setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
    }
}
