/*
 * Holds one optional list of string group IDs as a Jce struct and moves it between Jce byte
 * streams and Android parcels. Parcelling always goes through Jce encoding: writeToParcel encodes
 * the struct with writeTo and stores the resulting bytes, and CREATOR decodes those bytes back
 * through readFrom. The list is written at tag 0 only when it is non-null. readFrom hands the
 * stream a shared static sample list so that the stream knows the element type.
 */
package com.dallevex.hysignal.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WSExitP2P extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a Jce stream and decoding it
     * with readFrom.
     */
    public static final Creator<WSExitP2P> CREATOR = new Creator<WSExitP2P>() {
        public WSExitP2P createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            WSExitP2P result = new WSExitP2P();
            result.readFrom(inputStream);
            return result;
        }

        public WSExitP2P[] newArray(int size) {
            return new WSExitP2P[size];
        }
    };
    public ArrayList<String> vGroupId = null;
    /**
     * This list is shared across instances and built lazily by readFrom; it serves only as a type
     * sample, never as decoded data.
     */
    static ArrayList<String> cache_vGroupId;

    /**
     * Passes the field's own initial value, so a default instance starts with a null list.
     */
    public WSExitP2P() {
        this.setVGroupId(this.vGroupId);
    }

    public WSExitP2P(ArrayList<String> vGroupId) {
        this.setVGroupId(vGroupId);
    }

    public String className() {
        return "HUYA.WSExitP2P";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WSExitP2P";
    }

    public ArrayList<String> getVGroupId() {
        return this.vGroupId;
    }

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            WSExitP2P that = (WSExitP2P)other;
            return JceUtil.equals(this.vGroupId, that.vGroupId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.vGroupId)};
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object copy = null;

        try {
            // Object.clone makes a shallow copy, so the copy and the original share one list.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void writeTo(JceOutputStream outputStream) {
        if(this.vGroupId != null) {
            outputStream.write(this.vGroupId, 0);
        }

    }

    public void readFrom(JceInputStream inputStream) {
        // The sample element tells the reader the element type of the list.
        if(cache_vGroupId == null) {
            cache_vGroupId = new ArrayList();
            cache_vGroupId.add("");
        }

        // Tag 0 is read as optional, which matches writeTo leaving it out when the list is null.
        this.setVGroupId((ArrayList)inputStream.read((Object)cache_vGroupId, 0, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vGroupId, "vGroupId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }
}
