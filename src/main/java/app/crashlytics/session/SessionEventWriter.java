/*
 * Stores crash-report events as UTF-8 JSON files inside per-session directories and keeps the
 * number of event files in each session bounded. persistEvent serializes an event, names its file
 * using a shared counter and writes it through writeFile. It then lists that session's event files
 * and deletes those sorted first until the configured maximum remains. finishedFiles and
 * listSessionIds read the FileStore directories to give callers report files and session names.
 */
package app.crashlytics.session;

import android.util.Log;

import app.runner.FileComparator;

import config.ReportConfig;

import models.LogEvent;

import serialization.EventSerializer;

import settings.SettingsProvider;

import storage.FileFilterFactory;
import storage.SessionFileSource;

import strings.FileNameBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionEventWriter {

    public static final int MAX_EVENT_FILES_IN_SESSION = 15;
    public static final Charset UTF_8;
    public static final EventSerializer SERIALIZER;
    public static final FileComparator FILE_COMPARATOR;
    public static final FileFilterFactory FILE_FILTER;
    /**
     * Shared by every persistEvent call on this instance; getAndIncrement gives each event a
     * distinct sequence number even across threads, until the int wraps.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final FileStore fileStore;
    public final SettingsProvider settingsProvider;
    public final SessionFileSource sessionFileSource;

    static {
        UTF_8 = Charset.forName("UTF-8");
        SERIALIZER = new EventSerializer();
        FILE_COMPARATOR = new FileComparator(5);
        FILE_FILTER = new FileFilterFactory(2);
    }

    public SessionEventWriter(FileStore fileStore, SettingsProvider settingsProvider, SessionFileSource sessionFileSource) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.sessionFileSource = sessionFileSource;
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes it as UTF-8. The loop ends when
     * read reports end of stream, so an empty file yields an empty string.
     */
    public static String readFile(File file) throws IOException {
        byte[] buf = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (FileInputStream input = new FileInputStream(file)) {
            while (true) {
                int readCount = input.read(buf);
                if (readCount <= 0) {
                    return new String(output.toByteArray(), UTF_8);
                }
                output.write(buf, 0, readCount);
            }
        }
    }

    /**
     * Creates or truncates the file and writes the string as UTF-8; closing the writer in
     * try-with-resources flushes it.
     */
    public static void writeFile(File file, String s) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            writer.write(s);
        }
    }

    /**
     * Priority and native report files are merged and sorted together, then regular reports are
     * sorted on their own and appended, so the first two groups always precede regular reports
     * whatever the comparator returns.
     */
    public final ArrayList<File> finishedFiles() {
        ArrayList<File> files = new ArrayList<>();
        final FileStore store = this.fileStore;
        files.addAll(FileStore.asList(((File) store.priorityReportsDir).listFiles()));
        files.addAll(FileStore.asList(((File) store.nativeReportsDir).listFiles()));
        FileComparator comparator = SessionEventWriter.FILE_COMPARATOR;
        Collections.sort(files, comparator);
        List<File> listFiles = FileStore.asList(((File) store.reportsDir).listFiles());
        Collections.sort(listFiles, comparator);
        files.addAll(listFiles);
        return files;
    }

    public final NavigableSet<String> listSessionIds() {
        // Returns session directory names in reverse natural string order; for example, ids b, a,
        // c come back as c, b, a.
        return new TreeSet<>(FileStore.asList(((File) fileStore.sessionsDir).list())).descendingSet();
    }

    public final void persistEvent(LogEvent event, String sessionId, boolean isFatal) {
        final FileStore store = this.fileStore;
        ReportConfig config = this.settingsProvider.getSettings().reportConfig;
        String json = EventSerializer.encoder.encode(event);
        int count = this.eventCounter.getAndIncrement();
        String filename = FileNameBuilder.concat(
                "event",
                String.format(Locale.US, "%010d", new Object[] { Integer.valueOf(count)}),
                isFatal ? "_" : ""
        );
        try {
            writeFile(store.getSessionFile(sessionId, filename), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        final FileFilterFactory filter = new FileFilterFactory(3);
        store.getClass();
        final File file = new File((File) store.sessionsDir, sessionId);
        file.mkdirs();
        List<File> listFiles = FileStore.asList(file.listFiles(filter));
        Collections.sort(listFiles, new FileComparator(6));
        // Delete event files until no more than the configured limit remain.
        int fileCount = listFiles.size();
        // Example: with 18 event files and maxEvents 15, the first three in FileComparator(6)
        // order are deleted and the method returns; with 15 or fewer, nothing is deleted.
        for (File file2 : listFiles) {
            if (fileCount <= config.maxEvents) return;
            FileStore.recursiveDelete(file2);
            --fileCount;
        }
    }

}
