/*
 * Encodes a user as the JCE fields udbId, nickName and avatar at tags 0 to 2. The setters fill
 * them before writeTo, which always writes udbId but skips a null nickName or avatar. readFrom
 * reads all three as optional, and display prints them.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A user as the login and user-info calls carry it: udb id, nickname and avatar.
 */
public class UserInfo extends JceStruct {

	public long udbId = 0;
	public String nickName = "";
	public String avatar = "";

	public void setUdbId(long udbId) {
		this.udbId = udbId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.udbId, 0);
		if (null != this.nickName) {
			_os.write(this.nickName, 1);
		}
		if (null != this.avatar) {
			_os.write(this.avatar, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		// If tag 0 is absent, udbId keeps its current value, which is 0 on a new object.
		this.udbId = _is.read(this.udbId, 0, false);
		this.nickName = _is.readString(1, false);
		this.avatar = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.udbId, "udbId");
		_ds.display(this.nickName, "nickName");
		_ds.display(this.avatar, "avatar");
	}
}
