package app.evvidex.encode;

import com.espressif.iot.esptouch.task.b_2;
import util.ByteUtils;
import util.Crc8;

import java.net.InetAddress;
import java.util.LinkedList;

/**
 * Data codes in order: total length, password length, CRC8 of ssid, CRC8 of
 * bssid, XOR checksum, IP address, password and (for unicast only) ssid. The
 * bssid codes are interleaved at every fourth position after the header.
 */
public class DataFrameCode implements b_2
{
	private static final int HEADER_SIZE = 5;
	private static final int OFFSET = 40;
	// use LinkedList to manipulate the order of codes
	private final LinkedList<IndexedCharCode> codes;

	public DataFrameCode(byte[] ssid, byte[] bssid, byte[] password, InetAddress apIP, boolean unicast)
	{
		// The total counts the header, IP, password and ssid even when ssid codes are not sent.
		// Example: ssid 4, IPv4 4, password 8 gives 4+4+5+8 = 21.
		char totalLength = (char) (ssid.length + apIP.getAddress().length + HEADER_SIZE + password.length);
		char pwdLength = (char) password.length;
		Crc8 crc = new Crc8();
		crc.updateBytes(ssid);
		char ssidCrc = (char) crc.getValue();
		crc.reset();
		crc.updateBytes(bssid);
		char bssidCrc = (char) crc.getValue();
		char ssidLength = (char) ssid.length;
		char countCrc = 0;

		// Bssid indexes start after the ssid for unicast. For broadcast they take the ssid's
		// place. With the numbers above that is 21 for unicast and 17 for broadcast.
		char ssidOffset = totalLength;
		if (!unicast)
		{
			ssidOffset -= ssidLength;
		}
		
		codes = new LinkedList<IndexedCharCode>();
		codes.add(new IndexedCharCode(totalLength, 0));
		codes.add(new IndexedCharCode(pwdLength, 1));
		codes.add(new IndexedCharCode(ssidCrc, 2));
		codes.add(new IndexedCharCode(bssidCrc, 3));

		countCrc ^= totalLength;
		countCrc ^= pwdLength;
		countCrc ^= ssidCrc;
		countCrc ^= bssidCrc;

		byte[] apIPAddrs = apIP.getAddress();
		int dataIndex = HEADER_SIZE;
		for (int i = 0; i < apIPAddrs.length; i++, dataIndex++)
		{
			char apIPAddr = ByteUtils.toUnsignedChar(apIPAddrs[i]);// need use unsigned int
			// The XOR checksum covers the header, IP, password and every ssid byte, including ssid
			// bytes that are never sent.
			countCrc ^= apIPAddr;
			codes.add(new IndexedCharCode(apIPAddr, dataIndex));// index=dataIndex
		}
		for (int i = 0; i < password.length; i++, dataIndex++)
		{
			char pwdChar = ByteUtils.toUnsignedChar(password[i]);// need use unsigned int
			countCrc ^= pwdChar;
			codes.add(new IndexedCharCode(pwdChar, dataIndex));
		}

		for (int i = 0; i < ssid.length; i++, dataIndex++)
		{
			char ssidChar = ByteUtils.toUnsignedChar(ssid[i]);// need use unsigned int
			countCrc ^= ssidChar;
			if (unicast)
			{
				codes.add(new IndexedCharCode(ssidChar, dataIndex));
			}
		}

		// The checksum can only be added once every byte has been XORed. List position 4 places it
		// straight after the four header codes.
		codes.add(4, new IndexedCharCode(countCrc, 4));

		// bssid codes are inserted at every fourth position after the header
		for (int i = 0, tmpIndex = 5; i < bssid.length; i++, tmpIndex += 4)
		{
			char bssidChar = ByteUtils.toUnsignedChar(bssid[i]);// need use unsigned int
			// IndexedCharCode throws above 127, so ssidOffset plus the bssid length must stay at
			// or below 127.
			IndexedCharCode indexedCharCode = new IndexedCharCode(bssidChar, ssidOffset + i);
			// Each insert lengthens the list. Positions 5, 9, 13… therefore leave three data codes
			// between bssid codes until the list runs out, and after that they are appended.
			if (tmpIndex >= codes.size())
			{
				codes.add(indexedCharCode);
			} else
			{
				codes.add(tmpIndex, indexedCharCode);
			}
		}
	}

	@Override
	public byte[] a()
	{
		byte[] res = new byte[codes.size() * IndexedCharCode.LENGTH];
		int index = 0;
		for (IndexedCharCode code : codes)
		{
			for (byte b : code.a())
			{
				res[index++] = b;
			}
		}
		return res;
	}

	@Override
	public char[] b()
	{
		byte[] res = a();
		char[] r = new char[res.length / 2];
		for (int i = 0; i < r.length; i++)
		{
			// Each byte pair becomes one char plus 40. A six-byte code yields three chars, and the
			// array length is always even.
			r[i] = (char) (ByteUtils.combineToChar(res[i * 2], res[i * 2 + 1]) + OFFSET);
		}
		return r;
	}

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder();
		byte[] codes = a();
		for (byte code : codes)
		{
			String hexString = ByteUtils.byteToHex(code);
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
