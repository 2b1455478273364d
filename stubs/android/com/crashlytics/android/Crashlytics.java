// Stand-in for the Crashlytics kit (not served by any registry): crash reports go nowhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
