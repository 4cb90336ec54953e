/*
 * Callback interface that receives a new EmojiCompatCallback value through onChanged.
 */
package unnamed;

public interface Listener {
	void onChanged(EmojiCompatCallback value);
}
