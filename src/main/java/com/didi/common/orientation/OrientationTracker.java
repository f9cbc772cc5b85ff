package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.ServiceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton: the first listener added starts both the orientation events and the
 * sensor, and removing the last one stops them.
 */
public class OrientationTracker extends OrientationEventListener implements SensorEventListener {

    private int displayRotation;
    private float smoothedAzimuth;

    private Context context = null;
    private List<OrientationCallback> listeners = new ArrayList<>();

    private static OrientationTracker instance = null;

    /**
     * Keeps the application context so the singleton does not hold an Activity; getInstance is not
     * synchronized.
     */
    public static OrientationTracker getInstance(Context context) {
        if (null == instance) {
            instance = new OrientationTracker(context.getApplicationContext());
        }

        return instance;
    }

    private OrientationTracker(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    public void stop() {
        listeners.clear();
        try{
            disable();
            SensorManager sensorMgr = (SensorManager) ServiceUtils.getSystemService(context, Context.SENSOR_SERVICE);
            List<Sensor> sensorList  = sensorMgr.getSensorList(Sensor.TYPE_ORIENTATION);
            if (!sensorList.isEmpty()) {
                sensorMgr.unregisterListener(this);
            }
        } catch (Exception e) {
        }
        // After stop the context is null and the singleton is released, so a later getInstance
        // creates a fresh tracker.
        context = null;
        instance = null;
    }

    public void addListener(OrientationCallback listener) {
        // Duplicates are ignored, so each listener receives each update once.
        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
        // Only the transition from zero to one listener registers; later additions reuse the
        // running sensor.
        if (listeners.size() == 1) {
            try {
                /*
                 * Register listener on start, unregister on stop
                 */
                enable();
                SensorManager sensorMgr = (SensorManager) ServiceUtils.getSystemService(context, Context.SENSOR_SERVICE);
                List<Sensor> sensorList  = sensorMgr.getSensorList(Sensor.TYPE_ORIENTATION);
                if (!sensorList.isEmpty()) {
                    sensorMgr.registerListener(this, sensorList.get(0), SensorManager.SENSOR_DELAY_UI);
                }
            } catch (Exception e) {
            }

        }
    }

    public void removeListener(OrientationCallback listener) {
        if (!listeners.contains(listener)) {
            return;
        }

        listeners.remove(listener);
        // Unregisters only after the last listener is gone.
        if (listeners.isEmpty()) {
            try {
                disable();
                SensorManager sensorMgr = (SensorManager) ServiceUtils.getSystemService(context, Context.SENSOR_SERVICE);
                List<Sensor> sensorList  = sensorMgr.getSensorList(Sensor.TYPE_ORIENTATION);
                if (!sensorList.isEmpty()) {
                    sensorMgr.unregisterListener(this);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();

        if (type == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0];
            float pitch = event.values[1];
            float roll = event.values[2];

            // An azimuth of exactly 0 is dropped as a reading with no data.
            if (azimuth == 0) {
                return;
            }

            // A jump over 30 degrees, such as 350 to 10, resets the smoothing instead of averaging
            // to a wrong 180.
            if (Math.abs(smoothedAzimuth - azimuth) > 30) {
                smoothedAzimuth = azimuth;
                return;
            }

            // Halfway blend: previous 100 and new 110 give 105.
            smoothedAzimuth = (azimuth + smoothedAzimuth) / 2;
            // The display-rotation correction applies only to the reported angle, not to the smoothing state
            float angle = smoothedAzimuth;

            boolean isVertical = true;

            try {
                // 获取屏幕方向
                Configuration configuration = context.getResources().getConfiguration();
                int orientation = configuration.orientation;
                isVertical = (orientation != Configuration.ORIENTATION_LANDSCAPE);
            } catch (Exception e) {
                isVertical = true;
            }

            // Last device rotation from onOrientationChanged, in degrees 0 to 359.
            int dRotate = displayRotation;

            // #1  检测设备方向方向-横屏的时候需要处理这里的角度，让车头始终相对看着上面
            try {
                if (!isVertical) {
                     // In landscape the heading is rotated back so the vehicle's nose still points
                     // up; 90 with a rotation of 90 gives (90 + 270) % 360 = 0.
                     if (dRotate > 45 && dRotate <= 135) {
                        angle = (angle + 270) % 360;
                    }  else if (dRotate > 135 && dRotate <= 225) {
                        angle = (angle + 180) % 360;
                    } else if (dRotate > 225 && dRotate < 315) {
                        angle = (angle + 90) % 360;
                    }
                }

                // Iterates over a copy so a callback can add or remove listeners without breaking
                // the loop.
                List<OrientationCallback> tmpListeners = new ArrayList<OrientationCallback>();
                tmpListeners.addAll(listeners);

                for (OrientationCallback listener : tmpListeners) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onAngleChanged(angle, pitch, roll);
                }
            } catch (OutOfMemoryError e) {
            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Negative values mean an unknown orientation, such as the device lying flat, and keep the
        // last known rotation.
        if (orientation >= 0) {
            displayRotation = orientation;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

}
