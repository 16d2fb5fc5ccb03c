package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendRoomBarrageRequest extends JceStruct implements Parcelable, Cloneable {

    /**
     * Restores the request from the single byte array written by writeToParcel.
     */
    public static final Creator<SendRoomBarrageRequest> CREATOR = new Creator<SendRoomBarrageRequest>() {
        @Override
        public SendRoomBarrageRequest createFromParcel(Parcel in) {
            JceInputStream _input = new JceInputStream();
            _input.wrap((in.createByteArray()));
            SendRoomBarrageRequest _data = new SendRoomBarrageRequest();
            _data.readFrom(_input);

            return _data;
        }

        @Override
        public SendRoomBarrageRequest[] newArray(int size) {
            return new SendRoomBarrageRequest[size];
        }
    };
    /**
     * Starts as null, so a default request has no sender and writes no tag 0.
     */
    public UserId userId = null;
    public long roomId = 0l;
    public String content = "";

    public SendRoomBarrageRequest() {
        this.setUserId(this.userId);
        this.setRoomId(this.roomId);
        this.setContent(this.content);
    }

    /**
     * The UserId is kept by reference, not copied.
     */
    public SendRoomBarrageRequest(UserId userId, long roomId, String content) {
        this.setUserId(userId);
        this.setRoomId(roomId);
        this.setContent(content);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SendRoomBarrageRequest that = (SendRoomBarrageRequest) o;
        // userId goes through JceUtil's struct comparison, while content is cast to Object so it
        // is compared as a string value.
        return (JceUtil.equals(userId, that.userId) && JceUtil.equals(roomId, that.roomId) && JceUtil.equals((Object) content, (Object) that.content));
    }

    @Override
    public int hashCode() {
        // The three hashes are combined in tag order as ((31 + h0) * 31 + h1) * 31 + h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(userId), JceUtil.hashCode(roomId), JceUtil.hashCode(content)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The clone is shallow and shares the same UserId object with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null userId or content is skipped, so only roomId is written every time.
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        _os.write(roomId, 1);
        if (null != this.content) {
            _os.write(this.content, 2);
        }

    }

    /**
     * Static and shared by all instances; it is built on the first read only so that the stream
     * knows to decode a UserId at tag 0.
     */
    static UserId cache_userId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        // The cast is safe only because the template passed in is a UserId.
        this.setUserId((UserId) _is.read(cache_userId, 0, false));
        // roomId falls back to its current value, which is 0 on an instance built by CREATOR.
        this.setRoomId(_is.read(this.roomId, 1, false));
        this.setContent(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(roomId, "roomId");
        _ds.display(content, "content");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _output = new JceOutputStream();
        this.writeTo(_output);
        // The flags argument is not used.
        dest.writeByteArray(_output.toByteArray());
    }

    public String className() {
        return "Wolf.SendRoomBarrageRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.SendRoomBarrageRequest";
    }
}
