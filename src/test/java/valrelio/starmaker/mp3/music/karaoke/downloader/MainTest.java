package valrelio.starmaker.mp3.music.karaoke.downloader;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(56, toolbar.getHeight());
        assertEquals(root.getWidth() / 2, zoom.getLeft() + zoom.getWidth() / 2, 1);
        assertEquals(button.getBottom() + 56, preview.getTop());
        assertEquals(root.getHeight(), preview.getBottom());
    }
}
