/*
 * A callback pair that receives the loaded repository on success or the error on failure.
 */
package unnamed;

/** Told when the emoji metadata has loaded or failed to load. */
public interface CallCodes {
    void onLoaded(EmojiMetadataRepo repo);

    void onFailed(Throwable error);
}
