// Stand-in for the YouTube player API (no registry serves it; a player is a host program).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * The real enum also lists failure results.
     */
    SUCCESS
}
