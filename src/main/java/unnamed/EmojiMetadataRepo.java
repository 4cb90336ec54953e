/*
 * An untyped holder whose fields are grouped by use; each constructor fills one group and leaves
 * every other field null, so a reader must know which use made the instance.
 */
package unnamed;

/**
 * Holder shared by several uses: a screen's views (web page: root, errorText, progressBar,
 * webView; code entry: progressBar, confirmButton, codeEdit, messageView), font metadata
 * (typeface, metadata) and a tracked session set (entries, target, listeners, queue).
 */
public final class EmojiMetadataRepo {
    public Object root;
    public Object errorText;
    public Object progressBar;
    public Object webView;
    public Object content;
    public Object confirmButton;
    public Object codeEdit;
    public Object messageView;
    public Object loadData;
    public Object typeface;
    public Object metadata;
    public Object dispatcher;
    public Object loader;
    public Object listeners;
    public Object entries;
    public Object target;
    public Object queue;

    /**
     * Leaves every field null, for uses that assign fields one by one.
     */
    public EmojiMetadataRepo() {
    }

    public EmojiMetadataRepo(Object root, Object errorText, Object progressBar, Object webView) {
        this.root = root;
        this.errorText = errorText;
        this.progressBar = progressBar;
        // The page's menu reads the web view as its content.
        this.webView = this.content = webView;
    }

    /**
     * Fills only the font group.
     */
    public EmojiMetadataRepo(Object typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    /** Hands the holder to the object it serves. */
    public final void attach(Object target) {
        // Replaces any earlier target; no other field changes.
        this.target = target;
    }
}
