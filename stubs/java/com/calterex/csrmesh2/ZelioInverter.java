// Part of the stand-in for com.calterex.csrmesh2 (the vendor's CSRmesh-based BLE mesh library): the one mesh
// device in radio range, a Luminous Zelio inverter. It is no part of the real library; MeshService hands it
// what goes out over the air and it answers the way the inverter does: it advertises as a mesh bridge
// (short name "Zelio-i"), joins the network when associated, answers Config GET_INFO and Group requests,
// and answers each Data model frame AA <port> 00 <value> FF with a reply frame
// <EC mains on | CC mains off> <port> b1..b7 <alert bits>, or acts on a setting / test command.
// Its state (mains, battery, load, settings, power-cut history, battery-health test) is plain fields that
// change as a real inverter's would; time is the Android uptime clock.
package com.calterex.csrmesh2;

import android.os.Bundle;
import android.os.ParcelUuid;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class ZelioInverter {
    public static final String SHORT_NAME = "Zelio-i";
    /** Appearance the inverter advertises (24 bits, sent least significant byte first). */
    public static final int APPEARANCE = 0x00C154;
    /** Supported models: bit positions of the MODEL_LOW word (power 19, battery 21, data 23). */
    private static final long MODEL_LOW = (1L << 19) | (1L << 21) | (1L << 23);
    private static final int GROUPS_PER_MODEL = 4;
    private static final long HEALTH_TEST_MS = 60000L;

    private static ZelioInverter inRange = new ZelioInverter("C4:7F:51:0A:12:9E");

    /** The inverter in radio range of the phone. */
    public static synchronized ZelioInverter inRange() {
        return inRange;
    }

    /** Puts a fresh, unassociated inverter with the given Bluetooth address in range. */
    public static synchronized ZelioInverter install(String macAddress) {
        inRange = new ZelioInverter(macAddress);
        return inRange;
    }

    private final String macAddress;
    private final UUID uuid;
    private final byte[] resetKey = new byte[16];
    public boolean advertising = true;
    private int deviceId;

    // what it measures and runs
    public boolean mainsOn = true;
    public double inputVoltage = 230.0;
    public int batteryCharge = 100;
    public int batteryAh = 150;
    /** Remaining battery health in percent of the rated capacity; below 60 the test says "check battery". */
    public int batteryHealth = 90;
    public int loadWatts = 300;
    public int model = 1100;
    /** 0 tubular, 1 flat plate, 2 SMF. */
    public int chargingProfile = 0;
    /** 0 eco, 1 UPS. */
    public int ecoOrUps = 1;
    public boolean mcbTripped, wrongOutput, shortCircuit, overHeating;
    /** Power cuts of the 15 days before today: index 0 is yesterday. */
    public final int[] powerCutCount = new int[15];
    public final int[] powerCutMinutes = new int[15];

    // settings iControl changes
    public boolean switchedOn = true;
    public boolean holidayMode;
    public boolean highPowerMode;
    /** 0 normal, 1 to 3 from more backup towards more performance. */
    public int voltageReference;

    // battery health test: status 0 disabled, 1 enabled, 2 started by the app; result 0 none, 1 running,
    // 2 good, 3 load current low, 4 check battery, 5 aborted
    private int testStatus = 1;
    private int testResult;
    private long testStartedAt = -1;

    private ZelioInverter(String macAddress) {
        this.macAddress = macAddress;
        this.uuid = UUID.nameUUIDFromBytes(("zelio-i/" + macAddress).getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < resetKey.length; i++) resetKey[i] = (byte) (uuid.getLeastSignificantBits() >> (i % 8 * 8));
    }

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isAssociated() {
        return deviceId != 0;
    }

    public int getDeviceId() {
        return deviceId;
    }

    /** An inverter already paired earlier, under mesh device id deviceId. */
    public ZelioInverter associatedAs(int deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /** 31-bit hash of the device UUID, as carried in UUIDHASH31. */
    int uuidHash() {
        return (int) ((uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits()) & 0x7FFFFFFF);
    }

    /** The LE advertising record: flags, the CSRmesh service UUID 0xFEF1 and the short name. */
    byte[] advert() {
        byte[] name = SHORT_NAME.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[3 + 4 + 2 + name.length];
        byte[] head = {2, 0x01, 0x06, 3, 0x03, (byte) 0xF1, (byte) 0xFE, (byte) (name.length + 1), 0x08};
        System.arraycopy(head, 0, record, 0, head.length);
        System.arraycopy(name, 0, record, head.length, name.length);
        return record;
    }

    /** The unassociated device's discovery adverts: 101 (UUID) and 100 (appearance). */
    void announce(MeshService mesh) {
        if (!advertising || isAssociated()) return;
        Bundle found = new Bundle();
        found.putParcelable("UUID", new ParcelUuid(uuid));
        found.putInt("UUIDHASH31", uuidHash());
        found.putInt("RSSI", -58);
        found.putInt("TTL", 0);
        mesh.post(101, found);
        Bundle looks = new Bundle();
        looks.putByteArray("APPEARANCE", new byte[]{(byte) APPEARANCE, (byte) (APPEARANCE >> 8), (byte) (APPEARANCE >> 16)});
        looks.putString("SHORTNAME", SHORT_NAME);
        looks.putInt("UUIDHASH31", uuidHash());
        mesh.post(100, looks);
    }

    /** A request MeshService sent over the mesh; answers go back through mesh. */
    void onRequest(MeshService mesh, int requestId, String name, int toDevice, Bundle args) {
        if (!advertising) return;
        if ("ASSOCIATE_DEVICE".equals(name)) {
            if (isAssociated() || args.getInt("UUIDHASH31") != uuidHash()) return;
            for (int progress = 25; progress <= 100; progress += 25) {
                Bundle step = new Bundle();
                step.putInt("_ Association progress", progress);
                mesh.answer(requestId, 216, step);
            }
            int wanted = args.getInt("DeviceId");
            deviceId = wanted > 0x8000 ? wanted : 0x8001 + Math.max(wanted, 0);
            Bundle done = from();
            done.putInt("UUIDHASH31", uuidHash());
            done.putByteArray("EXTRA_RESET_KEY", resetKey.clone());
            mesh.answer(requestId, 102, done);
            return;
        }
        // device id 0 is the mesh broadcast address: every associated device takes it
        if (!isAssociated() || (toDevice != deviceId && toDevice != 0)) return;
        switch (name) {
            case "CONFIG_GET_INFO": {
                int info = args.getInt("Info");
                Bundle reply = from();
                reply.putInt("Info", info);
                reply.putLong("Information", information(DeviceInfo.values()[info]));
                mesh.answer(requestId, 209, reply);
                break;
            }
            case "GROUP_GET_NUMBER_OF_MODEL_GROUPIDS": {
                int modelNo = args.getInt("Model");
                Bundle reply = from();
                reply.putInt("Model", modelNo);
                reply.putInt("NumGroups", modelNo < 64 && (MODEL_LOW & (1L << modelNo)) != 0 ? GROUPS_PER_MODEL : 0);
                mesh.answer(requestId, 203, reply);
                break;
            }
            case "CONFIG_RESET_DEVICE":
            case "RESET_DEVICE":
                deviceId = 0;
                break;
            case "DATA_SEND": {
                byte[] reply = onFrame(args.getByteArray("DatagramOctets"));
                if (reply != null) {
                    Bundle block = from();
                    block.putByteArray("DatagramOctets", reply);
                    mesh.post(214, block);
                }
                break;
            }
            default:
                break;
        }
    }

    private Bundle from() {
        Bundle b = new Bundle();
        b.putInt("DeviceIdSrc", deviceId);
        return b;
    }

    private long information(DeviceInfo info) {
        switch (info) {
            case UUID_LOW:
                return uuid.getLeastSignificantBits();
            case UUID_HIGH:
                return uuid.getMostSignificantBits();
            case MODEL_LOW:
                return MODEL_LOW;
            case APPEARANCE:
                return APPEARANCE;
            case VID_PID_VERSION:
                return model;
            default:
                return 0;
        }
    }

    /** Acts on one frame AA port 00 value FF; returns the reply frame, or null when none is sent. */
    synchronized byte[] onFrame(byte[] frame) {
        if (frame == null || frame.length < 5 || (frame[0] & 0xFF) != 0xAA || (frame[4] & 0xFF) != 0xFF) return null;
        int port = frame[1] & 0xFF;
        int value = frame[3] & 0xFF;
        updateTest();
        switch (port) {
            case 0: {
                int backup = backupMinutes();
                int current = (int) Math.round(dischargingAmps() * 100);
                int volts = (int) Math.round(frameBatteryVolts() * 100);
                return reply(port, batteryCharge, backup >> 8, backup, current >> 8, current, volts >> 8, volts);
            }
            case 1: {
                int volts = mainsOn ? (int) Math.round(inputVoltage * 10) : 0;
                int toCharge = chargeMinutes();
                return reply(port, volts >> 8, volts, toCharge >> 8, toCharge, batteryCharge >> 8, batteryCharge, 0);
            }
            case 2:
                return reply(port, switchedOn ? 1 : 2, holidayMode ? 2 : 1, highPowerMode ? 1 : 2, voltageReference, 0, 0, 0);
            case 3: {
                int amps = (int) Math.round(chargingAmps() * 100);
                int volts = (int) Math.round(frameBatteryVolts() * 100);
                return reply(port, amps >> 8, amps, volts >> 8, volts, model == 1700 ? 0xA5 : 0x4D, chargingProfile, ecoOrUps);
            }
            case 4: {
                String[] parts = macAddress.split(":");
                int[] b = new int[6];
                for (int i = 0; i < 6; i++) b[i] = Integer.parseInt(parts[i], 16);
                return reply(port, b[0], b[1], b[2], b[3], b[4], b[5], 0);
            }
            case 8:
            case 9:
            case 10:
            case 11:
            case 12: {
                int day = (port - 8) * 3;
                return reply(port, powerCutCount[day], powerCutMinutes[day] / 6, powerCutCount[day + 1], powerCutMinutes[day + 1] / 6,
                        powerCutCount[day + 2], powerCutMinutes[day + 2] / 6, 0);
            }
            case 13:
                return reply(port, 0, 0, 0, 0, testStatus, testResult, 0);
            case 20:
            case 21:
                switchedOn = port == 20;
                return null;
            case 22:
            case 23:
                holidayMode = port == 22;
                return null;
            case 24:
                voltageReference = value >= 1 && value <= 3 ? value : 0;
                return null;
            case 25:
                highPowerMode = value == 1;
                return null;
            case 26:
                if (value == 1 && testResult != 1) {
                    testStatus = 2;
                    testStartedAt = SystemClock.uptimeMillis();
                    testResult = mainsOn && batteryCharge >= 100 ? 1 : 5;
                }
                return null;
            default:
                return null;
        }
    }

    /** Moves a running battery-health test on: aborted if mains fail, else judged once it has run long enough. */
    private void updateTest() {
        if (testResult != 1) return;
        if (!mainsOn) {
            testResult = 5;
        } else if (SystemClock.uptimeMillis() - testStartedAt >= HEALTH_TEST_MS) {
            testResult = dischargingLoadAmps() < 2.0 ? 3 : batteryHealth < 60 ? 4 : 2;
        } else {
            return;
        }
        testStatus = 1;
    }

    private byte[] reply(int port, int... values) {
        byte[] b = new byte[10];
        b[0] = (byte) (mainsOn ? 0xEC : 0xCC);
        b[1] = (byte) port;
        for (int i = 0; i < 7; i++) b[2 + i] = (byte) values[i];
        b[9] = alertBits();
        return b;
    }

    /** Bits, most significant first: mains ok, MCB tripped, no power cut, wrong output, short circuit, overload, low battery, over-heating. */
    private byte alertBits() {
        boolean overload = loadWatts > ratedWatts() && switchedOn;
        boolean lowBattery = batteryCharge <= 20;
        boolean[] bits = {mainsOn, mcbTripped, mainsOn, wrongOutput, shortCircuit, overload, lowBattery, overHeating};
        int v = 0;
        for (boolean bit : bits) v = (v << 1) | (bit ? 1 : 0);
        return (byte) v;
    }

    private int ratedWatts() {
        return model == 1700 ? 1200 : 720;
    }

    private double nominalVolts() {
        return model == 1700 ? 24.0 : 12.0;
    }

    private double batteryVolts() {
        double cell = mainsOn ? 13.2 + 0.01 * batteryCharge : 11.4 + 0.014 * batteryCharge;
        return cell * nominalVolts() / 12.0;
    }

    /** The frames carry the voltage of a 12 V block: a 1700's 24 V battery is sent halved. */
    private double frameBatteryVolts() {
        return model == 1700 ? batteryVolts() / 2 : batteryVolts();
    }

    private double dischargingLoadAmps() {
        return switchedOn ? loadWatts / batteryVolts() : 0;
    }

    private double dischargingAmps() {
        return mainsOn ? 0 : dischargingLoadAmps();
    }

    private double chargingAmps() {
        if (!mainsOn) return 0;
        return batteryCharge < 100 ? batteryAh / 10.0 : 0.5;
    }

    private int chargeMinutes() {
        if (!mainsOn || batteryCharge >= 100) return 0;
        return (int) Math.round((100 - batteryCharge) / 100.0 * batteryAh / chargingAmps() * 60);
    }

    private int backupMinutes() {
        double watts = switchedOn ? loadWatts : 0;
        if (watts <= 0) return 0xFFFF;
        double minutes = batteryAh * nominalVolts() * batteryCharge / 100.0 * batteryHealth / 100.0 / watts * 60;
        return (int) Math.min(0xFFFF, Math.round(minutes));
    }
}
