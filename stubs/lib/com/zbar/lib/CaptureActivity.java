// Stand-in for the ZBar scanner's com.zbar.lib.CaptureActivity: an empty screen (no camera scan).
package com.zbar.lib;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
