package unnamed;

import ru.ixsarix.rodnayasvyaz3.ui.call.CallAudioFragment;

/**
 * action 0 receives the picture-in-picture flag. Any other action receives an Integer rotation
 * that is ignored, and the flag is then read from the view model.
 */
public final class CallAudioCallback implements Step {
   public final byte action;
   public final CallAudioFragment fragment;

   public CallAudioCallback(CallAudioFragment callAudioFragment, byte action) {
      this.action = action;
      this.fragment = callAudioFragment;
   }

   @Override
   public final Object invoke(Object p1) {
      byte action = this.action;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      CallAudioFragment fragment = this.fragment;
      switch (action) {
         case 0:
            Boolean isPip = (Boolean) p1;
            // The layout is reapplied before updateInfoLayout, so the info layout is set on the
            // new layout.
            if (fragment.refreshLayoutOnOrientationChange()) {
               fragment.applyLayout();
            }

            isPip.getClass();
            fragment.updateInfoLayout(isPip);
            break;
         default:
            Integer value = (Integer) p1;
            if (fragment.refreshLayoutOnOrientationChange()) {
               fragment.applyLayout();
               // Comparing with TRUE treats a null isPip value as not in picture-in-picture.
               fragment.updateInfoLayout(Checks.areEqual(fragment.getViewModel().isPip.getValue(), Boolean.TRUE));
            } else {
               fragment.updateInfoLayout(Checks.areEqual(fragment.getViewModel().isPip.getValue(), Boolean.TRUE));
            }
      }

      return unit;
   }
}
