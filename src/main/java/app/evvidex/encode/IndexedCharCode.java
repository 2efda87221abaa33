/*
 * Packs one data value into the six bytes that DataFrameCode concatenates: the constructor splits
 * the value and a CRC8 of value then index into two parts each, and a() interleaves them with
 * fixed marker bytes. The char form b() throws.
 */
package app.evvidex.encode;

import com.espressif.iot.esptouch.task.b_2;
import util.ByteUtils;
import util.Crc8;

/**
 * Encodes one character together with its index and a CRC8 over both into six bytes.
 */
public class IndexedCharCode implements b_2
{
	public static final int LENGTH = 6;
	private final byte index;
	private final byte charHi;
	private final byte charLo;
	private final byte dataHi;
	private final byte dataLo;
	private static final int INDEX_MAX = 127;

	/**
	 * @param character
	 *            The character to be encoded
	 * @param index
	 *            The index
	 */
	public IndexedCharCode(char character, int index)
	{
		// Indexes above 127 are refused because the index is kept in a single byte.
		if (index > INDEX_MAX)
		{
			throw new RuntimeException("index > INDEX_MAX");
		}

		byte[] charBytes = ByteUtils.splitToBytes(character);
		charLo = charBytes[0];
		charHi = charBytes[1];
		Crc8 crc8 = new Crc8();
		// The CRC input is the value as one byte followed by the index, so a different index
		// changes the check bytes.
		crc8.update(ByteUtils.charToByte(character));
		crc8.update(index);
		char crc8Value = (char) crc8.getValue();
		byte[] crc8Bytes = ByteUtils.splitToBytes(crc8Value);
		dataLo = crc8Bytes[0];
		dataHi = crc8Bytes[1];
		this.index = (byte) index;
	}

	@Override
	public byte[] a()
	{
		byte index0 = 0;
		byte index1 = 1;
		byte index2 = index;
		byte index3 = 0;
		byte index4 = ByteUtils.combineToByte(dataLo, charLo);
		byte index5 = ByteUtils.combineToByte(dataHi, charHi);

		// Order is 0, dataLo with charLo, 1, index, 0, dataHi with charHi; DataFrameCode.b() reads
		// these in two-byte pairs, so reordering changes every value sent.
		byte[] result = { index0, index4, index1, index2, index3, index5 };
		return result;
	}

	@Override
	public char[] b()
	{
		throw new RuntimeException("DataCode don't support getU8s()");
	}

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder();
		byte[] codes = a();
		for (int i = 0; i < LENGTH; i++)
		{
			String hexString = ByteUtils.byteToHex(codes[i]);
			result.append("0x");
			if (hexString.length() == 1)
			{
				result.append("0");
			}
			result.append(hexString);
			result.append(" ");
		}
		return result.toString();
	}
}
