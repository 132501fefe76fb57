/*
 * Checks that AESDecode returns the exact text AESEncode was given, and that both return null, not
 * an exception, for input they cannot process.
 */
package com.zenvalin.license.utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class CodecUtilTest {
    @Test
    void decodesWhatItEncodes() {
        assertEquals("{\"appName\":\"app\"}", CodecUtil.AESDecode(CodecUtil.AESEncode("{\"appName\":\"app\"}")));
    }

    @Test
    void givesNullForNoCipherTextOrEmpty() {
        // Text that never came from AESEncode decodes to null.
        assertNull(CodecUtil.AESDecode("not a licence"));
        assertNull(CodecUtil.AESDecode(""));
        assertNull(CodecUtil.AESEncode(""));
    }
}
