// Stand-in for the Encryption library (anywheresoftware.b4a.agraham.encryption), over javax.crypto.
package anywheresoftware.b4a.agraham.encryption;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
	private String transformation;

	public static class KeyGeneratorWrapper {
		private String algorithm;
		private Key key;

		public void Initialize(String algorithm) {
			this.algorithm = algorithm;
		}

		public void KeyFromBytes(byte[] bytes) {
			key = new SecretKeySpec(bytes, algorithm);
		}

		public Key getKey() {
			return key;
		}
	}

	public static class MessageDigestWrapper {
		public byte[] GetMessageDigest(byte[] data, String algorithm) throws GeneralSecurityException {
			return MessageDigest.getInstance(algorithm).digest(data);
		}
	}

	public void Initialize(String transformation) {
		this.transformation = transformation;
	}

	/**
	 * The useIv argument is ignored: the library's Cipher uses its InitialisationVector when useIv
	 * is true, but this stub always initializes with the key alone.
	 */
	public byte[] Encrypt(byte[] data, Key key, boolean useIv) throws GeneralSecurityException {
		return run(Cipher.ENCRYPT_MODE, data, key);
	}

	public byte[] Decrypt(byte[] data, Key key, boolean useIv) throws GeneralSecurityException {
		return run(Cipher.DECRYPT_MODE, data, key);
	}

	private byte[] run(int mode, byte[] data, Key key) throws GeneralSecurityException {
		Cipher c = Cipher.getInstance(transformation);
		c.init(mode, key);
		return c.doFinal(data);
	}
}
