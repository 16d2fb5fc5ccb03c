/*
 * Holds the reply to a group message as a JCE struct: a response header, a message id, a list of
 * sensitive words, title and description strings, and start and end times. Both writeTo and
 * readFrom use tags 0 to 6 for these fields, in that order. The Parcelable methods wrap the same
 * JCE encoding in a single parcel byte array. The static cache fields are lazily built templates
 * that readFrom hands to the stream so it knows which types to decode.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class YtSendGroupMsgRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Creates an instance from the byte array that writeToParcel stored and fills it through
     * readFrom.
     */
    public static final Creator<YtSendGroupMsgRsp> CREATOR = new Creator<YtSendGroupMsgRsp>() {

        @Override
        public YtSendGroupMsgRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(bytes);
            YtSendGroupMsgRsp ytSendGroupMsgRsp = new YtSendGroupMsgRsp();
            ytSendGroupMsgRsp.readFrom(inputStream);
            return ytSendGroupMsgRsp;
        }

        @Override
        public YtSendGroupMsgRsp[] newArray(int size) {
            return new YtSendGroupMsgRsp[size];
        }
    };
    static YtResponseHeader cache_tHeader;
    /**
     * Template list for tag 2. readFrom seeds it with one empty string so the stream has an
     * element that shows the element type.
     */
    static ArrayList<String> cache_vSensitiveWords;
    public long lEndTime = 0;
    public long lMsgId = 0;
    public long lStartTime = 0;
    public String sDesc = "";
    public String sTitle = "";
    public YtResponseHeader tHeader = null;
    /**
     * Starts null, unlike the strings, so a fresh instance writes no tag 2 and the getter can
     * return null.
     */
    public ArrayList<String> vSensitiveWords = null;

    public YtResponseHeader getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(YtResponseHeader tHeader) {
        this.tHeader = tHeader;
    }

    public long getLMsgId() {
        return this.lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public ArrayList<String> getVSensitiveWords() {
        return this.vSensitiveWords;
    }

    public void setVSensitiveWords(ArrayList<String> vSensitiveWords) {
        this.vSensitiveWords = vSensitiveWords;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    /**
     * The setters receive the field defaults, which leaves the header and the word list null, the
     * strings empty and the numbers zero.
     */
    public YtSendGroupMsgRsp() {
        setTHeader(this.tHeader);
        setLMsgId(this.lMsgId);
        setVSensitiveWords(this.vSensitiveWords);
        setSTitle(this.sTitle);
        setSDesc(this.sDesc);
        setLStartTime(this.lStartTime);
        setLEndTime(this.lEndTime);
    }

    public YtSendGroupMsgRsp(YtResponseHeader tHeader, long lMsgId, ArrayList<String> vSensitiveWords, String sTitle, String sDesc, long lStartTime, long lEndTime) {
        setTHeader(tHeader);
        setLMsgId(lMsgId);
        setVSensitiveWords(vSensitiveWords);
        setSTitle(sTitle);
        setSDesc(sDesc);
        setLStartTime(lStartTime);
        setLEndTime(lEndTime);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        YtSendGroupMsgRsp ytSendGroupMsgRsp = (YtSendGroupMsgRsp) obj;
        // Compares all seven fields, and the word list is compared through JceUtil as a whole
        // object.
        if (JceUtil.equals(this.tHeader, ytSendGroupMsgRsp.tHeader) && JceUtil.equals(this.lMsgId, ytSendGroupMsgRsp.lMsgId) && JceUtil.equals(this.vSensitiveWords, ytSendGroupMsgRsp.vSensitiveWords) && JceUtil.equals((Object) this.sTitle, (Object) ytSendGroupMsgRsp.sTitle) && JceUtil.equals((Object) this.sDesc, (Object) ytSendGroupMsgRsp.sDesc) && JceUtil.equals(this.lStartTime, ytSendGroupMsgRsp.lStartTime) && JceUtil.equals(this.lEndTime, ytSendGroupMsgRsp.lEndTime)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses seven slots, one per field in tag order, mirroring the fields that equals compares.
        Object[] values = new Object[7];
        values[0] = JceUtil.hashCode(this.tHeader);
        values[1] = JceUtil.hashCode(this.lMsgId);
        values[2] = JceUtil.hashCode(this.vSensitiveWords);
        values[3] = JceUtil.hashCode(this.sTitle);
        values[4] = JceUtil.hashCode(this.sDesc);
        values[5] = JceUtil.hashCode(this.lStartTime);
        values[6] = JceUtil.hashCode(this.lEndTime);
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // A null header, word list, title or description is skipped. The id and the two times are
        // primitives, so they are always written, at tags 1, 5 and 6.
        YtResponseHeader ytResponseHeader = this.tHeader;
        if (ytResponseHeader != null) {
            outputStream.write(ytResponseHeader, 0);
        }
        outputStream.write(this.lMsgId, 1);
        ArrayList<String> sensitiveWords = this.vSensitiveWords;
        if (sensitiveWords != null) {
            outputStream.write(sensitiveWords, 2);
        }
        String title = this.sTitle;
        if (title != null) {
            outputStream.write(title, 3);
        }
        String desc = this.sDesc;
        if (desc != null) {
            outputStream.write(desc, 4);
        }
        outputStream.write(this.lStartTime, 5);
        outputStream.write(this.lEndTime, 6);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new YtResponseHeader();
        }
        setTHeader((YtResponseHeader) inputStream.read(cache_tHeader, 0, false));
        setLMsgId(inputStream.read(this.lMsgId, 1, false));
        // Built once and shared by every instance, and its single empty string describes the
        // element type to the stream.
        if (cache_vSensitiveWords == null) {
            cache_vSensitiveWords = new ArrayList<>();
            cache_vSensitiveWords.add("");
        }
        // The raw cast takes whatever list the stream returns for tag 2, and the false flag marks
        // that field as optional.
        setVSensitiveWords((ArrayList) inputStream.read((Object) cache_vSensitiveWords, 2, false));
        setSTitle(inputStream.readString(3, false));
        setSDesc(inputStream.readString(4, false));
        // The current lStartTime and lEndTime are passed to the stream as its fallback values.
        setLStartTime(inputStream.read(this.lStartTime, 5, false));
        setLEndTime(inputStream.read(this.lEndTime, 6, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tHeader, "tHeader");
        displayer.display(this.lMsgId, "lMsgId");
        displayer.display(this.vSensitiveWords, "vSensitiveWords");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.sDesc, "sDesc");
        displayer.display(this.lStartTime, "lStartTime");
        displayer.display(this.lEndTime, "lEndTime");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Follows the same path as the other structs: encode with writeTo, then store the bytes as
        // one array for CREATOR to read back.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        byte[] bytes = outputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns fixed identifier strings for this type.
     */
    public String className() {
        return "DOMI.YtSendGroupMsgRsp";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.DOMI.YtSendGroupMsgRsp";
    }
}
