/*
 * Static helpers for file-system work: taking names and extensions from paths, rewriting names
 * into an ASCII form, MD5 hashing, text and byte I/O, building and extracting zip archives,
 * copying, sorting by modification time and holding an exclusive file lock. Overloads that take a
 * Constant, String or File convert their argument and pass it to the File or stream variant, which
 * holds the logic. Many of them return an empty result for blank, null or missing input instead of
 * throwing. I/O failures are rethrown wrapped in CommonsException. Every method that takes a
 * stream closes it, so callers must not reuse that stream afterwards.
 */
package it.solteto.commons.utils;

import it.solteto.commons.CommonsException;
import it.solteto.commons.Constant;
import it.solteto.commons.Constants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileManager {
    /**
     * Chunk size for the read loops in the MD5 digest and in zip creation.
     */
    private static final int BUFFER_SIZE = 1024;

    private FileManager() {
    }

    @Nullable
    public static String getFileName(@Nullable final File file) throws CommonsException {
        if (file == null) {
            return null;
        }
        // Works on the absolute path, so a relative File still yields only its last path element.
        return getFileName(file.getAbsolutePath());
    }

    @NotNull
    public static String getFileName(@Nullable final String filePath) throws CommonsException {
        // Backslashes become slashes first, so Windows and Unix separators both split:
        // "C:\dir\file.txt" gives "file.txt". StringTokenizer skips empty tokens, so "a/b/" gives
        // "b". A path made only of separators has no tokens, and the loop leaves the rewritten
        // string unchanged.
        String f = filePath;
        if (StringUtils.isBlank(f)) {
            throw new CommonsException(UtilsConstants.FILES_MANAGER_ERR_FILE_NULL);
        }
        f = f.replace("\\", "/");
        final StringTokenizer st = new StringTokenizer(f, "/");
        while (st.hasMoreTokens()) {
            f = st.nextToken();
        }
        return f;
    }

    @NotNull
    public static String getMimeType(@Nullable final File file) {
        if (file == null) {
            return "";
        }
        return getMimeType(file.getAbsolutePath());
    }

    @NotNull
    public static String getFileNameWithoutMimeType(@Nullable final File file) {
        if (file == null) {
            return "";
        }
        // Uses getName rather than the absolute path, so dots in parent folder names cannot affect
        // the result.
        return getFileNameWithoutMimeType(file.getName());
    }

    @Nullable
    public static File normalizeLowerCaseFileName(@Nullable final File file) {
        assert file != null;
        return normalizeLowerCaseFileName(file.getAbsoluteFile(), Constants.ESCAPE_CHAR.getConstant());
    }

    @Nullable
    public static File normalizeLowerCaseFileName(@Nullable final String fileName) {
        return normalizeLowerCaseFileName(fileName, Constants.ESCAPE_CHAR.getConstant());
    }

    @Nullable
    public static File normalizeLowerCaseFileName(@Nullable final File file, @NotNull final String escapeChar) {
        // Passes true for lowerCase, which lowercases the whole normalized name, the extension
        // included.
        return normalizeFileName(file, escapeChar, true);
    }

    @Nullable
    public static File normalizeLowerCaseFileName(@Nullable final String fileName, @NotNull final String escapeChar) {
        if (fileName == null) {
            return null;
        }
        return normalizeFileName(new File(fileName), escapeChar, true);
    }

    @Nullable
    public static File normalizeFileName(@Nullable final String fileName) {
        if (fileName == null) {
            return null;
        }
        return normalizeFileName(new File(fileName), Constants.ESCAPE_CHAR.getConstant());
    }

    @Nullable
    public static File normalizeFileName(@Nullable final File file) {
        return normalizeFileName(file, Constants.ESCAPE_CHAR.getConstant(), false);
    }

    @Nullable
    public static File normalizeFileName(@Nullable final File file, @NotNull final String escapeChar) {
        return normalizeFileName(file, escapeChar, false);
    }

    @Nullable
    public static File normalizeFileName(@Nullable final File file, final boolean lowerCase) {
        return normalizeFileName(file, Constants.ESCAPE_CHAR.getConstant(), lowerCase);
    }

    /**
     * Builds a File in the same parent folder with a normalized name and does not rename anything
     * on disk. It returns null when the file does not exist or when the name normalizes to blank.
     * The file argument is required to be non-null.
     */
    @Nullable
    public static File normalizeFileName(@Nullable final File file, @NotNull final String escapeChar, final boolean lowerCase) {
        assert file != null;
        if (!file.exists() && !file.isDirectory()) {
            return null;
        }
        String name;
        if (lowerCase) {
            name = normalizeForFile(file.getName(), escapeChar).toLowerCase();
        } else {
            name = normalizeForFile(file.getName(), escapeChar);
        }
        // normalizeForFile returns "" for names made only of an extension such as ".gitignore", so
        // this check turns that case into null.
        if (StringUtils.isBlank(name)) {
            return null;
        }
        return new File(file.getParentFile(), name);
    }

    @NotNull
    public static String normalizeForFile(@Nullable final String fileName) {
        return normalizeForFile(fileName, Constants.ESCAPE_CHAR.getConstant());
    }

    @NotNull
    public static String normalizeForFile(@Nullable String fileName, @NotNull final String escapeChar) {
        if (StringUtils.isBlank(fileName)) {
            return "";
        }
        final String mime = getMimeType(fileName);
        // Rejects names that are all extension: ".gitignore" has length 10 and extension
        // "gitignore" of length 9, and 9 >= 9 returns "". For "a.b", 1 >= 2 is false, so it goes
        // on. The check uses the untrimmed name.
        if (mime.length() >= (fileName.length() - 1)) {
            return "";
        }
        fileName = fileName.trim();
        String ret;
        if (StringUtils.isNotBlank(mime)) {
            // Cuts the extension and its dot from the end of the trimmed name; for "Café
            // menu.PDF", the length 13 minus 4 keeps "Café menu".
            ret = fileName.substring(0, fileName.length() - (mime.length() + 1));
            ret = ret.trim();
        } else {
            ret = fileName;
        }
        // strip diacritics after decomposing accented characters
        final String nfdNormalizedString = Normalizer.normalize(ret, Normalizer.Form.NFD);
        // NFD splits an accented letter into the base letter plus combining marks, and removing
        // the marks leaves the plain letter, so "é" becomes "e" and is not replaced by escapeChar.
        final Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        ret = pattern.matcher(nfdNormalizedString).replaceAll("");
        if (!mime.isEmpty()) {
            return ret.replaceAll("[^A-Za-z0-9()\\[\\]]", escapeChar) + "." + mime;
        } else {
            return ret.replaceAll("[^A-Za-z0-9()\\[\\]]", escapeChar);
        }
    }

    @NotNull
    public static String getMimeType(@Nullable final String fileName) {
        if (StringUtils.isBlank(fileName)) {
            return "";
        }
        final String[] s = fileName.split("\\.");
        if (s.length > 1) {
            return s[s.length - 1];
        }
        return "";
    }

    @NotNull
    public static String getMD5Checksum(@NotNull final Constant file) throws CommonsException {
        return getMD5Checksum(file.getConstant());
    }

    @NotNull
    public static String getMD5Checksum(@Nullable final String file) throws CommonsException {
        assert file != null;
        return getMD5Checksum(new File(file));
    }

    @NotNull
    public static String getMD5Checksum(@Nullable final File file) throws CommonsException {
        if (file == null) {
            throw new CommonsException("file null");
        }
        if (!file.exists()) {
            throw new CommonsException("file " + file.getAbsolutePath() + " not valid");
        }
        try {
            return getMD5Checksum(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            throw new CommonsException(e);
        }
    }

    @NotNull
    public static String getMD5Checksum(@NotNull final FileInputStream inputStream) throws CommonsException {
        final StringBuilder ret = new StringBuilder();
        MessageDigest complete;
        try (inputStream) {
            final byte[] buffer = new byte[BUFFER_SIZE];
            complete = MessageDigest.getInstance("MD5");
            int numRead;
            do {
                numRead = inputStream.read(buffer);
                // The numRead > 0 check skips reads that return no bytes; the loop ends only at
                // end of stream (-1).
                if (numRead > 0) {
                    complete.update(buffer, 0, numRead);
                }
            } while (numRead != -1);
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new CommonsException(e);
        }
        final byte[] b = complete.digest();
        // two lowercase hex digits per byte
        for (byte value : b) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, which
            // keeps leading zeros: byte 0x0a becomes "10a" and then "0a".
            ret.append(Integer.toString((value & 0xff) + 0x100, 16).substring(1));
        }
        return ret.toString();
    }

    /**
     * Writes the hex digest to a sibling file named "<name>.md5", overwriting any existing one. A
     * missing source file returns silently with nothing written.
     */
    public static void getMD5ChecksumToFile(@NotNull final File file) throws CommonsException {
        if (!file.exists()) {
            return;
        }
        try (final FileOutputStream out = new FileOutputStream(new File(file.getParentFile(), file.getName() + ".md5"))) {
            out.write(getMD5Checksum(file).getBytes());
        } catch (IOException e) {
            throw new CommonsException(e);
        }
    }

    @NotNull
    public static String getTextFromFile(@NotNull final Constant file) throws CommonsException {
        return getTextFromFile(file.getConstant());
    }

    @NotNull
    public static String getTextFromFile(@Nullable final String file) throws CommonsException {
        assert file != null;
        return getTextFromFile(new File(file));
    }

    @NotNull
    public static String getTextFromFile(@Nullable final File file) throws CommonsException {
        // A null or missing file gives "" rather than an exception.
        if (file != null && file.exists()) {
            try {
                return getTextFromFile(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                throw new CommonsException(e);
            }
        }
        return "";
    }

    @NotNull
    public static String getTextFromFile(@Nullable final InputStream inputStream) throws CommonsException {
        if (inputStream == null) {
            return "";
        }
        String ret = "";
        try (inputStream) {
            try (final InputStreamReader inputStreamReader = new InputStreamReader(inputStream)) {
                try (final BufferedReader reader = new BufferedReader(inputStreamReader)) {
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        ret += line;
                    }
                }
            }
        } catch (IOException e) {
            throw new CommonsException(e);
        }
        return ret;
    }

    @Deprecated
    @NotNull
    public static byte[] loadFileAsBytesArray(@Nullable final String fileName) throws CommonsException {
        if (StringUtils.isBlank(fileName)) {
            return new byte[0];
        }
        return loadFileAsBytesArray(new File(fileName));
    }

    @Deprecated
    @NotNull
    public static byte[] loadFileAsBytesArray(@Nullable final File file) throws CommonsException {
        if (file == null || !file.exists()) {
            return new byte[0];
        }
        try {
            // The file length is cast to int, which sets the size of the array that readFile
            // allocates.
            return loadFileAsBytesArray(new FileInputStream(file), (int) file.length());
        } catch (FileNotFoundException e) {
            throw new CommonsException(e);
        }
    }

    @Deprecated
    @NotNull
    public static byte[] loadFileAsBytesArray(@Nullable final InputStream inputStream, final int length) throws CommonsException {
        // Kept for existing callers; it delegates to readFile with the same arguments.
        return readFile(inputStream, length);
    }

    @Deprecated
    public static void writeByteArraysToFile(@Nullable final String fileName, @NotNull final byte[] bytes) throws CommonsException {
        if (StringUtils.isBlank(fileName)) {
            return;
        }
        writeByteArraysToFile(new File(fileName), bytes);
    }

    @Deprecated
    public static void writeByteArraysToFile(@Nullable final File file, @NotNull final byte[] bytes) throws CommonsException {
        // The null check on bytes makes a null array a no-op here instead of a failure further
        // down.
        if (file == null || bytes == null) {
            return;
        }
        try {
            writeByteArraysToFile(new FileOutputStream(file), bytes);
        } catch (FileNotFoundException e) {
            throw new CommonsException(e);
        }
    }

    @Deprecated
    public static void writeByteArraysToFile(@Nullable final OutputStream outputStream, @NotNull final byte[] bytes) throws CommonsException {
        // Delegates to writeFile, which closes outputStream.
        writeFile(outputStream, bytes);
    }

    @NotNull
    public static String zip(@NotNull final File zipFile, @NotNull final File[] files) throws CommonsException {
        final String[] strings = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            strings[i] = files[i].getAbsolutePath();
        }
        return zip(zipFile.getAbsolutePath(), strings);
    }

    @NotNull
    public static String zip(@Nullable final String file, @Nullable final String[] files) throws CommonsException {
        final StringBuilder ret = new StringBuilder();
        if (StringUtils.isBlank(file) || files == null || files.length == 0) {
            return ret.toString();
        }
        final File zipFile = new File(file);
        // The archive file must already exist; a missing one is an error here, not something to
        // create.
        if (!zipFile.exists()) {
            throw new CommonsException("zip non esiste");
        }
        try (final FileOutputStream fos = new FileOutputStream(file)) {
            try (final BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                try (final ZipOutputStream out = new ZipOutputStream(bos)) {
                    final byte[] data = new byte[BUFFER_SIZE];
                    for (String f : files) {
                        if (f == null) {
                            continue;
                        }
                        try (final FileInputStream fi = new FileInputStream(f)) {
                            try (final BufferedInputStream origin = new BufferedInputStream(fi, BUFFER_SIZE)) {
                                // The entry name keeps only the part after the last
                                // File.separator, so folder structure is lost. Two inputs with the
                                // same file name give duplicate entry names, which ZipOutputStream
                                // rejects with a ZipException that is rethrown as
                                // CommonsException.
                                final ZipEntry entry = new ZipEntry(f.substring(f.lastIndexOf(File.separator) + 1));
                                out.putNextEntry(entry);
                                int count;
                                while ((count = origin.read(data, 0, BUFFER_SIZE)) != -1) {
                                    out.write(data, 0, count);
                                }
                            }
                        } catch (FileNotFoundException e) {
                            ret.append(e);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new CommonsException(e);
        }
        return ret.toString();
    }

    @NotNull
    public static String unzip(@NotNull final String file, @Nullable final String location) throws CommonsException {
        return unzip(file, location, true);
    }

    @NotNull
    public static String unzip(@NotNull final File file, @Nullable final File location) throws CommonsException {
        // A null location is passed on as null and falls back to the archive's parent folder.
        return unzip(file.getAbsolutePath(), location != null ? location.getAbsolutePath() : null, true);
    }

    @NotNull
    public static String unzip(@NotNull final String file, @Nullable final String location, final boolean createSrcFolder) throws CommonsException {
        // Unlike the File variant, a blank or null location here returns "" without extracting
        // anything.
        if (StringUtils.isBlank(file) || StringUtils.isBlank(location)) {
            return "";
        }
        return unzip(new File(file), new File(location), createSrcFolder);
    }

    @NotNull
    public static String unzip(@NotNull final File zip, @Nullable File location, final boolean createSrcFolder) throws CommonsException {
        final StringBuilder ret = new StringBuilder();
        if (!zip.exists()) {
            throw new CommonsException("zip non esiste");
        }
        if (location == null) {
            location = zip.getParentFile();
        }
        if (!location.isDirectory()) {
            location.mkdirs();
        }
        try {
            if (createSrcFolder) {
                final File srcFolder = new File(location, getFileNameWithoutMimeType(zip));
                if (srcFolder.exists()) {
                    // File.delete removes only a file or an empty folder. A folder with contents
                    // stays, and entries are written into it over existing files of the same name.
                    srcFolder.delete();
                }
                srcFolder.mkdirs();
                location = srcFolder;
            }

            // Canonical base path taken once, after the target folder is chosen, for the
            // containment check on each entry.
            final String basePath = location.getCanonicalPath();
            try (final FileInputStream fis = new FileInputStream(zip)) {
                try (final ZipInputStream zin = new ZipInputStream(fis)) {
                    ZipEntry ze;
                    while ((ze = zin.getNextEntry()) != null) {
                        final File unzipFile = new File(location, ze.getName());
                        // An entry whose resolved path falls outside basePath, for example through
                        // "../", stops the whole extraction with an exception. Entries already
                        // written stay on disk.
                        if (!isInsideFolder(basePath, unzipFile)) {
                            throw new CommonsException("zip entry non valida: " + ze.getName());
                        }
                        if (ze.isDirectory()) {
                            if (!unzipFile.exists()) {
                                unzipFile.mkdirs();
                            }
                        } else {
                            // Parent folders are created on demand because an archive may list a
                            // file before its folder entry, or give no folder entry at all.
                            if (!unzipFile.getParentFile().exists()) {
                                unzipFile.getParentFile().mkdirs();
                            }
                            try (final FileOutputStream out = new FileOutputStream(unzipFile, false)) {
                                // Copies the entry byte by byte until the entry ends; zin.read
                                // returns -1 at the end of the current entry, not the whole
                                // archive.
                                for (int c = zin.read(); c != -1; c = zin.read()) {
                                    out.write(c);
                                }
                            } catch (FileNotFoundException e) {
                                ret.append(e);
                                ret.append(System.lineSeparator());
                            } finally {
                                // Runs in finally so the stream moves on to the next entry even
                                // after a write failure.
                                zin.closeEntry();
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new CommonsException(e);
        }
        return ret.toString();
    }

    /**
     * True when the canonical path of file is basePath itself or lies below it. The trailing
     * separator in prefix stops a sibling such as "/out/data2" from matching the base "/out/data".
     */
    private static boolean isInsideFolder(@NotNull final String basePath, @NotNull final File file) throws IOException {
        final String filePath = file.getCanonicalPath();
        final String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

    public static void copy(@NotNull final Constant src, @Nullable final String dest) throws CommonsException {
        // A blank destination is a no-op, which matches the null-destination case of the File
        // variant.
        if (StringUtils.isBlank(dest)) {
            return;
        }
        copy(new File(src.getConstant()), new File(dest));
    }

    public static void copy(@NotNull final Constant src, @NotNull final Constant dest) throws CommonsException {
        copy(new File(src.getConstant()), new File(dest.getConstant()));
    }

    public static void copy(@Nullable final String src, @Nullable final String dest) throws CommonsException {
        // A null dest reaches the File variant as null, which returns without copying.
        assert src != null;
        if (dest == null) {
            copy(new File(src), null);
        } else {
            copy(new File(src), new File(dest));
        }
    }

    /**
     * Copies the bytes of a regular file. Null arguments, a missing source and a folder as the
     * source all return silently. A destination folder means a file of the same name inside it; an
     * existing destination file is overwritten.
     */
    public static void copy(@Nullable File src, @Nullable File dest) throws CommonsException {
        if (src == null || dest == null || !src.exists() || !src.isFile()) {
            return;
        }
        if (dest.isDirectory()) {
            dest = new File(dest, src.getName());
        }
        try (final FileInputStream inputStream = new FileInputStream(src)) {
            try (final FileOutputStream outputStream = new FileOutputStream(dest)) {
                // transferFrom copies through the file channels, starting at position 0 in the
                // destination, for the source's full size.
                outputStream.getChannel().transferFrom(inputStream.getChannel(), 0, inputStream.getChannel().size());
            }
        } catch (IOException e) {
            throw new CommonsException(e);
        }
    }

    public static void sortFileByDate(@NotNull final File[] files) {
        // Sorts in place, newest first: the arguments are swapped in Long.compare to get
        // descending order.
        Arrays.sort(files, (file1, file2) -> Long.compare(file2.lastModified(), file1.lastModified()));
    }

    @NotNull
    public static byte[] readFile(@Nullable final String file) throws CommonsException {
        if (StringUtils.isBlank(file)) {
            return new byte[0];
        }
        return readFile(new File(file));
    }

    @NotNull
    public static byte[] readFile(@Nullable final File file) throws CommonsException {
        if (file == null || !file.exists()) {
            return new byte[0];
        }
        try {
            return readFile(new FileInputStream(file), (int) file.length());
        } catch (FileNotFoundException e) {
            throw new CommonsException(e);
        }
    }

    @NotNull
    public static byte[] readFile(@Nullable final InputStream inputStream, final int size) throws CommonsException {
        if (inputStream == null) {
            return new byte[0];
        }
        final byte[] bytes = new byte[size];
        try (inputStream) {
            try (final BufferedInputStream buf = new BufferedInputStream(inputStream)) {
                buf.read(bytes, 0, bytes.length);
            }
        } catch (IOException e) {
            throw new CommonsException(e);
        }
        return bytes;
    }

    public static void writeFile(@Nullable final String file, @NotNull final byte[] bytes) throws CommonsException {
        if (file == null) {
            return;
        }
        writeFile(new File(file), bytes);
    }

    /**
     * Deletes any existing file before writing, and FileOutputStream creates it again. A null file
     * is a no-op.
     */
    public static void writeFile(@Nullable final File file, @NotNull final byte[] bytes) throws CommonsException {
        if (file == null) {
            return;
        }
        if (file.exists()) {
            file.delete();
        }
        try {
            writeFile(new FileOutputStream(file), bytes);
        } catch (IOException e) {
            throw new CommonsException(e);
        }
    }

    /**
     * Writes all the bytes and closes outputStream, so the caller hands over ownership of the
     * stream. A null stream is a no-op.
     */
    public static void writeFile(@Nullable final OutputStream outputStream, @NotNull final byte[] bytes) throws CommonsException {
        if (outputStream == null) {
            return;
        }
        try (outputStream) {
            outputStream.write(bytes);
        } catch (IOException e) {
            throw new CommonsException(e);
        }
    }

    /**
     * Takes an exclusive lock on file, creating it through "rw" mode if it is missing, and keeps
     * the lock until the JVM exits. It returns true when the lock was acquired and false when
     * another process holds it.
     */
    public static boolean lockFile(@Nullable final File file) throws CommonsException {
        if (file == null) {
            return false;
        }
        try {
            final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            final FileLock fileLock;
            try {
                // tryLock returns null when another process holds the lock. It throws
                // OverlappingFileLockException when this JVM already holds an overlapping lock.
                // That exception is unchecked and not caught by the outer handler, so it reaches
                // the caller unwrapped after the file is closed.
                fileLock = randomAccessFile.getChannel().tryLock();
            } catch (IOException | OverlappingFileLockException e) {
                randomAccessFile.close();
                throw e;
            }
            if (fileLock != null) {
                // the lock is kept until the JVM shuts down
                Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                    try {
                        fileLock.release();
                        randomAccessFile.close();
                        file.delete();
                    } catch (ExceptionInInitializerError | IOException e) {
                        e.printStackTrace(System.err);
                    }
                }));
                return true;
            }
            // The lock was not acquired, so the handle is closed and false is returned.
            randomAccessFile.close();
        } catch (ExceptionInInitializerError | IOException e) {
            throw new CommonsException(e);
        }
        return false;
    }

    @NotNull
    public static String getFileNameWithoutMimeType(@Nullable final String name) {
        if (StringUtils.isBlank(name)) {
            return "";
        }
        if (name.contains(".")) {
            return name.substring(0, name.length() - getMimeType(name).length() - 1);
        }
        return name;
    }
}
