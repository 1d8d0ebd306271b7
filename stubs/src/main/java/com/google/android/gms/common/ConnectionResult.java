// Stand-in for Play game services' client library: why a connection failed (here, always that nobody is signed in).
package com.google.android.gms.common;

public final class ConnectionResult
{
}
