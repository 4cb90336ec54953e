/*
 * Immutable description of a video size, bitrate range and frame rate, with a readable toString.
 */
package unnamed;

/** A video size with its bitrate range and frame rate. */
public final class VideoConfig {
    public final long width, height, minBitrate, maxBitrate;
    public final int frameRate;

    public VideoConfig(long width, long height, long minBitrate, long maxBitrate, int frameRate) {
        this.width = width;
        this.height = height;
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        this.frameRate = frameRate;
    }

    @Override
    public String toString() { return width + "x" + height + " " + minBitrate / 1000 + "-" + maxBitrate / 1000 + " kbps " + frameRate + " fps"; }
}
