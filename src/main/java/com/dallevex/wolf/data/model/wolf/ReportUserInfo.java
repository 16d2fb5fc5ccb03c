/*
 * Holds a flat record of twenty-five user and live-room fields, made up of fourteen numeric values
 * and eleven strings. writeTo encodes them under JCE tags 0 to 24 in declaration order, and
 * readFrom decodes them in that same order with every tag optional. The Parcelable side does not
 * write fields one by one: writeToParcel stores the JCE bytes, and CREATOR feeds them back through
 * readFrom. Because equals, hashCode, display, both constructors and both stream methods each list
 * all twenty-five fields, a new field has to be added to every one of them.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReportUserInfo
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Tag 0 on the wire. Each later field takes the next tag in declaration order, ending with
     * passport at tag 24.
     */
    public String liveNick = "";

    /**
     * imid and uid are both long and sit next to each other in the constructor, so swapping the
     * two arguments still compiles and silently exchanges the values.
     */
    public long imid = 0;

    public long uid = 0;

    public int udbFreeze = 0;

    public int liveFreeze = 0;

    public int isAnchor = 0;

    public long roomId = 0;

    public String liveAnnouncement = "";

    public String liveTitle = "";

    public long recentLiveTime = 0;

    public String privateHost = "";

    public String liveAddress = "";

    public long signedChannel = 0;

    public long liveChannel = 0;

    public int anchorLevel = 0;

    public int subscribeCount = 0;

    public int isUserCertified = 0;

    public String userNick = "";

    public String userAnnouncement = "";

    public String userAvatarUrl = "";

    public String extraData = "";

    public int regLcid = 0;

    public int liveLcid = 0;

    public String countryCode = "";

    public String passport = "";

    /**
     * Passes every initializer value back through its setter, so each field is assigned through
     * the same setter path the full constructor uses.
     */
    public ReportUserInfo() {
        this.setLiveNick(this.liveNick);
        this.setImid(this.imid);
        this.setUid(this.uid);
        this.setUdbFreeze(this.udbFreeze);
        this.setLiveFreeze(this.liveFreeze);
        this.setIsAnchor(this.isAnchor);
        this.setRoomId(this.roomId);
        this.setLiveAnnouncement(this.liveAnnouncement);
        this.setLiveTitle(this.liveTitle);
        this.setRecentLiveTime(this.recentLiveTime);
        this.setPrivateHost(this.privateHost);
        this.setLiveAddress(this.liveAddress);
        this.setSignedChannel(this.signedChannel);
        this.setLiveChannel(this.liveChannel);
        this.setAnchorLevel(this.anchorLevel);
        this.setSubscribeCount(this.subscribeCount);
        this.setIsUserCertified(this.isUserCertified);
        this.setUserNick(this.userNick);
        this.setUserAnnouncement(this.userAnnouncement);
        this.setUserAvatarUrl(this.userAvatarUrl);
        this.setExtraData(this.extraData);
        this.setRegLcid(this.regLcid);
        this.setLiveLcid(this.liveLcid);
        this.setCountryCode(this.countryCode);
        this.setPassport(this.passport);
    }

    /**
     * Parameters are positional and in tag order. Several neighbours share a type (longs, ints,
     * strings), so a misordered call compiles and stores values under the wrong tags.
     */
    public ReportUserInfo(String liveNick, long imid, long uid, int udbFreeze, int liveFreeze, int isAnchor, long roomId, String liveAnnouncement, String liveTitle, long recentLiveTime, String privateHost, String liveAddress, long signedChannel, long liveChannel, int anchorLevel, int subscribeCount, int isUserCertified, String userNick, String userAnnouncement, String userAvatarUrl, String extraData, int regLcid, int liveLcid, String countryCode, String passport) {
        this.setLiveNick(liveNick);
        this.setImid(imid);
        this.setUid(uid);
        this.setUdbFreeze(udbFreeze);
        this.setLiveFreeze(liveFreeze);
        this.setIsAnchor(isAnchor);
        this.setRoomId(roomId);
        this.setLiveAnnouncement(liveAnnouncement);
        this.setLiveTitle(liveTitle);
        this.setRecentLiveTime(recentLiveTime);
        this.setPrivateHost(privateHost);
        this.setLiveAddress(liveAddress);
        this.setSignedChannel(signedChannel);
        this.setLiveChannel(liveChannel);
        this.setAnchorLevel(anchorLevel);
        this.setSubscribeCount(subscribeCount);
        this.setIsUserCertified(isUserCertified);
        this.setUserNick(userNick);
        this.setUserAnnouncement(userAnnouncement);
        this.setUserAvatarUrl(userAvatarUrl);
        this.setExtraData(extraData);
        this.setRegLcid(regLcid);
        this.setLiveLcid(liveLcid);
        this.setCountryCode(countryCode);
        this.setPassport(passport);
    }

    public String getLiveNick() {
        return liveNick;
    }

    /**
     * There is no null check here or in any other string setter. A null stored this way is later
     * omitted by writeTo, so its tag is missing from the encoded bytes.
     */
    public void setLiveNick(String liveNick) {
        this.liveNick = liveNick;
    }

    public long getImid() {
        return imid;
    }

    public void setImid(long imid) {
        this.imid = imid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * udbFreeze, liveFreeze, isAnchor and isUserCertified are plain ints. Nothing in this class
     * limits them to particular values, and they are encoded like any other int.
     */
    public int getUdbFreeze() {
        return udbFreeze;
    }

    public void setUdbFreeze(int udbFreeze) {
        this.udbFreeze = udbFreeze;
    }

    public int getLiveFreeze() {
        return liveFreeze;
    }

    public void setLiveFreeze(int liveFreeze) {
        this.liveFreeze = liveFreeze;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getLiveAnnouncement() {
        return liveAnnouncement;
    }

    public void setLiveAnnouncement(String liveAnnouncement) {
        this.liveAnnouncement = liveAnnouncement;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public long getRecentLiveTime() {
        return recentLiveTime;
    }

    public void setRecentLiveTime(long recentLiveTime) {
        this.recentLiveTime = recentLiveTime;
    }

    public String getPrivateHost() {
        return privateHost;
    }

    public void setPrivateHost(String privateHost) {
        this.privateHost = privateHost;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public long getSignedChannel() {
        return signedChannel;
    }

    public void setSignedChannel(long signedChannel) {
        this.signedChannel = signedChannel;
    }

    public long getLiveChannel() {
        return liveChannel;
    }

    public void setLiveChannel(long liveChannel) {
        this.liveChannel = liveChannel;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public int getIsUserCertified() {
        return isUserCertified;
    }

    public void setIsUserCertified(int isUserCertified) {
        this.isUserCertified = isUserCertified;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserAnnouncement() {
        return userAnnouncement;
    }

    public void setUserAnnouncement(String userAnnouncement) {
        this.userAnnouncement = userAnnouncement;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public int getRegLcid() {
        return regLcid;
    }

    public void setRegLcid(int regLcid) {
        this.regLcid = regLcid;
    }

    public int getLiveLcid() {
        return liveLcid;
    }

    public void setLiveLcid(int liveLcid) {
        this.liveLcid = liveLcid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    /**
     * Compares all twenty-five fields with JceUtil.equals. Matching on getClass() means a subclass
     * instance is never equal to a ReportUserInfo, even if every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReportUserInfo other = (ReportUserInfo) o;
        return JceUtil.equals(this.liveNick, other.liveNick) && JceUtil.equals(this.imid, other.imid) && JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.udbFreeze, other.udbFreeze) && JceUtil.equals(this.liveFreeze, other.liveFreeze) && JceUtil.equals(this.isAnchor, other.isAnchor) && JceUtil.equals(this.roomId, other.roomId) && JceUtil.equals(this.liveAnnouncement, other.liveAnnouncement) && JceUtil.equals(this.liveTitle, other.liveTitle) && JceUtil.equals(this.recentLiveTime, other.recentLiveTime) && JceUtil.equals(this.privateHost, other.privateHost) && JceUtil.equals(this.liveAddress, other.liveAddress) && JceUtil.equals(this.signedChannel, other.signedChannel) && JceUtil.equals(this.liveChannel, other.liveChannel) && JceUtil.equals(this.anchorLevel, other.anchorLevel) && JceUtil.equals(this.subscribeCount, other.subscribeCount) && JceUtil.equals(this.isUserCertified, other.isUserCertified) && JceUtil.equals(this.userNick, other.userNick) && JceUtil.equals(this.userAnnouncement, other.userAnnouncement) && JceUtil.equals(this.userAvatarUrl, other.userAvatarUrl) && JceUtil.equals(this.extraData, other.extraData) && JceUtil.equals(this.regLcid, other.regLcid) && JceUtil.equals(this.liveLcid, other.liveLcid) && JceUtil.equals(this.countryCode, other.countryCode) && JceUtil.equals(this.passport, other.passport);
    }

    @Override
    public int hashCode() {
        // Builds one int per field in the same order that equals compares them and combines them
        // with Arrays.hashCode, so equal objects always hash alike. A field added to equals but
        // not here would still hash consistently but cluster more.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.liveNick), JceUtil.hashCode(this.imid), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.udbFreeze), JceUtil.hashCode(this.liveFreeze), JceUtil.hashCode(this.isAnchor), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.liveAnnouncement), JceUtil.hashCode(this.liveTitle), JceUtil.hashCode(this.recentLiveTime), JceUtil.hashCode(this.privateHost), JceUtil.hashCode(this.liveAddress), JceUtil.hashCode(this.signedChannel), JceUtil.hashCode(this.liveChannel), JceUtil.hashCode(this.anchorLevel), JceUtil.hashCode(this.subscribeCount), JceUtil.hashCode(this.isUserCertified), JceUtil.hashCode(this.userNick), JceUtil.hashCode(this.userAnnouncement), JceUtil.hashCode(this.userAvatarUrl), JceUtil.hashCode(this.extraData), JceUtil.hashCode(this.regLcid), JceUtil.hashCode(this.liveLcid), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.passport)});
    }

    @Override
    public Object clone() {
        Object o = null;
        // Delegates to super.clone(). If that throws CloneNotSupportedException, the exception is
        // dropped and the method returns null, so callers should be ready for a null result.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Strings are written only when non-null, while the fourteen numeric fields are always
        // written. With a default instance, every string is "" and every number is 0, so all
        // twenty-five tags are emitted. Setting liveNick to null drops tag 0 and the output starts
        // at tag 1.
        if (this.liveNick != null) {
            _os.write(this.liveNick, 0);
        }
        // Numeric fields carry no null guard, since primitives always have a value. A zero is
        // still written under its tag.
        _os.write(this.imid, 1);
        _os.write(this.uid, 2);
        _os.write(this.udbFreeze, 3);
        _os.write(this.liveFreeze, 4);
        _os.write(this.isAnchor, 5);
        _os.write(this.roomId, 6);
        if (this.liveAnnouncement != null) {
            _os.write(this.liveAnnouncement, 7);
        }
        if (this.liveTitle != null) {
            _os.write(this.liveTitle, 8);
        }
        // recentLiveTime is written as a long under tag 9, between the tag 8 and tag 10 strings.
        // Tags are emitted in ascending order here, and readFrom depends on that order.
        _os.write(this.recentLiveTime, 9);
        if (this.privateHost != null) {
            _os.write(this.privateHost, 10);
        }
        if (this.liveAddress != null) {
            _os.write(this.liveAddress, 11);
        }
        _os.write(this.signedChannel, 12);
        _os.write(this.liveChannel, 13);
        _os.write(this.anchorLevel, 14);
        _os.write(this.subscribeCount, 15);
        _os.write(this.isUserCertified, 16);
        if (this.userNick != null) {
            _os.write(this.userNick, 17);
        }
        if (this.userAnnouncement != null) {
            _os.write(this.userAnnouncement, 18);
        }
        if (this.userAvatarUrl != null) {
            _os.write(this.userAvatarUrl, 19);
        }
        if (this.extraData != null) {
            _os.write(this.extraData, 20);
        }
        // regLcid and liveLcid are written as ints under tags 21 and 22. They sit between the
        // extraData string at tag 20 and countryCode at tag 23.
        _os.write(this.regLcid, 21);
        _os.write(this.liveLcid, 22);
        if (this.countryCode != null) {
            _os.write(this.countryCode, 23);
        }
        if (this.passport != null) {
            _os.write(this.passport, 24);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false, so no tag is mandatory and bytes missing any of them still
        // decode. The reads go in the same ascending tag order that writeTo uses, so a new field
        // belongs at the end with tag 25 in both methods.
        this.setLiveNick(_is.readString(0, false));
        // Numeric reads pass the current field value, which the stream returns when the tag is
        // absent. Decoding into a reused instance therefore keeps the old number for any tag the
        // input lacks.
        this.setImid(_is.read(this.imid, 1, false));
        this.setUid(_is.read(this.uid, 2, false));
        this.setUdbFreeze(_is.read(this.udbFreeze, 3, false));
        this.setLiveFreeze(_is.read(this.liveFreeze, 4, false));
        this.setIsAnchor(_is.read(this.isAnchor, 5, false));
        this.setRoomId(_is.read(this.roomId, 6, false));
        // String reads take no current value, so unlike the numeric reads nothing from the
        // instance is offered as a fallback for an absent tag.
        this.setLiveAnnouncement(_is.readString(7, false));
        this.setLiveTitle(_is.readString(8, false));
        this.setRecentLiveTime(_is.read(this.recentLiveTime, 9, false));
        this.setPrivateHost(_is.readString(10, false));
        this.setLiveAddress(_is.readString(11, false));
        this.setSignedChannel(_is.read(this.signedChannel, 12, false));
        this.setLiveChannel(_is.read(this.liveChannel, 13, false));
        this.setAnchorLevel(_is.read(this.anchorLevel, 14, false));
        this.setSubscribeCount(_is.read(this.subscribeCount, 15, false));
        this.setIsUserCertified(_is.read(this.isUserCertified, 16, false));
        this.setUserNick(_is.readString(17, false));
        this.setUserAnnouncement(_is.readString(18, false));
        this.setUserAvatarUrl(_is.readString(19, false));
        this.setExtraData(_is.readString(20, false));
        this.setRegLcid(_is.read(this.regLcid, 21, false));
        this.setLiveLcid(_is.read(this.liveLcid, 22, false));
        this.setCountryCode(_is.readString(23, false));
        this.setPassport(_is.readString(24, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field under its own name in tag order, which makes the output line up with
        // the encoded layout when comparing a dump with the bytes.
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(this.liveNick, "liveNick");
        displayer.display(this.imid, "imid");
        displayer.display(this.uid, "uid");
        displayer.display(this.udbFreeze, "udbFreeze");
        displayer.display(this.liveFreeze, "liveFreeze");
        displayer.display(this.isAnchor, "isAnchor");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.liveAnnouncement, "liveAnnouncement");
        displayer.display(this.liveTitle, "liveTitle");
        displayer.display(this.recentLiveTime, "recentLiveTime");
        displayer.display(this.privateHost, "privateHost");
        displayer.display(this.liveAddress, "liveAddress");
        displayer.display(this.signedChannel, "signedChannel");
        displayer.display(this.liveChannel, "liveChannel");
        displayer.display(this.anchorLevel, "anchorLevel");
        displayer.display(this.subscribeCount, "subscribeCount");
        displayer.display(this.isUserCertified, "isUserCertified");
        displayer.display(this.userNick, "userNick");
        displayer.display(this.userAnnouncement, "userAnnouncement");
        displayer.display(this.userAvatarUrl, "userAvatarUrl");
        displayer.display(this.extraData, "extraData");
        displayer.display(this.regLcid, "regLcid");
        displayer.display(this.liveLcid, "liveLcid");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.passport, "passport");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the whole struct with writeTo and writes the bytes as one array. The parcel
        // format is therefore the JCE tag layout, and it changes whenever tags change.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<ReportUserInfo> CREATOR = new Creator<ReportUserInfo>() {
        @Override
        public ReportUserInfo createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel, wraps it in a new
            // JceInputStream and decodes it into a freshly constructed instance. Numeric tags that
            // are absent therefore keep the constructor defaults of 0.
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(bs);
            ReportUserInfo jceRsp = new ReportUserInfo();
            jceRsp.readFrom(jis);
            return jceRsp;
        }

        @Override
        public ReportUserInfo[] newArray(int size) {
            // Only allocates an array of the requested size. Its slots stay null until the
            // platform fills them.
            return new ReportUserInfo[size];
        }
    };

    /**
     * Returns the Java package path of this class. className below returns a shorter dotted name
     * instead.
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.ReportUserInfo";
    }

    public String className() {
        return "Wolf.ReportUserInfo";
    }
}
