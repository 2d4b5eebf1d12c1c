/*
 * Stand-in for the cloud video-upload SDK the app bundles: builds the upload signature, the
 * Base64 of HMAC-SHA1(secretKey, query) followed by the query itself.
 */
package app.upload;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * build() joins secretId, timestamp, an expiry of timestamp plus expireSeconds, and nonce into the
 * query; the setters only store values, and an unset secretKey throws a NullPointerException.
 */
public class UploadSignatureBuilder {

    private String secretId;
    private String secretKey;
    private long timestamp;
    private int nonce;
    private int expireSeconds;

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setNonce(int nonce) {
        this.nonce = nonce;
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public String build() throws Exception {
        String query = "secretId=" + secretId + "&currentTimeStamp=" + timestamp
                + "&expireTime=" + (timestamp + expireSeconds) + "&random=" + nonce;
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] hash = mac.doFinal(query.getBytes(StandardCharsets.UTF_8));
        byte[] plain = query.getBytes(StandardCharsets.UTF_8);
        byte[] all = new byte[hash.length + plain.length];
        System.arraycopy(hash, 0, all, 0, hash.length);
        System.arraycopy(plain, 0, all, hash.length, plain.length);
        return Base64.getEncoder().encodeToString(all);
    }
}
