// Stand-in for the Azure IoT device SDK's DeviceClient (iot-device-client 1.17.0), in place of that jar: the served
// client speaks MQTT to <HostName>:8883 and trusts only the certificate roots built into it, so it can reach no hub
// but Azure's own, and the IoT Hub stand-in on this machine (com.zenlabex.backend.IotHubServer) can't be one.
// This plain client sends each event as the hub's HTTPS device API takes it (POST /devices/{id}/messages/events,
// signed with the device's key), trusting what the JVM trusts (javax.net.ssl.trustStore), whatever protocol it is
// given. It receives no cloud-to-device messages: the message callback is kept, and the hub stand-in sends none.
package com.microsoft.azure.sdk.iot.device;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class DeviceClient {
    private final String hostName;
    private final String deviceId;
    private final String key;
    private ExecutorService sender;
    private MessageCallback messageCallback;
    private Object messageCallbackContext;

    /** connString: "HostName=...;DeviceId=...;SharedAccessKey=..." as the hub's registry gives it. */
    public DeviceClient(String connString, IotHubClientProtocol protocol) throws URISyntaxException {
        if (connString == null || connString.isEmpty()) throw new IllegalArgumentException("connection string cannot be null or empty");
        if (protocol == null) throw new IllegalArgumentException("protocol cannot be null");
        Map<String, String> values = new HashMap<>();
        for (String pair : connString.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        hostName = values.get("HostName");
        deviceId = values.get("DeviceId");
        key = values.get("SharedAccessKey");
        if (hostName == null || deviceId == null || key == null) {
            throw new IllegalArgumentException("connection string needs HostName, DeviceId and SharedAccessKey");
        }
        new java.net.URI("https://" + hostName + "/"); // a malformed host fails here, as in the served client
    }

    /** Opens the connection: a TLS handshake with the hub, which fails with an IOException when it can't be reached. */
    public void open() throws IOException {
        int colon = hostName.indexOf(':');
        String host = colon < 0 ? hostName : hostName.substring(0, colon);
        int port = colon < 0 ? 443 : Integer.parseInt(hostName.substring(colon + 1));
        try (SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket(host, port)) {
            socket.startHandshake();
        }
        if (sender == null) sender = Executors.newSingleThreadExecutor();
    }

    public void closeNow() throws IOException {
        if (sender != null) sender.shutdownNow();
        sender = null;
    }

    public DeviceClient setMessageCallback(MessageCallback callback, Object context) {
        messageCallback = callback;
        messageCallbackContext = context;
        return this;
    }

    /** Sends the message on the client's own thread; the callback then gets the hub's answer. */
    public void sendEventAsync(Message message, IotHubEventCallback callback, Object callbackContext) {
        if (message == null) throw new IllegalArgumentException("Cannot send message 'null'.");
        if (sender == null) throw new IllegalStateException("Cannot send event from a client that is closed.");
        sender.execute(() -> {
            IotHubStatusCode status;
            try {
                status = IotHubStatusCode.getIotHubStatusCode(post(message.getBytes()));
            } catch (IOException e) {
                status = IotHubStatusCode.ERROR;
            }
            if (callback != null) callback.execute(status, callbackContext);
        });
    }

    private int post(byte[] body) throws IOException {
        URL url = new URL("https://" + hostName + "/devices/" + URLEncoder.encode(deviceId, "UTF-8")
                + "/messages/events?api-version=2016-11-14");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Authorization", sasToken());
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    private String sasToken() throws IOException {
        String resource = URLEncoder.encode((hostName + "/devices/" + deviceId).toLowerCase(), "UTF-8");
        long expiry = System.currentTimeMillis() / 1000 + 3600;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.getDecoder().decode(key), "HmacSHA256"));
            String signature = Base64.getEncoder().encodeToString(
                    mac.doFinal((resource + "\n" + expiry).getBytes(StandardCharsets.UTF_8)));
            return "SharedAccessSignature sr=" + resource + "&sig=" + URLEncoder.encode(signature, "UTF-8") + "&se=" + expiry;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("cannot sign with the device key", e);
        }
    }
}
