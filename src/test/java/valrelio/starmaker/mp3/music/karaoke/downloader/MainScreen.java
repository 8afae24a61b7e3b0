/*
 * Starts main, prints its content view tree with each view's bounds and saves a picture of the
 * whole window as target/main.png. NATIVE graphics mode makes the drawing produce real pixels.
 */
package valrelio.starmaker.mp3.music.karaoke.downloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command (see README): starts main, prints its screen's views with their bounds, writes target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreen {

    @Test
    public void start() throws Exception {
        main activity = Robolectric.setupActivity(main.class);
        View root = activity.getWindow().getDecorView();
        print((View) activity._activity.getObject(), "");
        // The picture covers the whole decor view, while the printed tree starts at main's
        // activity panel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Prints class, resource name (empty without an id) and [left,top widthxheight] relative to
     * the parent, then recurses two spaces deeper.
     */
    private static void print(View v, String indent) {
        String name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        System.out.println(indent + v.getClass().getSimpleName() + " " + name + " [" + v.getLeft() + "," + v.getTop()
                + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
