// Stand-in for the app runtime (stubs/): the callback of BA.startActivityForResult.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent intent);
}
