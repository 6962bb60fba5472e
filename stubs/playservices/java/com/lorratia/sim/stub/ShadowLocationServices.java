// Stand-in for Google Play services' location clients (a program on a device, absent under Robolectric):
// the fused location client and the settings client answer from the platform's LocationManager, as the
// device's GPS provider reports. Registered for every run in src/test/resources/robolectric.properties.
package com.lorratia.sim.stub;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class ShadowLocationServices {

    private static final String GPS = LocationManager.GPS_PROVIDER;

    /** Last fix, and updates of the GPS provider handed to each callback as a LocationResult. */
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return client(FusedLocationProviderClient.class, (call, args) -> {
            switch (call) {
                case "getLastLocation[]":
                    return Tasks.forResult(manager.getLastKnownLocation(GPS));
                case "requestLocationUpdates[LocationRequest, LocationCallback, Looper]": {
                    LocationCallback callback = (LocationCallback) args[1];
                    LocationListener listener = location -> callback.onLocationResult(LocationResult.create(List.of(location)));
                    listeners.put(callback, listener);
                    manager.requestLocationUpdates(GPS, ((LocationRequest) args[0]).getIntervalMillis(), 0f, listener,
                            args[2] != null ? (Looper) args[2] : Looper.myLooper());
                    return Tasks.forResult(null);
                }
                case "removeLocationUpdates[LocationCallback]": {
                    LocationListener listener = listeners.remove(args[0]);
                    if (listener != null) manager.removeUpdates(listener);
                    return Tasks.forResult(null);
                }
                default:
                    return null;
            }
        });
    }

    /** Succeeds while the GPS provider is on; else fails as a device does, resolved in the system's location settings. */
    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return client(SettingsClient.class, (call, args) -> {
            if (manager.isProviderEnabled(GPS)) {
                boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                LocationSettingsStates states = new LocationSettingsStates(true, network, false, true, network, false);
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
            }
            PendingIntent settings = PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, settings)));
        });
    }

    private interface Calls {
        /** [call] is the method's name and its parameters' simple names, e.g. "getLastLocation[]". */
        Object answer(String call, Object[] args) throws Exception;
    }

    /** The client interface with only the calls above; any other call is refused. */
    private static <T> T client(Class<T> type, Calls calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String call = method.getName() + Arrays.stream(method.getParameterTypes()).map(Class::getSimpleName).toList();
            Object answer = calls.answer(call, args);
            if (answer == null) throw new UnsupportedOperationException(method.toString());
            return answer;
        }));
    }
}
