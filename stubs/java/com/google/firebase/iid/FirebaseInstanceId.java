// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID). No Firebase server is
// reachable here, so the instance id and its push token are made on the device from secure random bytes
// and kept for the life of the process until deleteInstanceId() drops them; the next request makes a
// new pair.
package com.google.firebase.iid;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final SecureRandom random = new SecureRandom();
    private String id;
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String currentId;
        final String currentToken;
        synchronized (this) {
            if (token == null) {
                id = randomString(8);
                token = id + ":" + randomString(105);
            }
            currentId = id;
            currentToken = token;
        }
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        source.setResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return currentId;
            }

            @Override
            public String getToken() {
                return currentToken;
            }
        });
        return source.getTask();
    }

    public synchronized void deleteInstanceId() throws IOException {
        id = null;
        token = null;
    }

    private String randomString(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
