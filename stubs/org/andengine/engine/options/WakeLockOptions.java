/* Stand-in for AndEngine's WakeLockOptions: the window flags that keep the screen on. */
package org.andengine.engine.options;

import android.view.WindowManager;

public enum WakeLockOptions {
    SCREEN_ON(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    public final int mWindowFlags;

    WakeLockOptions(final int pWindowFlags) {
        mWindowFlags = pWindowFlags;
    }
}
