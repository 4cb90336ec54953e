/*
 * A settings view model whose enabled value is seeded from the crash reporter's flag when it is
 * created. stateLiveData is the same object as enabled, not a copy. The media fields are created
 * with no argument.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** Shared by the settings activity and its pages: the toolbar title, the developer switch and the media values. */
public final class CallSettingsViewModel extends ViewModel {
    public final iq0 title = new iq0("");
    public final iq0 enabled = new iq0(CoreHelper.getCrashReporter().enabled.get());
    public final iq0 stateLiveData = enabled;
    public final iq0 frameRate = new iq0();
    public final iq0 selectedResolution = new iq0();
    public final iq0 bitrate = new iq0();
    public final iq0 quality = new iq0();
    public final iq0 bufferSize = new iq0();
}
