/*
 * Carries a room id, a player list, a counter, a host id and a publish time as a JCE struct under
 * tags 0 to 4, and crosses Android Parcel boundaries by wrapping those JCE bytes. writeTo leaves
 * out the player list and the counter when they are null, and readFrom reads every tag as
 * optional. readFrom hands the stream two static templates, shared by all instances, to show which
 * types to build for the list and the counter. The Parcel path is just writeTo followed by
 * readFrom, so both must keep the same tags.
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

public class RoomRuntimeNotice extends JceStruct implements Parcelable,Cloneable{
	public static final Creator<RoomRuntimeNotice> CREATOR=new Creator<RoomRuntimeNotice>(){
		@Override
		public RoomRuntimeNotice createFromParcel(Parcel source){
			byte[] data=source.createByteArray();
			JceInputStream jis=new JceInputStream();
			jis.wrap(data);
			RoomRuntimeNotice _ret=new RoomRuntimeNotice();
			_ret.readFrom(jis);
			return _ret;
		}

		@Override
		public RoomRuntimeNotice[] newArray(int size){
			return new RoomRuntimeNotice[size];
		}
	};


    /**
     * 房间id
     */
    public long id = 0L;

    /**
     * 玩家列表
     */
    public ArrayList<RoomUser> players = null;

    /**
     * 计数器
     */
    public RoomCounter counter = null;

    /**
     * 房主UdbId
     */
    public long hostUdbId = 0L;

    /**
     * 发布时间
     */
    public long pubTimeStamp = 0L;

	/**
	 * Leaves the numeric fields at 0 and both players and counter at null by passing each
	 * initializer back through its setter.
	 */
	public RoomRuntimeNotice(){
        this.setId(this.id);
        this.setPlayers(this.players);
        this.setCounter(this.counter);
        this.setHostUdbId(this.hostUdbId);
        this.setPubTimeStamp(this.pubTimeStamp);
    }
    /**
     * Stores each argument through its setter with no copying, so the players list and counter
     * stay shared with the caller.
     */
    public RoomRuntimeNotice(
        long id
        ,ArrayList<RoomUser> players
        ,RoomCounter counter
        ,long hostUdbId
        ,long pubTimeStamp
    ) {
        this.setId(id);
        this.setPlayers(players);
        this.setCounter(counter);
        this.setHostUdbId(hostUdbId);
        this.setPubTimeStamp(pubTimeStamp);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ArrayList<RoomUser> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<RoomUser> players) {
        this.players = players;
    }

    public RoomCounter getCounter() {
        return counter;
    }

    public void setCounter(RoomCounter counter) {
        this.counter = counter;
    }

    public long getHostUdbId() {
        return hostUdbId;
    }

    public void setHostUdbId(long hostUdbId) {
        this.hostUdbId = hostUdbId;
    }

    public long getPubTimeStamp() {
        return pubTimeStamp;
    }

    public void setPubTimeStamp(long pubTimeStamp) {
        this.pubTimeStamp = pubTimeStamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a
        // RoomRuntimeNotice.
        if (o == null || getClass() != o.getClass()) return false;

      	RoomRuntimeNotice oRoomRuntimeNotice = (RoomRuntimeNotice) o;

        // pubTimeStamp takes part, so two notices with the same room data but different publish
        // times are not equal.
        return (JceUtil.equals(id, oRoomRuntimeNotice.id)
            && JceUtil.equals(players, oRoomRuntimeNotice.players)
            && JceUtil.equals(counter, oRoomRuntimeNotice.counter)
            && JceUtil.equals(hostUdbId, oRoomRuntimeNotice.hostUdbId)
            && JceUtil.equals(pubTimeStamp, oRoomRuntimeNotice.pubTimeStamp)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes as 31*h + x from h = 1, so reordering these
        // entries changes every hash; keep the list matching equals.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(id),
            JceUtil.hashCode(players),
            JceUtil.hashCode(counter),
            JceUtil.hashCode(hostUdbId),
            JceUtil.hashCode(pubTimeStamp),
        });
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException, since the exception
     * is dropped.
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 4 must match readFrom; id, hostUdbId and pubTimeStamp are always written, even
        // when 0.
        _os.write(id, 0);

        // Only a null list is left out; an empty list is still written under tag 1.
        if (null != players) {
            _os.write(players, 1);
        }

        if (null != counter) {
            _os.write(counter, 2);
        }
        _os.write(hostUdbId, 3);
        _os.write(pubTimeStamp, 4);
    }

    /**
     * Created lazily on the first readFrom and reused by every later read of any
     * RoomRuntimeNotice, as type samples for tags 1 and 2.
     */
    static ArrayList<RoomUser> cache_players;
    static RoomCounter cache_counter;

    @Override
    public void readFrom(JceInputStream _is) {
            // Each read is optional because of the false argument; primitive reads use the current
            // field value as the fallback when a tag is absent.
            this.setId(_is.read(this.id, 0, false));

            // a sample element tells the reader the element type of the list
            if (null == cache_players) {
                cache_players = new ArrayList<>();
                cache_players.add(new RoomUser()
                );
            }
            // The unchecked cast relies on the stream building a list of RoomUser from the sample
            // element in cache_players.
            this.setPlayers((ArrayList<RoomUser>) _is.read((Object) cache_players, 1, false));

            if (null == cache_counter) {
                cache_counter = new RoomCounter();
            }
            this.setCounter((RoomCounter) _is.read(cache_counter, 2, false));
            this.setHostUdbId(_is.read(this.hostUdbId, 3, false));
            this.setPubTimeStamp(_is.read(this.pubTimeStamp, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(players, "players");
        _ds.display(counter, "counter");
        _ds.display(hostUdbId, "hostUdbId");
        _ds.display(pubTimeStamp, "pubTimeStamp");
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        // Encodes the struct with writeTo and writes the bytes as one array that CREATOR reads
        // back; flags are not used.
        JceOutputStream os=new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "Wolf.RoomRuntimeNotice";
    }

    public String fullClassName() {
        // Must match the package and class name, so it needs updating if the class is moved or
        // renamed.
        return "com.dallevex.wolf.data.model.wolf.RoomRuntimeNotice";
    }
}
