// Stand-in for Fabric's kit base class (Fabric is not served by any registry): nothing is sent anywhere.
package io.fabric.sdk.android;

public abstract class Kit {
}
