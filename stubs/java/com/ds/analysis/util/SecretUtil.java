/*
 * Stand-in for the maker's analysis library's SecretUtil (not served by any registry), whose
 * cipher and key are not known: encrypt gives the text's UTF-8 bytes in Base64. A plain reversible
 * encoding, not meant to hide anything, so that a page gets the location text in the form it
 * decodes.
 */
package com.ds.analysis.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class SecretUtil {

    public static String encrypt(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
