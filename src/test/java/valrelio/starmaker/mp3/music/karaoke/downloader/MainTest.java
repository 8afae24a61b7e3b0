/*
 * Checks main's layout: toolbar height for each screen class, the places of the zoom image,
 * download button and preview panel, and how designer layouts scale with the size of the panel
 * they load into. load adds a panel of a given pixel size to main's activity, loads a named layout
 * into it and returns each child's box.
 */
package valrelio.starmaker.mp3.music.karaoke.downloader;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void mainStartsAndLaysOutTabstripmain() {
        main activity = Robolectric.setupActivity(main.class);
        View root = (View) activity._activity.getObject();
        View toolbar = activity.findViewById(R.id.actoolbarlight1);
        View zoom = activity.findViewById(R.id.zoomimageview1);
        View button = activity.findViewById(R.id.btndownloadlink);
        View preview = activity.findViewById(R.id.pnl_showpreview);
        // At the default density of 1, pixels equal dip. The toolbar is 56, the zoom image is
        // centred within 1 px, and the preview starts 56 below the button and reaches the bottom.
        assertEquals(56, toolbar.getHeight());
        assertEquals(root.getWidth() / 2, zoom.getLeft() + zoom.getWidth() / 2, 1);
        assertEquals(button.getBottom() + 56, preview.getTop());
        assertEquals(root.getHeight(), preview.getBottom());
    }

    @Test
    @Config(qualifiers = "w470dp-h320dp-land")
    public void toolbarIs48DipInLandscape() {
        assertEquals(48, Robolectric.setupActivity(main.class).findViewById(R.id.actoolbarlight1).getHeight());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-xhdpi")
    public void toolbarIs64DipOnAScreenOver6And5Inches() {
        main activity = Robolectric.setupActivity(main.class);
        View button = activity.findViewById(R.id.btndownloadlink);
        View preview = activity.findViewById(R.id.pnl_showpreview);
        // At density 2 the 64 dip toolbar is 128 px and the 56 dip gap is 112 px.
        assertEquals(128, activity.findViewById(R.id.actoolbarlight1).getHeight());
        assertEquals(button.getBottom() + 112, preview.getTop());
        assertEquals(((View) activity._activity.getObject()).getHeight(), preview.getBottom());
    }

    /** Loads a layout into a w x h pixel panel on main's activity; gives [x, y, width, height] of each view. */
    private static int[][] load(String name, int w, int h) throws Exception {
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(main.processBA, "");
        main.mostCurrent._activity.AddView((View) panel.getObject(), 0, 0, w, h);
        panel.LoadLayout(name, main.processBA);
        ViewGroup g = (ViewGroup) panel.getObject();
        int[][] boxes = new int[g.getChildCount()][];
        for (int i = 0; i < boxes.length; i++) {
            // Children sit in an AbsoluteLayout, so their params hold x and y directly.
            AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) g.getChildAt(i).getLayoutParams();
            boxes[i] = new int[] {p.x, p.y, p.width, p.height};
        }
        return boxes;
    }

    @Test
    public void nineLayoutsLoadAndScaleUpOnALargerPage() throws Exception {
        Robolectric.setupActivity(main.class);
        String[] names = {"baomatthongtin", "bentraine", "caidatthongtin", "nhacdanhsach", "phimvideolist",
                "searchtemplate", "tablayoutokman", "tabstripmain"};
        // Only tabstripmain has top-level views here, 4; the others load with none.
        for (String name : names) assertEquals(name, name.equals("tabstripmain") ? 4 : 0, load(name, 640, 860).length);
        // 640 x 860 at density 1: factor 1 + 0.3 * (1500 / 750 - 1) = 1.3; imageview1 is 120 x 120 at (100, 155)
        int[] image = load("nothingxml", 640, 860)[0];
        // 120 x 1.3 = 156. 155 x 1.3 = 201.5, truncated to 201. x is the 640 px page's centre,
        // 320, less half of 156.
        assertEquals(156, image[2]);
        assertEquals(201, image[1]);
        assertEquals(320 - 78, image[0]);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void layoutScalesDownOnASmallerPage() throws Exception {
        Robolectric.setupActivity(main.class);
        // 320 x 430 px at density 2 is 160 x 215 dip: factor 1 + 0.3 * (375 / 750 - 1) = 0.85
        int[] image = load("nothingxml", 320, 430)[0];
        // 120 dip x 0.85 = 102 dip, or 204 px. 155 x 0.85 = 131.75 dip, or 263.5 px, truncated to
        // 263. x centres the image on 160 px.
        assertEquals(204, image[2]);
        assertEquals(263, image[1]);
        assertEquals(160 - 102, image[0]);
    }
}
