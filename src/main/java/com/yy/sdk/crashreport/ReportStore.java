/*
 * Persists reports by crash id in a LinkedHashMap that is Java-serialized whole to one file in the
 * app's files folder. The constructor reads the map once, and every change writes it out again.
 * add and save replace any report with the same id. remove, delete and deleteById all go through
 * removeById.
 */
package com.yy.sdk.crashreport;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reports waiting for delivery, by crash id, kept in one file of the app's files folder so that
 * they survive the process.
 */
public class ReportStore<T extends ReportInfo> {

    private final File file;
    private final LinkedHashMap<String, T> reports;

    public ReportStore(Context context, String name) {
        // Construction reads the file, so it does disk I/O on the calling thread.
        file = new File(context.getFilesDir(), name);
        reports = read();
    }

    public synchronized List<T> getAll() {
        // Returns a copy in insertion order, so callers can remove reports while walking it.
        return new ArrayList<>(reports.values());
    }

    public void add(T report) {
        save(report);
    }

    public synchronized void save(T report) {
        // Saving an id that is already present replaces its report but keeps its place in the
        // order.
        reports.put(report.crashId, report);
        write();
    }

    public void remove(ReportInfo report) {
        removeById(report.crashId);
    }

    public void delete(ReportInfo report) {
        removeById(report.crashId);
    }

    public void deleteById(String crashId) {
        removeById(crashId);
    }

    public synchronized void removeById(String crashId) {
        // An unknown id changes nothing and writes nothing.
        if (reports.remove(crashId) != null) {
            write();
        }
    }

    @SuppressWarnings("unchecked")
    private LinkedHashMap<String, T> read() {
        // A missing or unreadable file gives an empty map, and the next write then replaces the
        // file.
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (LinkedHashMap<String, T>) in.readObject();
            } catch (Exception e) {
                CrashLogger.error("ReportStore", "read " + file + " failed", e);
            }
        }
        return new LinkedHashMap<>();
    }

    private void write() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // The whole map is written each time, so the cost grows with the number of pending
            // reports.
            out.writeObject(reports);
        } catch (Exception e) {
            CrashLogger.error("ReportStore", "write " + file + " failed", e);
        }
    }
}
