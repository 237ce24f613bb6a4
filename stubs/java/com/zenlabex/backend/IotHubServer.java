/*
 * Stand-in for Azure IoT Hub, the cloud service with which the app registers Zelio inverters and to which it sends
 * their stats, which can't be had here: a plain server on the JDK's HTTPS server (127.0.0.1 only) that answers the
 * part of the hub's REST API the app uses and nothing more. It does not command devices.
 */
package com.zenlabex.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The hub's device registry (GET and PUT /devices/{id}, as iot-service-client's RegistryManager calls them, signed
 * with the key of the owner policy "iothubowner") and device-to-cloud messages (POST /devices/{id}/messages/events,
 * signed with the device's own key). It keeps the registered devices with their keys and hands every message on to
 * a listener, as the hub routes messages to the backend. Its TLS key is iothub/iothub.p12 on the class path, a
 * self-signed certificate for 127.0.0.1; {@link #trustStore()} writes a trust store holding that certificate, for
 * the javax.net.ssl.trustStore setting of the JVM that calls it.
 */
public final class IotHubServer {
    /** Receives each device-to-cloud message. */
    public interface Listener {
        void message(String deviceId, String body);
    }

    private static final String POLICY = "iothubowner";
    private static final char[] STORE_PASSWORD = "iothub".toCharArray();
    private static final Pattern DEVICE = Pattern.compile("/devices/([^/]+)(/messages/events)?/?");

    private final String policyKey = newKey();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, List<String>> messages = new LinkedHashMap<>();
    private Listener listener;
    private HttpsServer server;
    private ExecutorService executor;

    /**
     * Starts a hub on 127.0.0.1:port. The service client takes no port in a HostName (it must match
     * [a-zA-Z0-9_.-]+) and calls https on 443, so that is the port it can reach (binding it needs the
     * right to bind ports below 1024).
     */
    public static IotHubServer start(int port, Listener listener) throws IOException, GeneralSecurityException {
        IotHubServer hub = new IotHubServer();
        hub.listener = listener;
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore(), STORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        hub.server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        hub.server.setHttpsConfigurator(new HttpsConfigurator(tls));
        hub.executor = Executors.newFixedThreadPool(2);
        hub.server.setExecutor(hub.executor);
        hub.server.createContext("/", hub::serve);
        hub.server.start();
        System.out.println("[IotHubServer] listening on " + hub.getHostName());
        return hub;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The HostName of the connection strings: 127.0.0.1, with ":port" when that is not 443. */
    public String getHostName() {
        int port = server.getAddress().getPort();
        return port == 443 ? "127.0.0.1" : "127.0.0.1:" + port;
    }

    /** The owner policy's connection string, the one the app registers devices with. */
    public String getConnectionString() {
        return "HostName=" + getHostName() + ";SharedAccessKeyName=" + POLICY + ";SharedAccessKey=" + policyKey;
    }

    /** Writes a PKCS12 trust store (password "iothub") holding the hub's certificate; returns its path. */
    public static String trustStore() throws IOException, GeneralSecurityException {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("iothub", keyStore().getCertificate("iothub"));
        File file = File.createTempFile("iothub-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trust.store(out, STORE_PASSWORD);
        }
        return file.getAbsolutePath();
    }

    public synchronized List<String> deviceIds() {
        return new ArrayList<>(devices.keySet());
    }

    /** The messages a device has sent, oldest first. */
    public synchronized List<String> messages(String deviceId) {
        return new ArrayList<>(messages.getOrDefault(deviceId, new ArrayList<>()));
    }

    private static KeyStore keyStore() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = IotHubServer.class.getResourceAsStream("/iothub/iothub.p12")) {
            if (in == null) throw new IOException("iothub/iothub.p12 is not on the class path");
            store.load(in, STORE_PASSWORD);
        }
        return store;
    }

    private static String newKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return Base64.getEncoder().encodeToString(key);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        String body;
        try {
            byte[] request = ex.getRequestBody().readAllBytes();
            Matcher m = DEVICE.matcher(ex.getRequestURI().getPath());
            if (!m.matches()) {
                status = 404;
                body = error("IotHubNotFound", "no such path");
            } else {
                String id = m.group(1);
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                synchronized (this) {
                    if (m.group(2) != null && "POST".equals(ex.getRequestMethod())) {
                        JsonObject device = devices.get(id);
                        if (device == null) {
                            status = 404;
                            body = error("DeviceNotFound", "device " + id + " is not registered");
                        } else if (!signed(auth, getHostName() + "/devices/" + id, null, key(device, "primaryKey"), key(device, "secondaryKey"))) {
                            status = 401;
                            body = error("IotHubUnauthorizedAccess", "unauthorized");
                        } else {
                            String text = new String(request, StandardCharsets.UTF_8);
                            messages.computeIfAbsent(id, k -> new ArrayList<>()).add(text);
                            if (listener != null) listener.message(id, text);
                            status = 204;
                            body = null;
                        }
                    } else if (m.group(2) != null || !signed(auth, getHostName(), POLICY, policyKey, null)) {
                        status = m.group(2) != null ? 405 : 401;
                        body = error("IotHubUnauthorizedAccess", "unauthorized");
                    } else if ("GET".equals(ex.getRequestMethod())) {
                        JsonObject device = devices.get(id);
                        status = device == null ? 404 : 200;
                        body = device == null ? error("DeviceNotFound", "device " + id + " is not registered") : device.toString();
                    } else if ("PUT".equals(ex.getRequestMethod())) {
                        if (devices.containsKey(id) && ex.getRequestHeaders().getFirst("If-Match") == null) {
                            status = 409;
                            body = error("DeviceAlreadyExists", "device " + id + " is already registered");
                        } else {
                            JsonObject device = register(id, JsonParser.parseString(new String(request, StandardCharsets.UTF_8)).getAsJsonObject());
                            status = 200;
                            body = device.toString();
                        }
                    } else {
                        status = 405;
                        body = error("MethodNotAllowed", ex.getRequestMethod());
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            body = error("ArgumentInvalid", String.valueOf(e.getMessage()));
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (body != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("[IotHubServer] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status);
    }

    /** Keeps the device as sent, with keys made here where it brought none, and the hub's own fields. */
    private JsonObject register(String id, JsonObject device) {
        device.addProperty("deviceId", id);
        JsonObject auth = device.has("authentication") && device.get("authentication").isJsonObject()
                ? device.getAsJsonObject("authentication") : new JsonObject();
        JsonObject sas = auth.has("symmetricKey") && auth.get("symmetricKey").isJsonObject()
                ? auth.getAsJsonObject("symmetricKey") : new JsonObject();
        for (String name : new String[]{"primaryKey", "secondaryKey"}) {
            if (!sas.has(name) || sas.get(name).isJsonNull() || sas.get(name).getAsString().isEmpty()) sas.addProperty(name, newKey());
        }
        auth.addProperty("type", "sas");
        auth.add("symmetricKey", sas);
        device.add("authentication", auth);
        device.addProperty("generationId", String.valueOf(System.nanoTime()));
        device.addProperty("etag", Base64.getEncoder().encodeToString(String.valueOf(devices.size() + 1).getBytes(StandardCharsets.UTF_8)));
        device.addProperty("status", "enabled");
        device.addProperty("connectionState", "Disconnected");
        devices.put(id, device);
        return device;
    }

    private static String key(JsonObject device, String name) {
        return device.getAsJsonObject("authentication").getAsJsonObject("symmetricKey").get(name).getAsString();
    }

    /** A shared access signature for the resource, made with one of the keys and not expired. */
    private static boolean signed(String header, String resource, String policy, String key, String otherKey) {
        if (header == null || !header.startsWith("SharedAccessSignature ")) return false;
        Map<String, String> token = new LinkedHashMap<>();
        for (String part : header.substring("SharedAccessSignature ".length()).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) token.put(part.substring(0, eq), part.substring(eq + 1));
        }
        String sr = token.get("sr"), sig = token.get("sig"), se = token.get("se");
        if (sr == null || sig == null || se == null) return false;
        if (!URLDecoder.decode(sr, StandardCharsets.UTF_8).equalsIgnoreCase(resource)) return false;
        if (policy != null && !policy.equals(token.get("skn"))) return false;
        try {
            if (Long.parseLong(se) * 1000 < System.currentTimeMillis()) return false;
        } catch (NumberFormatException e) {
            return false;
        }
        String given = URLDecoder.decode(sig, StandardCharsets.UTF_8);
        return given.equals(sign(key, sr + "\n" + se)) || (otherKey != null && given.equals(sign(otherKey, sr + "\n" + se)));
    }

    static String sign(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.getDecoder().decode(key), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", "ErrorCode:" + code + ";" + message);
        o.addProperty("ExceptionMessage", "");
        return o.toString();
    }
}
