/*
 * Computes the SHA-1 fingerprint of this app's own signing certificate and compares it with an
 * expected value. Both constructors compute sha1 at once through computeSignature. That method
 * reads the package's first signature from PackageManager, parses it as an X.509 certificate and
 * hashes its encoded form, and toHex formats the digest. verify compares that result with
 * expectedSha1, which is given to the constructor or to setExpectedSha1 before verify is called.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureChecker {

    public Context context;
    public String sha1 = null;
    public String expectedSha1 = null; //期望的签名 SHA-1 值
    public static final String TAG = "SignCheck";

    public SignatureChecker(Context context) {
        this.context = context;
        sha1 = computeSignature();
    }


    public SignatureChecker(Context context, String expectedSha1) {
        this.context = context;
        this.expectedSha1 = expectedSha1;
        sha1 = computeSignature();
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so only the last two digits are kept. For
     * example, -128 gives "ffffff80" and becomes "80", while 10 gives "a" and becomes "0A". Bytes
     * {10, -128} produce "0A:80".
     */
    public final String toHex(byte[] bytes) {
        final StringBuilder hexString = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String b = Integer.toHexString(bytes[i]);
            int len = b.length();
            if (len == 1) b = "0" + b;
            if (len > 2) b = b.substring(len - 2, len);
            hexString.append(b.toUpperCase());
            if (i < bytes.length - 1) hexString.append(':');
        }
        return hexString.toString();
    }

    /**
     * 校验当前签名是否与期望值一致。
     *
     * @return true 表示签名一致；false 表示不一致或未配置期望值。
     */
    public boolean verify() {
        // Comparison is exact after trimming, so the expected value must use the same uppercase,
        // colon-separated form that toHex produces. With no expected value it logs and returns
        // false.
        if (expectedSha1 != null){
            sha1 = sha1.trim();
            expectedSha1 = expectedSha1.trim();
            if (sha1.equals(expectedSha1)){
                return true;
            }
        } else {
            Log.e(TAG, "未给定真实的签名 SHA-1 值");
        }
        return false;
    }

    public String computeSignature() {
        PackageInfo pi = null;
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        try {
            pi = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the first signer's certificate is fingerprinted.
        Signature signature = pi.signatures[0];
        byte[] cert = signature.toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The digest covers the whole encoded certificate, giving the 20-byte SHA-1 that toHex
            // turns into 20 colon-separated pairs.
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = toHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    public String getExpectedSha1() {
        return expectedSha1;
    }

    public void setExpectedSha1(String expectedSha1) {
        this.expectedSha1 = expectedSha1;
    }
}
