// Stand-in for the Azure IoT device SDK's Message (iot-device-client); see DeviceClient for why.
package com.microsoft.azure.sdk.iot.device;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A message body, kept as bytes. */
public class Message {
    public static final Charset DEFAULT_IOTHUB_MESSAGE_CHARSET = StandardCharsets.UTF_8;

    private final byte[] body;

    public Message(String body) {
        if (body == null) throw new IllegalArgumentException("Message body cannot be 'null'.");
        this.body = body.getBytes(DEFAULT_IOTHUB_MESSAGE_CHARSET);
    }

    public byte[] getBytes() {
        return body.clone();
    }
}
