// Stand-in for Play game services' client library: a multiplayer invitation.
package com.google.android.gms.games.multiplayer;

/**
 * This class has no members, unlike the library's Invitation, which carries the invitation's
 * details.
 */
public final class Invitation
{
}
