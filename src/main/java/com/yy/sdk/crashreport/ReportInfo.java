/*
 * Serializable data for one report as kept by ReportStore, plus a helper that deletes files by
 * path.
 */
package com.yy.sdk.crashreport;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One report: its id, what kind it is, the activity history at the time, the JSON data sent with
 * it and the files uploaded with it. ReportStore keeps it until it has been delivered.
 */
public class ReportInfo implements Serializable {

    public String crashId;
    public String crashType;
    public String history;
    public String nyyData;
    /**
     * Paths of the files that go with the report; this starts empty and is serialized along with
     * the report.
     */
    public ArrayList<String> fileList = new ArrayList<>();

    /**
     * Deletes the given files once they have been delivered.
     */
    public void clearFiles(List<String> files) {
        for (String name : files) {
            // Null entries are skipped, and the result of each delete is ignored.
            if (name != null) {
                new File(name).delete();
            }
        }
    }
}
