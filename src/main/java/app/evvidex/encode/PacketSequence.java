/*
 * Turns the guide and data codes into per-value byte arrays: the constructor takes the char arrays
 * of GuideCode and DataFrameCode and converts each value with ByteUtils.charToBytes. Both arrays
 * are built once, and a() returns the data arrays and b() the guide arrays without copying.
 */
package app.evvidex.encode;

import com.espressif.iot.esptouch.task.c_2;
import util.ByteUtils;

import java.net.InetAddress;

public class PacketSequence implements c_2
{
	private final byte[][] guideBytes;
	private final byte[][] dataBytes;

	public PacketSequence(byte[] SsidBytes, byte[] bssid, byte[] passwordBytes, InetAddress ip_address, boolean is_unicast)
	{
		char[] tmpGuide = new GuideCode().b();
		guideBytes = new byte[tmpGuide.length][];
		for (int i = 0; i < guideBytes.length; i++)
		{
			char u16 = tmpGuide[i];
			byte[] u16Bytes = ByteUtils.charToBytes(u16);
			guideBytes[i] = u16Bytes;
		}

		char[] tmpData = new DataFrameCode(SsidBytes, bssid, passwordBytes, ip_address, is_unicast).b();
		dataBytes = new byte[tmpData.length][];
		for (int i = 0; i < dataBytes.length; i++)
		{
			char u16 = tmpData[i];
			byte[] u16Bytes = ByteUtils.charToBytes(u16);
			dataBytes[i] = u16Bytes;
		}
	}

	@Override
	public byte[][] a()
	{
		return dataBytes;
	}

	@Override
	public byte[][] b()
	{
		return guideBytes;
	}
}
