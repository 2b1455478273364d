// Stand-in for Firebase Instance ID's result (Google's push service can't be reached here).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
