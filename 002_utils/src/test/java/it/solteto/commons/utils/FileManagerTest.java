/*
 * Exercises the file helpers through FileManager and the FilesManager name, which the test uses
 * interchangeably. It covers name parsing and normalization, MD5 checksums, reading, writing and
 * copying, sorting by date, zip and unzip, and locking. Each test works in a fresh temporary
 * folder that JUnit injects into dir and deletes afterwards.
 */
package it.solteto.commons.utils;

import it.solteto.commons.CommonsException;
import it.solteto.commons.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

@SuppressWarnings("deprecation")
class FileManagerTest {
    /**
     * The MD5 of the three bytes "abc". Every checksum call below must produce this value.
     */
    private static final String MD5_ABC = "900150983cd24fb0d6963f7d28e17f72";

    @TempDir
    Path dir;

    @Test
    void fileNames() throws Exception {
        // Backslash separators count too, so the last segment of a Windows path comes back.
        assertEquals("a.txt", FileManager.getFileName("C:\\dir\\a.txt"));
        // A trailing slash is ignored, so the name is the last non-empty segment.
        assertEquals("b", FilesManager.getFileName("a/b/"));
        CommonsException blank = assertThrows(CommonsException.class, () -> FileManager.getFileName(" "));
        // The message ends with the enum name, because CommonsException appends it after the error
        // text.
        assertTrue(blank.getMessage().endsWith("error: FILES_MANAGER_ERR_FILE_NULL"), blank.getMessage());

        // Only the part after the last dot counts as the extension: "a.tar.gz" gives "gz" and
        // "a.tar".
        assertEquals("gz", FileManager.getMimeType("a.tar.gz"));
        assertEquals("a.tar", FileManager.getFileNameWithoutMimeType("a.tar.gz"));
        // Accents are dropped and spaces become underscores, while case and the extension stay.
        assertEquals("Cafe_Menu.PDF", FileManager.normalizeForFile("Café Menu.PDF"));
        // A name that is only an extension normalizes to an empty string.
        assertEquals("", FileManager.normalizeForFile(".txt"));
        assertEquals("Cafe-Menu", FilesManager.normalizeForFile("Café Menu", "-"));

        File file = Files.writeString(dir.resolve("Caffè Nero.TXT"), "x").toFile();
        // The normalized File stays in the same folder; the lower-case variant below also lowers
        // the extension.
        assertEquals(new File(dir.toFile(), "Caffe_Nero.TXT"), FileManager.normalizeFileName(file));
        assertEquals(new File(dir.toFile(), "caffe_nero.txt"), FileManager.normalizeLowerCaseFileName(file.getPath()));
        // A path that does not exist gives null.
        assertNull(FileManager.normalizeFileName(dir.resolve("missing.txt").toString()));
    }

    @Test
    void checksums() throws Exception {
        File file = Files.writeString(dir.resolve("abc.txt"), "abc").toFile();
        // Constant has a single abstract method, so a method reference can supply the path text.
        Constant constant = file::getPath;
        assertEquals(MD5_ABC, FileManager.getMD5Checksum(file));
        assertEquals(MD5_ABC, FileManager.getMD5Checksum(file.getPath()));
        assertEquals(MD5_ABC, FileManager.getMD5Checksum(constant));
        assertEquals(MD5_ABC, FilesManager.getMD5Checksum(new FileInputStream(file)));

        // Writes the hex digest beside the file, named by appending ".md5" to the whole file name.
        FileManager.getMD5ChecksumToFile(file);
        assertEquals(MD5_ABC, Files.readString(dir.resolve("abc.txt.md5")));
        // A missing file throws rather than returning a value.
        assertThrows(CommonsException.class, () -> FileManager.getMD5Checksum(dir.resolve("missing").toFile()));
    }

