/*
 * Turns raw device orientation into a rotation index of 0 to 3 and passes changes to the call
 * screen. When the index differs from the activity's current rotation, it is stored in the
 * activity, in the VoIP engine's selectedCameraIndex and in the view model's rotationLive. The
 * picture-in-picture parameters are then refreshed. Readings that do not change the index cause no
 * work.
 */
package unnamed;

import android.view.OrientationEventListener;

import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;

public final class CallOrientationListener extends OrientationEventListener {
   public final CallActivity activity;

   public CallOrientationListener(CallActivity activity) {
      super(activity);
      this.activity = activity;
   }

   @Override
   public final void onOrientationChanged(int orientation) {
      // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device is lying
      // flat, and it is ignored.
      if (orientation != -1) {
         int rotation = 0;
         // Degrees map to an index as follows: [45,136) gives 3, [136,226) gives 2, [226,316)
         // gives 1, and everything else gives 0. For example, 100 gives 3, 200 gives 2, 300 gives
         // 1 and 320 gives 0. The 135 lower bound below never applies, because 135 is already
         // caught by the first range.
         if (45 <= orientation && orientation < 316) {
            boolean inRange;
            if (45 <= orientation && orientation < 136) {
               inRange = true;
            } else {
               inRange = false;
            }

            if (!inRange) {
               if (135 <= orientation && orientation < 226) {
                  inRange = true;
               } else {
                  inRange = false;
               }

               if (inRange) {
                  rotation = 2;
               } else {
                  rotation = 1;
               }
            } else {
               rotation = 3;
            }
         }

         CallActivity activity = this.activity;
         if (rotation != activity.rotation) {
            activity.rotation = rotation;
            Logger3 logger = activity.logger;
            String message = Strings.format(orientation, "physical orientation changed: ", rotation, " rot:");
            Logger3.debug(logger, message);
            VoipEngine voipCore = activity.voipCore;
            // If voipCore has not been initialized, this throws rather than dropping the rotation.
            if (voipCore == null) {
               Intrinsics.throwUninitializedPropertyAccessException("voipCore");
               throw null;
            }

            voipCore.selectedCameraIndex = rotation;
            activity.getViewModel().rotationLive.setValue(rotation);
            activity.updatePipParams();
         }
      }

   }
}
