// Stand-in for a Regalia Wi-Fi device (its provisioning access point), which cannot be had here: it
// listens on 127.0.0.1 on the given port as the device does on its own access point, reads the
// {"type":"routerconfig","message":{"ssid":…,"passwd":…}} the app writes, and, as the real device
// does once it has joined the home network, comes online in the backend replacement's admin
// registry. A config without SSID or password cannot join a secured home network, so the device
// stays offline. It then leaves its access point (closes the connection).
package com.zenlabex.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class RegaliaDevice implements AutoCloseable {
    private final ServerSocket server;
    private final String deviceId;
    private final LuminousBackend backend;
    private volatile JsonObject lastConfig;

    public RegaliaDevice(int port, String deviceId, LuminousBackend backend) throws IOException {
        this.server = new ServerSocket(port, 4, InetAddress.getByName("127.0.0.1"));
        this.deviceId = deviceId;
        this.backend = backend;
        Thread t = new Thread(this::serve, "regalia-device");
        t.setDaemon(true);
        t.start();
    }

    /** The last router config the device read, or null. */
    public JsonObject lastConfig() {
        return lastConfig;
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                JsonReader reader = new JsonReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                JsonObject o = JsonParser.parseReader(reader).getAsJsonObject();
                if (!"routerconfig".equals(o.get("type").getAsString())) continue;
                JsonObject m = o.getAsJsonObject("message");
                lastConfig = m;
                if (!m.get("ssid").getAsString().isEmpty() && !m.get("passwd").getAsString().isEmpty()) {
                    backend.setDevice(deviceId, true, true);
                }
            } catch (Exception e) {
                // a dropped or malformed connection: wait for the next one
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
