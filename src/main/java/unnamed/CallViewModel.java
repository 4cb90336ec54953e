/*
 * Keeps the call screen's state in one ViewModel, so CallActivity and its fragments read and write
 * the same observable holders and the values outlive configuration changes. Every field is final,
 * so there is one holder per value for the ViewModel's whole lifetime.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of the call screen, shared by CallActivity and its fragments. */
public final class CallViewModel extends ViewModel {
    public final iq0 timeout = new iq0();
    public final iq0 isVideo = new iq0();
    public final iq0 action = new iq0();
    public final iq0 call = new iq0();
    public final iq0 pushInfo = new iq0();
    public final iq0 isIncoming = new iq0();
    public final iq0 remoteSource = new iq0();
    public final iq0 contact = new iq0();
    public final iq0 avatar = new iq0();
    public final iq0 isPip = new iq0();
    public final iq0 rotationLive = new iq0();
    public final iq0 dialing = new iq0();
    public final iq0 proximityNear = new iq0();
    public final iq0 displayMode = new iq0();
    /**
     * Unlike the other fields, this one is a plain MutableLiveData of text.
     */
    public final MutableLiveData<String> statusText = new MutableLiveData<>();
}
