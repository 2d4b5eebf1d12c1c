/*
 * Checks Md5Utils.md5 against two known digests; each result must be 32 lowercase hex digits, and
 * no byte may lose its leading zero.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The password login sends md5(password) as lowercase hex; the server compares it with its own.
 */
public class Md5UtilsTest {

    @Test
    public void md5IsLowercaseHexWithEveryByteTwoDigits() {
        // Upper-case hex digits would fail this comparison.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
        // This digest holds the bytes 0x00, 0x04 and 0x09: each must keep its leading zero.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(""));
    }
}
