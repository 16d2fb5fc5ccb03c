/*
 * Outgoing struct for a push to an offline user. The sender fills it with the setters, and writeTo
 * sends udbId, targetId and targetType under tags 0 to 2 and action, title and content under tags
 * 3 to 5. It has no getters; display lists every field by name.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A push for a user who is offline: whom it is for, what it is about and the text.
 */
public class PushOfflineMessage extends JceStruct {

	public long udbId = 0;
	public long targetId = 0;
	public int targetType = 0;
	public String action = "";
	public String title = "";
	public String content = "";

	public void setUdbId(long udbId) {
		this.udbId = udbId;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	/**
	 * The string setters accept null, and writeTo then leaves that string out of the stream.
	 */
	public void setAction(String action) {
		this.action = action;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * The three numbers are always written, including a default 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.udbId, 0);
		_os.write(this.targetId, 1);
		_os.write(this.targetType, 2);
		if (null != this.action) {
			_os.write(this.action, 3);
		}
		if (null != this.title) {
			_os.write(this.title, 4);
		}
		if (null != this.content) {
			_os.write(this.content, 5);
		}
	}

	/**
	 * Reads tags 0 to 5 as optional, with the same numbering as writeTo, overwriting every field.
	 */
	public void readFrom(JceInputStream _is) {
		this.udbId = _is.read(this.udbId, 0, false);
		this.targetId = _is.read(this.targetId, 1, false);
		this.targetType = _is.read(this.targetType, 2, false);
		this.action = _is.readString(3, false);
		this.title = _is.readString(4, false);
		this.content = _is.readString(5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.udbId, "udbId");
		_ds.display(this.targetId, "targetId");
		_ds.display(this.targetType, "targetType");
		_ds.display(this.action, "action");
		_ds.display(this.title, "title");
		_ds.display(this.content, "content");
	}
}
