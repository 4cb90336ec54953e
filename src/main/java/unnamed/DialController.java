/*
 * Builds an EmojiMetadataRepo whose dispatcher is a TaggedDispatcher over the given target with
 * byte 12, fills its loader and two new LinkedHashSets, attaches this controller and keeps the
 * repo in binding; onToggle does nothing.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class DialController extends BaseController {
    public final EmojiMetadataRepo binding;

    public DialController(DispatchTarget target) {
        TaggedDispatcher taggedDispatcher = new TaggedDispatcher(target, (byte) 12);
        EmojiMetadataRepo emojiMetadataRepo = new EmojiMetadataRepo();
        emojiMetadataRepo.dispatcher = taggedDispatcher;
        emojiMetadataRepo.loader = new StateLoader();
        new LinkedHashSet();
        emojiMetadataRepo.listeners = new LinkedHashSet();
        emojiMetadataRepo.content = new LinkedHashSet();
        // attach runs only after all four fields are set, so the repo already has its dispatcher,
        // loader and sets when it receives this controller.
        emojiMetadataRepo.attach(this);
        this.binding = emojiMetadataRepo;
    }

    @Override
    public final void onToggle(boolean enabled) {
    }
}
