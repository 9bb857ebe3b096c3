/*
 * Stand-in for firebase-iid's InstanceIdResult (not served by any registry): the token of this app
 * instance.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
