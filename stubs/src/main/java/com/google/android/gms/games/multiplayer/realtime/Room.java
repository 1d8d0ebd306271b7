// Stand-in for Play game services' client library: a real-time room.
package com.google.android.gms.games.multiplayer.realtime;

/**
 * This class has no members, unlike the library's Room, which carries the room's ID and
 * participants.
 */
public final class Room
{
}
