/*
 * Checks CacheUtils' size formatting and its directory helpers on a temporary folder. formatSize
 * must pick the unit and decimal places that the expected strings fix. getDirSize must add up
 * files in nested folders and report 0 for a path that does not exist. deleteRecursively must
 * remove a non-empty tree and report success.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The settings screen shows the cache size and clears it.
 */
public class CacheUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formatSizePicksTheUnitAndPrecision() {
        // The expected strings fix the thresholds and precision: below 1024 bytes reads "0kB", KB
        // and MB use one decimal, and GB and TB use two.
        assertEquals("0kB", CacheUtils.formatSize(1000));
        assertEquals("1.0KB", CacheUtils.formatSize(1536));
        // 1023*1024 + 1023 is one byte short of 1 MB, so the value still stays in KB.
        assertEquals("1023.0KB", CacheUtils.formatSize(1023 * 1024 + 1023));
        assertEquals("1.5MB", CacheUtils.formatSize(1536L * 1024));
        assertEquals("2.25GB", CacheUtils.formatSize((long) (2.25 * 1024 * 1024 * 1024)));
        assertEquals("3.00TB", CacheUtils.formatSize(3L * 1024 * 1024 * 1024 * 1024));
    }

    @Test
    public void sizeCountsNestedFilesAndDeleteRemovesTheTree() throws Exception {
        File root = tmp.newFolder("cache");
        write(new File(root, "a.bin"), 100);
        File sub = new File(root, "sub");
        assertTrue(sub.mkdir());
        write(new File(sub, "b.bin"), 2000);
        // 100 + 2000 = 2100, so the file inside sub counts and directories add nothing of their
        // own.
        assertEquals(2100, CacheUtils.getDirSize(root));
        assertEquals(0, CacheUtils.getDirSize(new File(root, "missing")));

        // root still holds a file and a non-empty folder, so this shows children are removed
        // before their parents.
        assertTrue(CacheUtils.deleteRecursively(root));
        assertFalse(root.exists());
    }

    private static void write(File file, int length) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
    }
}
