// Stand-in for the IM SDK's ByteEncoder (not in the project): a CRC32 checksum of the bytes.
package cn.zensaro.network.codec;

import java.util.zip.CRC32;

public class ByteEncoder {

    public static long encode(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }
}
