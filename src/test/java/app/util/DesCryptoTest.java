/*
 * Checks DesCrypto's decryption against ciphertext made here with the JDK cipher, and checks its
 * eight-character package prefix.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesCryptoTest {

    @Test
    public void decryptsDesCbcBase64AndGivesNullForBadInput() throws Exception {
        // The ciphertext uses the same DES/CBC/PKCS5 settings and key and IV strings that
        // decryptDes is given, and is Base64-encoded without line breaks.
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("key12345".getBytes(), "DES"),
                new IvParameterSpec("iv876543".getBytes()));
        String encoded = Base64.encodeToString(cipher.doFinal("hello chat".getBytes()), Base64.NO_WRAP);

        assertEquals("hello chat", DesCrypto.decryptDes(encoded, "key12345", "iv876543"));
        // A wrong key or a string that is not Base64 yields null instead of an exception.
        assertNull(DesCrypto.decryptDes(encoded, "otherkey", "iv876543"));
        assertNull(DesCrypto.decryptDes("not base64 !", "key12345", "iv876543"));
    }

    @Test
    public void packagePrefixIsTheFirstEightCharacters() {
        Context app = RuntimeEnvironment.getApplication();
        // The test application's package name is cut to its first eight characters.
        assertEquals("com.rall", DesCrypto.getPackagePrefix(app));

        Context shortName = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "a.b";
            }
        };
        // A three-character name is padded to eight: "a.b" is followed by the five characters
        // "G_Cha".
        assertEquals("a.bG_Cha", DesCrypto.getPackagePrefix(shortName));
    }
}
