package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Ignores accuracy changes and sensor readings, so registering it changes no app state.
 */
public final class SensorNoOpListener implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // The sensor type is read but no action is taken on it
        sensorEvent.sensor.getType();
    }
}
