/*
 * Pairs a BaseUserInfo with a Message, and converts the pair between JCE binary form and Android
 * parcels. writeTo puts the user info at tag 0 and the message at tag 1 when each is non-null.
 * readFrom decodes those tags using static template objects shared by all instances. writeToParcel
 * and CREATOR reuse these two methods to pass a single byte array. equals, hashCode and display
 * cover the same two fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public class UserMessage extends JceStruct implements Parcelable, Cloneable {

    /**
     * Both references start null; nothing is allocated until a setter or readFrom supplies
     * objects.
     */
    public UserMessage()
    {
        baseUserInfo = null;
        message = null;
        this.setBaseUserInfo(this.baseUserInfo);
        this.setMessage(this.message);
    }

    /**
     * The given objects are stored by reference, so later changes made to them show through this
     * message.
     */
    public UserMessage(BaseUserInfo _baseUserInfo, Message _message)
    {
        this.setBaseUserInfo(_baseUserInfo);
        this.setMessage(_message);
    }

    public BaseUserInfo  getBaseUserInfo()
    {
        return this.baseUserInfo;
    }

    public void  setBaseUserInfo(BaseUserInfo _baseUserInfo)
    {
        this.baseUserInfo=_baseUserInfo;
    }


    public Message  getMessage()
    {
        return this.message;
    }

    public void  setMessage(Message _message)
    {
        this.message=_message;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || this.getClass() != o.getClass())
        {
            return false;
        }
        UserMessage t = (UserMessage)o;
        return (JceUtil.equals(this.baseUserInfo, t.baseUserInfo)) && (JceUtil.equals(this.message, t.message));

    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseUserInfo), JceUtil.hashCode(this.message)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex){ }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null baseUserInfo or message is left out of the stream rather than written as an empty
        // struct.
        if (null != this.baseUserInfo)
        {
            _os.write(this.baseUserInfo, 0);
        }
        if (null != this.message)
        {
            _os.write(this.message, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // The templates are static: the first readFrom on any UserMessage creates them, and every
        // later read reuses them.
        if (null == cache_baseUserInfo)
        {
            cache_baseUserInfo = new BaseUserInfo();
        }
        this.setBaseUserInfo((BaseUserInfo) _is.read(cache_baseUserInfo, 0, false));
        if (null == cache_message)
        {
            cache_message = new Message();
        }
        // Both reads pass false, so both fields are optional in the incoming bytes.
        this.setMessage((Message) _is.read(cache_message, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Appends each field under its name to the builder, at the given indentation level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseUserInfo, "baseUserInfo");
        _ds.display(this.message, "message");
    }

    static BaseUserInfo cache_baseUserInfo;

    public BaseUserInfo baseUserInfo;

    static Message cache_message;

    public Message message;

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserMessage";
    }

    /**
     * Returns a dotted name made of a Wolf prefix and the simple class name, unlike fullClassName,
     * which returns the Java package path.
     */
    public String className() {
        return "Wolf.UserMessage";

    }

    /**
     * The flags argument is ignored; the parcel receives only the bytes that writeTo produces.
     */
    public void writeToParcel(Parcel parcel, int i) {
        byte[] buff = null;
        {
            JceOutputStream _os =new  JceOutputStream();
            this.writeTo(_os);
            buff = _os.toByteArray();
        }
        parcel.writeByteArray(buff);
    }

    public static final Parcelable.Creator<UserMessage> CREATOR = new Parcelable.Creator<UserMessage>() {

        public UserMessage createFromParcel(Parcel parcel) {
            byte[] buff=parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buff);
            // Decodes into a default-constructed instance, so a field that is absent from the
            // bytes is handled by the reader's optional-field path.
            UserMessage cd = new UserMessage();
            cd.readFrom(_is);
            return cd;
        }

        public UserMessage[] newArray(int i) {
            return new UserMessage[i];
        }
    };
}
