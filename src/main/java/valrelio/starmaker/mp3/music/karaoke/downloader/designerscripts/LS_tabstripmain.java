/*
 * Scales every view by a rate of 0.3, then sets the toolbar height from screen size and
 * orientation, centres zoomimageview1, and places pnl_showpreview 56dip below btndownloadlink,
 * stretching it to the given height. The later steps read sizes after scaling, so they must come
 * after scaleAll.
 */
package valrelio.starmaker.mp3.music.karaoke.downloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tabstripmain
{
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
    {
         LayoutBuilder.setScaleRate(0.3);
         LayoutBuilder.scaleAll(views);

		//if screen size > 6.5 then
		if ((LayoutBuilder.getScreenSize() > 6.500))
		 { 
			//Height(actoolbarlight1) = 64dip
			views.get("actoolbarlight1").vw.setHeight((int)(64.0d * scale));
		//else if (IsPortrait) then
		} else if (LayoutBuilder.isPortrait()){ 
		//Height(actoolbarlight1) = 56dip
		views.get("actoolbarlight1").vw.setHeight((int)(56.0d * scale));
		//else
		} else {
		//Height(actoolbarlight1) = 48dip
		views.get("actoolbarlight1").vw.setHeight((int)(48.0d * scale));

		//end if
		};

		//X(zoomimageview1) = 0.5 * width - Width(zoomimageview1) / 2
		views.get("zoomimageview1").vw.setLeft((int)((0.5d * (double)(width) - (views.get("zoomimageview1").vw.getWidth() / 2))));

		//Top(pnl_showpreview) = Top(btndownloadlink) + Height(btndownloadlink) + 56dip
		views.get("pnl_showpreview").vw.setTop((int)((views.get("btndownloadlink").vw.getTop() + views.get("btndownloadlink").vw.getHeight() + 56.0d * scale)));

		//Height(pnl_showpreview) = height - (Top(btndownloadlink) + Height(btndownloadlink) + 56dip)
		views.get("pnl_showpreview").vw.setHeight((int)((height - (views.get("btndownloadlink").vw.getTop() + views.get("btndownloadlink").vw.getHeight() + 56.0d * scale))));
    }
}
