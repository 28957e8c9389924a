/*
 * Decrypts Base64 text with DES in CBC mode with PKCS5 padding, and builds an eight-character
 * prefix from the package name.
 */
package app.util;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCrypto {

    public static String decryptDes(String encodedCipherB64,
                             String desKey,
                             String desIv) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The key and IV are the strings' bytes in the platform default charset. DES needs
            // eight bytes for each, so other lengths make init throw, and null is returned.
            IvParameterSpec iv = new IvParameterSpec(desIv.getBytes());
            SecretKeySpec key = new SecretKeySpec(desKey.getBytes(), "DES");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] plain = cipher.doFinal(Base64.decode(encodedCipherB64, Base64.NO_WRAP));
            return new String(plain);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPackagePrefix(Context context) {
        String packageName = context.getPackageName();
        // Short names are padded with a fixed suffix so that substring stays in range. For
        // example, a five-character name keeps all five characters plus the first three of the
        // suffix.
        if (packageName.length() < 8) packageName += "G_ChatGPT5";
        return packageName.substring(0, 8);
    }

}