    @Test
    void readsWritesAndCopies() throws Exception {
        File file = dir.resolve("data.bin").toFile();
        FileManager.writeFile(file, "one\ntwo".getBytes());
        // Text reading drops the line break: "one\ntwo" reads back as "onetwo", while readFile
        // keeps the raw bytes.
        assertEquals("onetwo", FileManager.getTextFromFile(file));
        assertArrayEquals("one\ntwo".getBytes(), FileManager.readFile(file.getPath()));
        // Writing again overwrites, so only "three" remains.
        FileManager.writeByteArraysToFile(file, "three".getBytes());
        assertArrayEquals("three".getBytes(), FilesManager.loadFileAsBytesArray(file));
        // A missing parent folder makes the write fail.
        assertThrows(CommonsException.class,
                () -> FileManager.writeByteArraysToFile(dir.resolve("no/such.bin").toFile(), new byte[]{1}));
        // Reading a missing file gives an empty array instead of throwing.
        assertEquals(0, FileManager.readFile(dir.resolve("missing").toFile()).length);

        File folder = Files.createDirectory(dir.resolve("copies")).toFile();
        // Copying into a folder keeps the file name, while copying to a full path uses that path.
        FileManager.copy(file, folder);
        FilesManager.copy(file.getPath(), new File(folder, "other.bin").getPath());
        assertEquals("three", Files.readString(folder.toPath().resolve("data.bin")));
        assertEquals("three", Files.readString(folder.toPath().resolve("other.bin")));

        File old = new File(folder, "data.bin");
        // Setting the time to 1,000,000 ms makes the copy far older than the original.
        assertTrue(old.setLastModified(1_000_000L));
        File[] files = {old, file};
        // Sorts the array in place, newest first: {old, file} becomes {file, old}.
        FileManager.sortFileByDate(files);
        assertArrayEquals(new File[]{file, old}, files);
    }

    @Test
    void zipsAndUnzips() throws Exception {
        File a = Files.writeString(dir.resolve("a.txt"), "alpha").toFile();
        File zip = Files.createFile(dir.resolve("pack.zip")).toFile();
        String missing = dir.resolve("missing.txt").toString();

        // A missing input does not stop the zip; its name shows up in the returned report.
        String report = FileManager.zip(zip.getPath(), new String[]{a.getPath(), missing});
        assertTrue(report.contains("missing.txt"), report);

        File out = dir.resolve("out").toFile();
        // An empty report means success. By default the entries go into a folder named after the
        // archive, so a.txt lands in out/pack.
        assertEquals("", FileManager.unzip(zip, out));
        assertEquals("alpha", Files.readString(out.toPath().resolve("pack/a.txt")));
        // With false, the folder named after the archive is skipped and the entries go straight
        // into out.
        FilesManager.unzip(zip.getPath(), out.getPath(), false);
        assertEquals("alpha", Files.readString(out.toPath().resolve("a.txt")));
        // Zipping into a file that does not exist fails, which is why pack.zip is created
        // beforehand.
        assertThrows(CommonsException.class, () -> FileManager.zip(dir.resolve("none.zip").toString(), new String[]{a.getPath()}));
    }

    @Test
    void unzipRefusesEntryLeavingFolder() throws Exception {
        File zip = dir.resolve("evil.zip").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // An entry named with "../" would resolve outside the target folder.
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("x".getBytes());
        }
        // unzip must refuse the entry and write nothing above out.
        assertThrows(CommonsException.class, () -> FileManager.unzip(zip, dir.resolve("out").toFile(), false));
        assertFalse(Files.exists(dir.resolve("evil.txt")));
    }

    @Test
    void lockIsHeldUntilTheJvmEnds() throws Exception {
        File file = dir.resolve("app.lock").toFile();
        // The lock stays held after lockFile returns, so a second attempt in the same JVM gets the
        // JDK's overlapping-lock exception.
        assertTrue(FileManager.lockFile(file));
        assertThrows(OverlappingFileLockException.class, () -> FilesManager.lockFile(file));
    }
}
