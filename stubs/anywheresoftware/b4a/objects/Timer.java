// Stand-in for the app runtime's timer (stubs/): while enabled it raises <eventName>_tick on the main looper.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BA ba;
    private String tickSub;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!enabled) return;
            handler.postDelayed(this, interval);
            // Ticks arrive even while paused; B4A's timer skips them while its activity is paused.
            ba.raiseEvent(Timer.this, tickSub);
        }
    };

    public void Initialize(BA ba, String eventName, long intervalMs) {
        this.ba = ba;
        this.tickSub = eventName + "_tick";
        this.interval = intervalMs;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        handler.removeCallbacks(tick);
        if (enabled) handler.postDelayed(tick, interval);
    }
}
