/*
 * Converts Google Play Games objects into json-simple JSONObjects, with one ToJSON overload per
 * type copying getters into named keys. Every overload returns a new object, empty when its
 * argument is null, so callers never get null back. The Achievement and LeaderboardScore overloads
 * call the Player overload to nest player data. Image Uris are reduced to their path string, and
 * an absent image omits its key rather than storing null.
 */
package com.almetec;

import android.net.Uri;

import com.google.android.gms.games.Game;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.SubmitScoreResult;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public final class JSONHelper
{
	/**
	 * The unchecked warning is suppressed here and on each overload because json-simple's
	 * JSONObject is a raw Map, so every put is an unchecked call.
	 */
	@SuppressWarnings("unchecked")
	public static final JSONObject ToJSON( final Achievement a_Achievement )
	{
		final JSONObject tJSONObject = new JSONObject();

		if ( a_Achievement != null )
		{
			tJSONObject.put( "achievementId", a_Achievement.getAchievementId() );
			tJSONObject.put( "description", a_Achievement.getDescription() );
			// Step fields are written only for incremental achievements, so any other achievement
			// type gives JSON with no currentSteps or totalSteps keys.
			if ( a_Achievement.getType() == Achievement.TYPE_INCREMENTAL )
			{
				tJSONObject.put( "currentSteps", a_Achievement.getCurrentSteps() );
				tJSONObject.put( "formattedCurrentSteps", a_Achievement.getFormattedCurrentSteps() );
				tJSONObject.put( "totalSteps", a_Achievement.getTotalSteps() );
				tJSONObject.put( "formattedTotalSteps", a_Achievement.getFormattedTotalSteps() );
			}
			tJSONObject.put( "lastUpdatedTimestamp", a_Achievement.getLastUpdatedTimestamp() );
			tJSONObject.put( "name", a_Achievement.getName() );
			tJSONObject.put( "state", a_Achievement.getState() );
			tJSONObject.put( "type", a_Achievement.getType() );
			Uri tRevealedImageUri = a_Achievement.getRevealedImageUri();
			if ( tRevealedImageUri != null )
			{
				tJSONObject.put( "revealedImagePath", tRevealedImageUri.getPath() );
			}
			Uri tUnlockedImageUri = a_Achievement.getUnlockedImageUri();
			if ( tUnlockedImageUri != null )
			{
				tJSONObject.put( "unlockedImagePath", tUnlockedImageUri.getPath() );
			}

			Player tPlayer = a_Achievement.getPlayer();
			if ( tPlayer != null )
			{
				// Nested through the Player overload; the "player" key is left out entirely when
				// the achievement has no player.
				tJSONObject.put( "player", JSONHelper.ToJSON(tPlayer) );
			}
		}

		return tJSONObject;
	}

	@SuppressWarnings("unchecked")
	public static final JSONObject ToJSON( final SubmitScoreResult a_SubmitScoreResult )
	{
		JSONObject tJSONObject = new JSONObject();
		if ( a_SubmitScoreResult != null )
		{
			tJSONObject.put( "leaderboardId", a_SubmitScoreResult.getLeaderboardId() );
			tJSONObject.put( "playerId", a_SubmitScoreResult.getPlayerId() );
			tJSONObject.put( "statusCode", a_SubmitScoreResult.getStatusCode() );

			JSONArray tScoreResultsCollection = new JSONArray();

	        // Asks for the result at indices 0, 1 and 2 and skips any that are null, so the array
	        // holds zero to three wrappers. For example, results at 0 and 2 only give two entries
	        // tagged timeSpan 0 and timeSpan 2.
	        for (int tTimeSpan = 0; tTimeSpan < 3; tTimeSpan++) {
	            SubmitScoreResult.Result tResult = a_SubmitScoreResult.getScoreResult(tTimeSpan);
	            if (tResult != null) {
	            	JSONObject tResultWrapper = new JSONObject();
	            	tResultWrapper.put("timeSpan", tTimeSpan);

	            	JSONObject tResultSerialized = new JSONObject();
	            	tResultSerialized.put("formattedScore", tResult.formattedScore);
	            	tResultSerialized.put("newBest", tResult.newBest);
	            	tResultSerialized.put("rawScore", tResult.rawScore);

	            	tResultWrapper.put("result", tResultSerialized);

	            	tScoreResultsCollection.add(tResultWrapper);
	            }
	        }

	        // The array is put even when empty, so every non-null SubmitScoreResult produces a
	        // scoreResultsCollection key.
	        tJSONObject.put("scoreResultsCollection", tScoreResultsCollection);
		}

		return tJSONObject;
	}

	@SuppressWarnings("unchecked")
	public static final JSONObject ToJSON( final Game a_Game )
	{
		JSONObject tJSONObject = new JSONObject();

		if ( a_Game != null )
		{
			tJSONObject.put( "achievementCount", a_Game.getAchievementTotalCount() );
			tJSONObject.put( "applicationId", a_Game.getApplicationId() );
			tJSONObject.put( "description", a_Game.getDescription() );
			tJSONObject.put( "developerName", a_Game.getDeveloperName() );
			tJSONObject.put( "displayName", a_Game.getDisplayName() );
			Uri tFeaturedImageUri = a_Game.getFeaturedImageUri();
			if ( tFeaturedImageUri != null )
			{
				tJSONObject.put( "featuredImagePath", tFeaturedImageUri.getPath() );
			}
			Uri tHiResImageUri = a_Game.getHiResImageUri();
			if ( tHiResImageUri != null )
			{
				tJSONObject.put( "hiResImagePath", tHiResImageUri.getPath() );
			}
			Uri tIconImageUri = a_Game.getIconImageUri();
			if ( tIconImageUri != null )
			{
				tJSONObject.put( "iconImagePath", tIconImageUri.getPath() );
			}
			tJSONObject.put( "leaderboardsCount", a_Game.getLeaderboardCount() );
			tJSONObject.put( "primaryCategory", a_Game.getPrimaryCategory() );
			tJSONObject.put( "secondaryCategory", a_Game.getSecondaryCategory() );
			tJSONObject.put( "isPlayEnabled", a_Game.isPlayEnabledGame() );
		}
		
		return tJSONObject;
	}

	@SuppressWarnings("unchecked")
	public static final JSONObject ToJSON( final Player a_Player )
	{
		JSONObject tJSONObject = new JSONObject();

		if ( a_Player != null )
		{
			tJSONObject.put( "playerId", a_Player.getPlayerId() );
			tJSONObject.put( "displayName", a_Player.getDisplayName() );
			tJSONObject.put( "timestamp", a_Player.getRetrievedTimestamp() );
			// Image keys are gated on hasHiResImage and hasIconImage rather than on a null Uri
			// check, so each path appears only when the player reports having that image.
			if ( a_Player.hasHiResImage() )
			{
				tJSONObject.put( "hiResPath", a_Player.getHiResImageUri().getPath() );
			}
			if ( a_Player.hasIconImage() )
			{
				tJSONObject.put( "iconPath", a_Player.getIconImageUri().getPath() );
			}
		}

		return tJSONObject;
	}

	@SuppressWarnings("unchecked")
	public static final JSONObject ToJSON( final LeaderboardScore a_Score )
	{
		JSONObject tJSONObject = new JSONObject();

		if ( a_Score != null )
		{
			// Both the numeric and display forms of rank and score are copied side by side under
			// separate keys.
			tJSONObject.put( "rank", a_Score.getRank() );
			tJSONObject.put( "displayRank", a_Score.getDisplayRank() );
			tJSONObject.put( "rawScore", a_Score.getRawScore() );
			tJSONObject.put( "displayScore", a_Score.getDisplayScore() );
			tJSONObject.put( "timestampMillis", a_Score.getTimestampMillis() );

			if ( a_Score.getScoreHolder() != null )
			{
				// getScoreHolder is called twice, once for the null check and once for the value
				// passed to the Player overload.
				tJSONObject.put( "scoreHolder", JSONHelper.ToJSON(a_Score.getScoreHolder()) );
			}
		}

		return tJSONObject;
	}

	@SuppressWarnings("unchecked")
	public static final JSONObject ToJSON( final Leaderboard a_Leaderboard )
	{
		JSONObject tJSONObject = new JSONObject();

		if ( a_Leaderboard != null )
		{
			tJSONObject.put( "leaderboardId", a_Leaderboard.getLeaderboardId() );
			tJSONObject.put( "displayName", a_Leaderboard.getDisplayName() );
			tJSONObject.put( "scoreOrder", a_Leaderboard.getScoreOrder() );

			Uri tIconImageUri = a_Leaderboard.getIconImageUri();
			if ( tIconImageUri != null )
			{
				// Only the icon path is kept as image data, so a leaderboard without an icon gives
				// JSON with just its id, display name and score order.
				tJSONObject.put( "iconImagePath", tIconImageUri.getPath() );
			}
		}

		return tJSONObject;
	}
}
