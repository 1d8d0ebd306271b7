// Stand-in for Play game services' client library: the cloud save listener.
package com.google.android.gms.appstate;

public interface OnStateLoadedListener
{
    void onStateConflict(int a_StateKey, String a_ResolvedVersion, byte[] a_LocalData, byte[] a_ServerData);

    void onStateLoaded(int a_StatusCode, int a_StateKey, byte[] a_LocalData);
}
