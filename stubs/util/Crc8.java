// Stand-in for the ESP-Touch library's CRC-8, under the name the encoder (app/evvidex/encode) calls.
package util;

/** CRC-8 with the reflected polynomial 0x8C (CRC-8/MAXIM), initial value 0. */
public final class Crc8 {
    private int crc;

    public void update(int b) {
        int data = (b ^ crc) & 0xff;
        for (int i = 0; i < 8; i++) {
            data = (data & 1) != 0 ? (data >>> 1) ^ 0x8c : data >>> 1;
        }
        crc = data;
    }

    public void updateBytes(byte[] bytes) {
        for (byte b : bytes) {
            update(b);
        }
    }

    public long getValue() {
        return crc & 0xff;
    }

    public void reset() {
        crc = 0;
    }
}
