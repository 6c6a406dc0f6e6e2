/*
 * Holds fixed buffering thresholds for a video player as shared compile-time constants.
 */
package ir.qualanor.app.utils;

public class VideoPlayerConfig {
    //player buffering params
    public static final int MIN_BUFFER_DURATION = 3000;
    public static final int MAX_BUFFER_DURATION = 5000;
    public static final int MIN_PLAYBACK_START_BUFFER = 1500;
    /**
     * Resuming waits for the full maximum buffer, more than the initial start needs.
     */
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 5000;
}
