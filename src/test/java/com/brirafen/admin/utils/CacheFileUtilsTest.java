/*
 * Checks isSupportedAudioFile with temporary files of exact sizes: a file of exactly
 * MAX_AUDIO_BYTES passes, one byte more fails, and so do an mp3 name and a missing path.
 */
package com.brirafen.admin.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;

/** Voice templates accept WAV files of at most 5 MB. */
public class CacheFileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * setLength gives the file an exact size without writing content; the rule deletes the folder
     * after the test.
     */
    private String fileOf(String name, long bytes) throws Exception {
        File f = tmp.newFile(name);
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.setLength(bytes);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void onlySmallWavFilesPass() throws Exception {
        // An upper-case .WAV extension is accepted, so the extension check ignores case.
        assertTrue(CacheFileUtils.isSupportedAudioFile(fileOf("a.WAV", CacheFileUtils.MAX_AUDIO_BYTES)));
        assertFalse(CacheFileUtils.isSupportedAudioFile(fileOf("b.wav", CacheFileUtils.MAX_AUDIO_BYTES + 1)));
        assertFalse(CacheFileUtils.isSupportedAudioFile(fileOf("c.mp3", 10)));
        assertFalse(CacheFileUtils.isSupportedAudioFile(tmp.getRoot() + "/missing.wav"));
    }
}
