// Stand-in for the push token that Google Play services gives Firebase Cloud Messaging on a device (absent
// under Robolectric): this installation's registration token, a random id made once and kept in the app's
// files. Registered for every run in src/test/resources/robolectric.properties.
package com.lorratia.sim.stub;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    @Implementation
    protected Task<String> getToken() {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fcm_token");
        try {
            if (!file.exists()) Files.writeString(file.toPath(), UUID.randomUUID().toString());
            return Tasks.forResult(Files.readString(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
