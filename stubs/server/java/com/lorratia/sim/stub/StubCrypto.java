// Stand-in for the backend's side of the app's ChCrypto protocol: Base64(iv || AES/CBC ciphertext) with a local key.
package com.lorratia.sim.stub;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class StubCrypto {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final String cypher;
    private final SecretKeySpec key;

    StubCrypto(String cypher, String algorithm, String secretKey) {
        this.cypher = cypher;
        this.key = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), algorithm);
    }

    /** Random 16-byte IV, ciphertext of the UTF-8 text, Base64 of both with no line breaks. */
    String encrypt(String text) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher c = Cipher.getInstance(cypher);
        c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] ct = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + ct.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(ct, 0, out, iv.length, ct.length);
        return Base64.getEncoder().encodeToString(out);
    }

    /** The reverse of encrypt; throws when the text is not in that form. */
    String decrypt(String base64) throws Exception {
        byte[] all = Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
        if (all.length < 32 || all.length % 16 != 0) throw new IllegalArgumentException("not encrypted");
        Cipher c = Cipher.getInstance(cypher);
        c.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
        return new String(c.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    /** Decrypted text, or the text itself when it is not encrypted (tolerated plain bodies). */
    String decryptOrPlain(String text) {
        if (text == null || text.isBlank()) return text == null ? "" : text;
        try {
            return decrypt(text);
        } catch (Exception e) {
            return text;
        }
    }
}
