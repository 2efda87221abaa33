/*
 * Wraps a byte payload parsed from a hex string by ByteUtils or taken from a non-null array, kept
 * and returned as given.
 */
package app.evvidex.encode;

import util.ByteUtils;

import java.util.Objects;

public class EncodedPayload {
	private final byte[] payload;

	public EncodedPayload(String hex) {
		payload = ByteUtils.stringToBytes(hex);
	}

	public byte[] getPayload() {
		return payload;

	}
	public EncodedPayload(final byte[] data){
		Objects.requireNonNull(data, "data can't be null");
		this.payload = data;
	}
}
