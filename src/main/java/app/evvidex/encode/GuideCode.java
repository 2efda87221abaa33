/*
 * Supplies the fixed guide values that PacketSequence turns into bytes ahead of the data codes;
 * only the char form exists, and toString prints it as hex.
 */
package app.evvidex.encode;

import com.espressif.iot.esptouch.task.b_2;
import util.ByteUtils;

public class GuideCode implements b_2
{
	public static final int GUIDE_LENGTH = 4;

	/**
	 * Guide codes have no byte form; only b() and toString() are supported.
	 */
	@Override
	public byte[] a()
	{
		throw new RuntimeException("DataCode don't support getBytes()");
	}

	@Override
	public char[] b()
	{
		char[] characters = new char[4];
		// Every call builds a new array holding 0x203, 0x202, 0x201 and 0x200 in that descending
		// order.
		characters[0] = 0x201 + 2;
		characters[1] = 0x200 + 2;
		characters[2] = 0x201;
		characters[3] = 0x200;
		return characters;
	}

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder();
		char[] codes = b();
		for (int i = 0; i < GUIDE_LENGTH; i++)
		{
			String hexString = ByteUtils.charToHex(codes[i]);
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
