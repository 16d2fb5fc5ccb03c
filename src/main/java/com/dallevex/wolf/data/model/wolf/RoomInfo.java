/*
 * Holds a snapshot of one room as a JCE struct with sixteen tagged fields, and moves it across two
 * boundaries: the JCE wire format through writeTo and readFrom, and Android Parcels by wrapping
 * those same JCE bytes. writeTo emits each field under tags 0 to 15 and leaves out null strings,
 * null nested structs and null lists. readFrom reads the same tags back as optional, using static
 * template objects to show the stream which nested types to build. A Parcel round trip works only
 * while writeTo and readFrom agree on tag numbers and types. equals, hashCode and display walk the
 * same sixteen fields in tag order.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoomInfo extends JceStruct implements Parcelable,Cloneable{
	/**
	 * Rebuilds a RoomInfo from a Parcel by taking the byte array that writeToParcel wrote and
	 * decoding it with readFrom into a fresh no-argument instance, so primitive fields missing
	 * from the bytes keep that instance's defaults.
	 */
	public static final Creator<RoomInfo> CREATOR=new Creator<RoomInfo>(){
		@Override
		public RoomInfo createFromParcel(Parcel source){
			// createByteArray must pair with the single writeByteArray in writeToParcel; reading
			// the parcel in any other shape would misalign every later value in the same Parcel.
			byte[] data=source.createByteArray();
			JceInputStream jis=new JceInputStream();
			jis.wrap(data);
			RoomInfo _ret=new RoomInfo();
			_ret.readFrom(jis);
			return _ret;
		}

		@Override
		public RoomInfo[] newArray(int size){
			return new RoomInfo[size];
		}
	};


    /**
     * 房间id
     */
    public long id = 0L;

    /**
     * 房间号码
     */
    public int roomNo = 0;

    /**
     * 房间密码
     */
    public String password = "";

    /**
     * 房主id
     */
    public long hostUdbId = 0L;

    /**
     * 主播类型
     */
    public int hostType = 0;

    /**
     * 房间背景音乐
     */
    public String bgMusic = "";

    /**
     * 本场游戏的身份列表
     */
    public RoomBoardInfo roomBoardInfo = null;

    /**
     * 房间属性计数器
     */
    public RoomCounter counter = null;

    /**
     * 房间状态
     */
    public int status = 0;

    /**
     * 玩家信息列表
     */
    public ArrayList<RoomUser> players = null;

    /**
     * 观众列表
     */
    public ArrayList<BaseUserInfo> audiences = null;

    /**
     * 本房间进行游戏的局数
     */
    public int gamePlayedNum = 0;

    /**
     * IM roomId
     */
    public long imRoomId = 0L;

    /**
     * 运行时身份配置
     */
    public ShowBoardConfig runtimeBoardConfig = null;

    /**
     * 观众数
     */
    public long audienceNum = 0L;

    /**
     * 玩家当前的用户类型
     */
    public int userType = 0;

	/**
	 * Passes each field's own initializer back through its setter, so a fresh instance holds 0 for
	 * numbers, empty strings for password and bgMusic, and null for the three nested structs and
	 * both lists; the Parcel creator decodes into an instance built this way.
	 */
	public RoomInfo(){
        this.setId(this.id);
        this.setRoomNo(this.roomNo);
        this.setPassword(this.password);
        this.setHostUdbId(this.hostUdbId);
        this.setHostType(this.hostType);
        this.setBgMusic(this.bgMusic);
        this.setRoomBoardInfo(this.roomBoardInfo);
        this.setCounter(this.counter);
        this.setStatus(this.status);
        this.setPlayers(this.players);
        this.setAudiences(this.audiences);
        this.setGamePlayedNum(this.gamePlayedNum);
        this.setImRoomId(this.imRoomId);
        this.setRuntimeBoardConfig(this.runtimeBoardConfig);
        this.setAudienceNum(this.audienceNum);
        this.setUserType(this.userType);
    }
    /**
     * Stores every argument through its setter with no copying or checks, so the lists and nested
     * structs passed in stay shared with the caller, and null is accepted for any object argument.
     */
    public RoomInfo(
        long id
        ,int roomNo
        ,String password
        ,long hostUdbId
        ,int hostType
        ,String bgMusic
        ,RoomBoardInfo roomBoardInfo
        ,RoomCounter counter
        ,int status
        ,ArrayList<RoomUser> players
        ,ArrayList<BaseUserInfo> audiences
        ,int gamePlayedNum
        ,long imRoomId
        ,ShowBoardConfig runtimeBoardConfig
        ,long audienceNum
        ,int userType
    ) {
        this.setId(id);
        this.setRoomNo(roomNo);
        this.setPassword(password);
        this.setHostUdbId(hostUdbId);
        this.setHostType(hostType);
        this.setBgMusic(bgMusic);
        this.setRoomBoardInfo(roomBoardInfo);
        this.setCounter(counter);
        this.setStatus(status);
        this.setPlayers(players);
        this.setAudiences(audiences);
        this.setGamePlayedNum(gamePlayedNum);
        this.setImRoomId(imRoomId);
        this.setRuntimeBoardConfig(runtimeBoardConfig);
        this.setAudienceNum(audienceNum);
        this.setUserType(userType);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getHostUdbId() {
        return hostUdbId;
    }

    public void setHostUdbId(long hostUdbId) {
        this.hostUdbId = hostUdbId;
    }

    public int getHostType() {
        return hostType;
    }

    public void setHostType(int hostType) {
        this.hostType = hostType;
    }

    public String getBgMusic() {
        return bgMusic;
    }

    public void setBgMusic(String bgMusic) {
        this.bgMusic = bgMusic;
    }

    public RoomBoardInfo getRoomBoardInfo() {
        return roomBoardInfo;
    }

    public void setRoomBoardInfo(RoomBoardInfo roomBoardInfo) {
        this.roomBoardInfo = roomBoardInfo;
    }

    public RoomCounter getCounter() {
        return counter;
    }

    public void setCounter(RoomCounter counter) {
        this.counter = counter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object and
     * what the next writeTo sends.
     */
    public ArrayList<RoomUser> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<RoomUser> players) {
        this.players = players;
    }

    public ArrayList<BaseUserInfo> getAudiences() {
        return audiences;
    }

    public void setAudiences(ArrayList<BaseUserInfo> audiences) {
        this.audiences = audiences;
    }

    public int getGamePlayedNum() {
        return gamePlayedNum;
    }

    public void setGamePlayedNum(int gamePlayedNum) {
        this.gamePlayedNum = gamePlayedNum;
    }

    public long getImRoomId() {
        return imRoomId;
    }

    public void setImRoomId(long imRoomId) {
        this.imRoomId = imRoomId;
    }

    public ShowBoardConfig getRuntimeBoardConfig() {
        return runtimeBoardConfig;
    }

    public void setRuntimeBoardConfig(ShowBoardConfig runtimeBoardConfig) {
        this.runtimeBoardConfig = runtimeBoardConfig;
    }

    public long getAudienceNum() {
        return audienceNum;
    }

    public void setAudienceNum(long audienceNum) {
        this.audienceNum = audienceNum;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Compares classes with getClass, so an instance of a subclass never equals a RoomInfo, then
     * compares all sixteen fields with JceUtil.equals; the (Object) casts on password and bgMusic
     * select the Object overload for the strings.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

      	RoomInfo oRoomInfo = (RoomInfo) o;

        return (JceUtil.equals(id, oRoomInfo.id)
            && JceUtil.equals(roomNo, oRoomInfo.roomNo)
            && JceUtil.equals((Object) password, (Object) oRoomInfo.password)
            && JceUtil.equals(hostUdbId, oRoomInfo.hostUdbId)
            && JceUtil.equals(hostType, oRoomInfo.hostType)
            && JceUtil.equals((Object) bgMusic, (Object) oRoomInfo.bgMusic)
            && JceUtil.equals(roomBoardInfo, oRoomInfo.roomBoardInfo)
            && JceUtil.equals(counter, oRoomInfo.counter)
            && JceUtil.equals(status, oRoomInfo.status)
            && JceUtil.equals(players, oRoomInfo.players)
            && JceUtil.equals(audiences, oRoomInfo.audiences)
            && JceUtil.equals(gamePlayedNum, oRoomInfo.gamePlayedNum)
            && JceUtil.equals(imRoomId, oRoomInfo.imRoomId)
            && JceUtil.equals(runtimeBoardConfig, oRoomInfo.runtimeBoardConfig)
            && JceUtil.equals(audienceNum, oRoomInfo.audienceNum)
            && JceUtil.equals(userType, oRoomInfo.userType)
        );
    }

    /**
     * Folds the sixteen per-field hashes with Arrays.hashCode, which computes 31*h + x starting
     * from h = 1, so field order matters: two fields hashing to 2 and 5 give 31*(31+2)+5 = 1028.
     * Keep this list in step with equals so that equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(id),
            JceUtil.hashCode(roomNo),
            JceUtil.hashCode(password),
            JceUtil.hashCode(hostUdbId),
            JceUtil.hashCode(hostType),
            JceUtil.hashCode(bgMusic),
            JceUtil.hashCode(roomBoardInfo),
            JceUtil.hashCode(counter),
            JceUtil.hashCode(status),
            JceUtil.hashCode(players),
            JceUtil.hashCode(audiences),
            JceUtil.hashCode(gamePlayedNum),
            JceUtil.hashCode(imRoomId),
            JceUtil.hashCode(runtimeBoardConfig),
            JceUtil.hashCode(audienceNum),
            JceUtil.hashCode(userType),
        });
    }

    /**
     * Returns whatever the superclass clone produces, typed as Object; if that throws
     * CloneNotSupportedException the exception is dropped and null is returned, so callers cast
     * the result and must allow for null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * These tag numbers are the wire contract and must match readFrom; numeric fields are always
     * written, even when 0, while each object field is written only when it is non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        _os.write(roomNo, 1);

        // A null password is left out of the stream, so a reader sees tag 2 as absent rather than
        // as an empty string.
        if (null != password) {
            _os.write(password, 2);
        }
        _os.write(hostUdbId, 3);
        _os.write(hostType, 4);

        if (null != bgMusic) {
            _os.write(bgMusic, 5);
        }

        if (null != roomBoardInfo) {
            _os.write(roomBoardInfo, 6);
        }

        if (null != counter) {
            _os.write(counter, 7);
        }
        _os.write(status, 8);

        // An empty list is non-null and is still written under tag 9; only a null list is left
        // out.
        if (null != players) {
            _os.write(players, 9);
        }

        if (null != audiences) {
            _os.write(audiences, 10);
        }
        _os.write(gamePlayedNum, 11);
        _os.write(imRoomId, 12);

        if (null != runtimeBoardConfig) {
            _os.write(runtimeBoardConfig, 13);
        }
        _os.write(audienceNum, 14);
        _os.write(userType, 15);
    }

    /**
     * Static templates shared by every RoomInfo and created lazily on the first readFrom; they are
     * passed to the stream as type samples for tags 6, 7, 9, 10 and 13.
     */
    static RoomBoardInfo cache_roomBoardInfo;
    static RoomCounter cache_counter;
    static ArrayList<RoomUser> cache_players;
    static ArrayList<BaseUserInfo> cache_audiences;
    static ShowBoardConfig cache_runtimeBoardConfig;

    /**
     * Reads tags 0 to 15 in ascending order, each marked optional by the false argument; primitive
     * reads pass the current field value as the fallback for an absent tag, and every result goes
     * through its setter, replacing what the field held.
     */
    @Override
    public void readFrom(JceInputStream _is) {
            this.setId(_is.read(this.id, 0, false));
            this.setRoomNo(_is.read(this.roomNo, 1, false));
            // readString takes no fallback argument, so unlike the numeric reads the previous
            // password is not handed to the stream.
            this.setPassword(_is.readString(2, false));
            this.setHostUdbId(_is.read(this.hostUdbId, 3, false));
            this.setHostType(_is.read(this.hostType, 4, false));
            this.setBgMusic(_is.readString(5, false));

            // Created once and then reused by every later read of any RoomInfo.
            if (null == cache_roomBoardInfo) {
                cache_roomBoardInfo = new RoomBoardInfo();
            }
            this.setRoomBoardInfo((RoomBoardInfo) _is.read(cache_roomBoardInfo, 6, false));

            if (null == cache_counter) {
                cache_counter = new RoomCounter();
            }
            this.setCounter((RoomCounter) _is.read(cache_counter, 7, false));
            this.setStatus(_is.read(this.status, 8, false));

            // a sample element tells the reader the element type of the list
            if (null == cache_players) {
                cache_players = new ArrayList<>();
                cache_players.add(new RoomUser()
                );
            }
            // The unchecked cast relies on the stream building a list of RoomUser from the sample
            // element held in cache_players.
            this.setPlayers((ArrayList<RoomUser>) _is.read((Object) cache_players, 9, false));

            if (null == cache_audiences) {
                cache_audiences = new ArrayList<>();
                cache_audiences.add(new BaseUserInfo()
                );
            }
            this.setAudiences((ArrayList<BaseUserInfo>) _is.read((Object) cache_audiences, 10, false));
            this.setGamePlayedNum(_is.read(this.gamePlayedNum, 11, false));
            this.setImRoomId(_is.read(this.imRoomId, 12, false));

            if (null == cache_runtimeBoardConfig) {
                cache_runtimeBoardConfig = new ShowBoardConfig();
            }
            this.setRuntimeBoardConfig((ShowBoardConfig) _is.read(cache_runtimeBoardConfig, 13, false));
            this.setAudienceNum(_is.read(this.audienceNum, 14, false));
            this.setUserType(_is.read(this.userType, 15, false));
    }

    /**
     * Appends every field with its name to the builder at the given indent level, in tag order;
     * password is included exactly as stored.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(roomNo, "roomNo");
        _ds.display(password, "password");
        _ds.display(hostUdbId, "hostUdbId");
        _ds.display(hostType, "hostType");
        _ds.display(bgMusic, "bgMusic");
        _ds.display(roomBoardInfo, "roomBoardInfo");
        _ds.display(counter, "counter");
        _ds.display(status, "status");
        _ds.display(players, "players");
        _ds.display(audiences, "audiences");
        _ds.display(gamePlayedNum, "gamePlayedNum");
        _ds.display(imRoomId, "imRoomId");
        _ds.display(runtimeBoardConfig, "runtimeBoardConfig");
        _ds.display(audienceNum, "audienceNum");
        _ds.display(userType, "userType");
    }

    @Override
    public int describeContents(){
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo into a fresh JceOutputStream and writes the bytes as
     * one array, which CREATOR reads back; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        JceOutputStream os=new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Wolf.RoomInfo";
    }

    public String fullClassName() {
        // Must match the package and class name, so it needs updating if the class is moved or
        // renamed.
        return "com.dallevex.wolf.data.model.wolf.RoomInfo";
    }
}
