/*
 * Fixes how ValidationUtils treats null, empty and whitespace-only strings, and null or empty
 * lists, since the form checks and list checks rely on these cases.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * The form checks of the login, register and binding screens, and the list checks of the viewers.
 */
public class ValidationUtilsTest {

    @Test
    public void emptyCountsWhitespaceAsTextButNotBlankDoesNot() {
        assertTrue(ValidationUtils.isStringEmpty(null));
        assertTrue(ValidationUtils.isStringEmpty(""));
        // Only null and the zero-length string count as empty; two spaces are text.
        assertFalse(ValidationUtils.isStringEmpty("  "));
        assertFalse(ValidationUtils.isStringNotBlank(null));
        // Not blank rejects strings made only of spaces and tabs, and accepts surrounding spaces
        // once another character is present.
        assertFalse(ValidationUtils.isStringNotBlank(" \t "));
        assertTrue(ValidationUtils.isStringNotBlank(" a "));
    }

    @Test
    public void nullAndEmptyListsAreEmpty() {
        assertTrue(ValidationUtils.isListEmpty(null));
        assertTrue(ValidationUtils.isListEmpty(new ArrayList<>()));
        assertFalse(ValidationUtils.isListEmpty(Collections.singletonList("x")));
        // A null list is not "not empty", so the two list checks agree on null.
        assertFalse(ValidationUtils.isListNotEmpty(null));
    }
}
