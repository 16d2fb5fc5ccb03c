/*
 * Bundles a batch query (a nested RequestHeader, an int query type, three lists of longs, two
 * lists of strings and one long) and converts it between JCE binary, an Android Parcel and
 * indented text. Every reference field starts as null, so writeTo emits only queryType and
 * submitter until the caller sets the others. readFrom decodes each list and the header against
 * static samples that are built the first time they are needed and then kept for all instances.
 * Parcel transfer carries the JCE encoding as one byte array, and equals and hashCode cover all
 * eight fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UserInfoBatchReq extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Field initializers have already run, so each setter just stores its own default again,
     * leaving header and all five lists null.
     */
    public UserInfoBatchReq() {
        setHeader(this.header);
        setQueryType(this.queryType);
        setUids(this.uids);
        setImids(this.imids);
        setRoomIds(this.roomIds);
        setPrivateHosts(this.privateHosts);
        setSubmitter(this.submitter);
        setPassport(this.passport);
    }

    /**
     * Lists and the header are stored by reference with no copy and no null check, so later
     * changes made by the caller change this request too.
     */
    public UserInfoBatchReq(RequestHeader header,
                            int queryType,
                            ArrayList<Long> uids,
                            ArrayList<Long> imids,
                            ArrayList<Long> roomIds,
                            ArrayList<String> privateHosts,
                            long submitter, ArrayList<String> passport) {
        setHeader(header);
        setQueryType(queryType);
        setUids(uids);
        setImids(imids);
        setRoomIds(roomIds);
        setPrivateHosts(privateHosts);
        setSubmitter(submitter);
        setPassport(passport);
    }

    public RequestHeader getHeader() {
        return header;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public ArrayList<Long> getUids() {
        return uids;
    }

    public void setUids(ArrayList<Long> uids) {
        this.uids = uids;
    }

    public ArrayList<Long> getImids() {
        return imids;
    }

    public void setImids(ArrayList<Long> imids) {
        this.imids = imids;
    }

    public ArrayList<Long> getRoomIds() {
        return roomIds;
    }

    public void setRoomIds(ArrayList<Long> roomIds) {
        this.roomIds = roomIds;
    }

    public ArrayList<String> getPrivateHosts() {
        return privateHosts;
    }

    public void setPrivateHosts(ArrayList<String> privateHosts) {
        this.privateHosts = privateHosts;
    }

    public long getSubmitter() {
        return submitter;
    }

    public void setSubmitter(long submitter) {
        this.submitter = submitter;
    }

    public ArrayList<String> getPassport() {
        return passport;
    }

    public void setPassport(ArrayList<String> passport) {
        this.passport = passport;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a subclass instance is never equal to this class.
        if (o == null || getClass() != o.getClass()) return false;

        UserInfoBatchReq that = (UserInfoBatchReq) o;

        return JceUtil.equals(this.header, that.header) && JceUtil.equals(this.queryType, that.queryType)
                && JceUtil.equals(this.uids, that.uids) && JceUtil.equals(this.imids, that.imids)
                && JceUtil.equals(this.roomIds, that.roomIds) && JceUtil.equals(this.privateHosts, that.privateHosts)
                && JceUtil.equals(this.submitter, that.submitter) && JceUtil.equals(this.passport, that.passport);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the eight field hashes in order, 31 times the running result plus
        // each element, starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.queryType), JceUtil.hashCode(this.uids),
                JceUtil.hashCode(this.imids), JceUtil.hashCode(this.roomIds), JceUtil.hashCode(this.privateHosts),
                JceUtil.hashCode(this.submitter), JceUtil.hashCode(this.passport)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the header and every list are shared with the original. If super.clone
            // throws, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The header is a nested JCE struct in tag 0 and is skipped entirely while null.
        if (null != this.header) {
            os.write(this.header, 0);
        }
        // Only queryType and submitter are primitives, so they are the only tags written by every
        // call.
        os.write(this.queryType, 1);
        // Each null list is left out, so an unset list and a list the reader never receives look
        // the same on the wire.
        if (null != this.uids) {
            os.write(this.uids, 2);
        }
        if (null != this.imids) {
            os.write(this.imids, 3);
        }
        if (null != this.roomIds) {
            os.write(this.roomIds, 4);
        }
        if (null != this.privateHosts) {
            os.write(this.privateHosts, 5);
        }
        os.write(this.submitter, 6);
        if (null != this.passport) {
            os.write(this.passport, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The nested struct needs an instance to decode into. A default RequestHeader is created
        // on the first read and kept as the sample for tag 0.
        if (null == cache_header) {
            cache_header = new RequestHeader();
        }
        setHeader((RequestHeader) is.read(cache_header, 0, false));
        // The current value is the fallback when tag 1 is missing, and false marks the tag as
        // optional.
        setQueryType(is.read(this.queryType, 1, false));
        // Erased generics leave no element type at run time, so each sample list holds one element
        // of the expected type: 0L for the three long lists and a String for the two string lists.
        if (null == cache_uids) {
            cache_uids = new ArrayList<>();

            cache_uids.add(0L);
        }
        // The result is cast back to the list type, because the stream returns it typed only as
        // its sample.
        setUids((ArrayList<Long>) is.read(cache_uids, 2, false));
        if (null == cache_imids) {
            cache_imids = new ArrayList<>();

            cache_imids.add(0L);
        }
        setImids((ArrayList<Long>) is.read(cache_imids, 3, false));
        if (null == cache_roomIds) {
            cache_roomIds = new ArrayList<>();

            cache_roomIds.add(0L);
        }
        setRoomIds((ArrayList<Long>) is.read(cache_roomIds, 4, false));
        if (null == cache_privateHosts) {
            cache_privateHosts = new ArrayList<>();

            cache_privateHosts.add("");
        }
        setPrivateHosts((ArrayList<String>) is.read(cache_privateHosts, 5, false));
        setSubmitter(is.read(this.submitter, 6, false));
        if (null == cache_passport) {
            cache_passport = new ArrayList<>();

            cache_passport.add("");
        }
        setPassport((ArrayList<String>) is.read(cache_passport, 7, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer bProxy = new JceDisplayer(sb, level);
        bProxy.display(this.header, "header");
        bProxy.display(this.queryType, "queryType");
        bProxy.display(this.uids, "uids");
        bProxy.display(this.imids, "imids");
        bProxy.display(this.roomIds, "roomIds");
        bProxy.display(this.privateHosts, "privateHosts");
        bProxy.display(this.submitter, "submitter");
        bProxy.display(this.passport, "passport");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTo produces the bytes, which go into the parcel as one array that createFromParcel
        // reads back whole.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<UserInfoBatchReq> CREATOR = new Creator<UserInfoBatchReq>() {
        @Override
        public UserInfoBatchReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            // Starting from a default instance means any tag the bytes leave out keeps its null or
            // zero default.
            UserInfoBatchReq r = new UserInfoBatchReq();
            r.readFrom(is);
            return r;
        }

        @Override
        public UserInfoBatchReq[] newArray(int size) {
            return new UserInfoBatchReq[size];
        }
    };

    public String className() {
        return "Wolf.UserInfoBatchReq";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserInfoBatchReq";
    }

    /**
     * Every reference field here defaults to null, so a default-built request encodes only tags 1
     * and 6.
     */
    public RequestHeader header = null;
    public int queryType = 0;
    public ArrayList<Long> uids = null;
    public ArrayList<Long> imids = null;
    public ArrayList<Long> roomIds = null;
    public ArrayList<String> privateHosts = null;
    public long submitter = 0L;
    public ArrayList<String> passport = null;
    /**
     * These samples are static and package-visible, shared by every instance, and used only to
     * tell readFrom what each tag holds.
     */
    static RequestHeader cache_header;
    static ArrayList<Long> cache_uids;
    static ArrayList<Long> cache_imids;
    static ArrayList<Long> cache_roomIds;
    static ArrayList<String> cache_privateHosts;
    static ArrayList<String> cache_passport;
}
