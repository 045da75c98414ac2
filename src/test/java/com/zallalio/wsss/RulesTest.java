/*
 * Checks the line-removal helper and the settings store without going through any screen.
 * removeLineForLineNumbers takes a path, a zero-based index and a flag, rewrites the file, and
 * reports through a map holding "success" and, on failure, "error". sp_usercolor values are
 * checked for their type and for being shared between contexts.
 */
package com.zallalio.wsss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/** The rules under the screens: removeLineForLineNumber and sp_usercolor. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the given lines to a fresh temporary file, which is deleted after each test.
     */
    private File file(String... lines) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), Arrays.asList(lines));
        return file;
    }

    @Test
    public void removesTheLineAtAZeroBasedIndex() throws Exception {
        removeLineForLineNumber remove = new removeLineForLineNumber();
        File file = file("a", "b", "c");
        assertEquals(true, remove.removeLineForLineNumbers(file.getPath(), 0, false).get("success"));
        assertEquals(Arrays.asList("b", "c"), Files.readAllLines(file.toPath()));
        // Index 1 now names "c", the second remaining line, since the first call already removed
        // "a".
        remove.removeLineForLineNumbers(file.getPath(), 1, false);
        assertEquals(Arrays.asList("b"), Files.readAllLines(file.toPath()));

        File blank = file("a", "b");
        // With the flag true the line is emptied rather than removed, so the file keeps its line
        // count.
        remove.removeLineForLineNumbers(blank.getPath(), 0, true);
        assertEquals(Arrays.asList("", "b"), Files.readAllLines(blank.toPath()));
    }

    @Test
    public void refusesAnIndexPastTheEndAndAMissingFile() throws Exception {
        removeLineForLineNumber remove = new removeLineForLineNumber();
        File file = file("a", "b");
        // Index 2 is one past the last line of a two-line file, and the file is left as it was.
        Map<String, Object> past = remove.removeLineForLineNumbers(file.getPath(), 2, false);
        assertEquals(false, past.get("success"));
        assertEquals("要删除的行超过文件总行数", past.get("error"));
        assertEquals(Arrays.asList("a", "b"), Files.readAllLines(file.toPath()));

        Map<String, Object> missing = remove.removeLineForLineNumbers(file.getPath() + ".none", 0, false);
        assertEquals(false, missing.get("success"));
        // The message ends with the path exactly as it was given.
        assertEquals("该文件未找到:" + file.getPath() + ".none", missing.get("error"));

        File undecodable = folder.newFile();
        byte[] bytes = {'a', '\n', (byte) 0xff, '\n'};
        Files.write(undecodable.toPath(), bytes);
        // Content that cannot be decoded is reported as a failure, and no byte of the file is
        // rewritten.
        assertEquals(false, remove.removeLineForLineNumbers(undecodable.getPath(), 0, false).get("success"));
        assertArrayEquals(bytes, Files.readAllBytes(undecodable.toPath()));
    }

    @Test
    public void settingsAreTypedByTheDefaultAndSharedByEveryContext() {
        sp_usercolor sp = new sp_usercolor();
        Context app = RuntimeEnvironment.getApplication();
        // An activity context and the application context must reach the same preference file.
        Context activity = Robolectric.buildActivity(varvity.class).setup().get();
        assertEquals(false, sp.getValue(app, "night", false));
        // The default's class picks the getter, so the same absent key reads as Integer, Long or
        // Float.
        assertEquals(7, sp.getValue(app, "n", 7));
        assertEquals(7L, sp.getValue(app, "n", 7L));
        assertEquals(0.5f, sp.getValue(app, "n", 0.5f));
        assertEquals("r1", sp.getValue(app, "sreach", "r1"));

        sp.putValue(activity, "night", true);
        sp.putValue(activity, "sreach", "r3");
        sp.putValue(activity, "count", 3);
        assertEquals(true, sp.getValue(app, "night", false));
        assertEquals("r3", sp.getValue(app, "sreach", "r1"));
        assertEquals(3, sp.getValue(app, "count", 0));
        // A string stored under "sreach" and read with a boolean default throws instead of
        // returning the default.
        assertThrows(ClassCastException.class, () -> sp.getValue(app, "sreach", false));
    }
}
