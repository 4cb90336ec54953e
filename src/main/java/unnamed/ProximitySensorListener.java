/*
 * Feeds the call screen's proximityNear state from proximity sensor readings, logging accuracy
 * changes and each change of state.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import ru.ixsarix.rodnayasvyaz3.ui.call.CallActivity;

public final class ProximitySensorListener implements SensorEventListener {
   public final CallActivity activity;

   public ProximitySensorListener(CallActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onAccuracyChanged(Sensor sensor, int accuracy) {
      // Type 8 is Sensor.TYPE_PROXIMITY; other sensors are ignored.
      if (sensor != null && sensor.getType() == 8) {
         String message = "proximity accuracy -> " + accuracy;
         Logger3.info(this.activity.logger, message);
      }
   }

   @Override
   public final void onSensorChanged(SensorEvent event) {
      if (event.sensor.getType() == 8) {
         float[] values = event.values;
         boolean near = false;
         float value = values[0];
         // A reading whose absolute value is at most 4 counts as near: 0 or 4.0 is near, 5.0 is
         // far.
         if (Math.abs(value) <= 4.0F) {
            near = true;
         }
         Boolean nearValue = near;
         int marker = CallActivity.$stable;
         CallActivity activity = this.activity;
         // The state is written and logged only when the near flag differs from the current value,
         // so repeated readings on the same side cause no update; a null current value always
         // counts as different.
         if (!nearValue.equals(activity.getViewModel().proximityNear.getValue())) {
            String message = "proximity value: " + value + " -> near:" + near;
            Logger3.info(activity.logger, message);
            activity.getViewModel().proximityNear.setValue(near);
         }
      }
   }
}
