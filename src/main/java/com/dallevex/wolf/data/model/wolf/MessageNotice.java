/*
 * A pushed notice carried through the JCE codec. The two ints always go out under tags 0 and 1;
 * the content and JSON ext strings go under tags 2 and 3 when they are not null.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A notice pushed on the long link (uri 12000): target type, status, content and JSON ext.
 */
public class MessageNotice extends JceStruct {

	public int targetType = 0;
	public int status = 0;
	public String content = "";
	/**
	 * ext has no getter, so it is reached through the public field.
	 */
	public String ext = "";

	public int getTargetType() {
		return targetType;
	}

	public int getStatus() {
		return status;
	}

	public String getContent() {
		return content;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.targetType, 0);
		_os.write(this.status, 1);
		if (null != this.content) {
			_os.write(this.content, 2);
		}
		if (null != this.ext) {
			_os.write(this.ext, 3);
		}
	}

	/**
	 * All four tags are read as optional, in tag order, mirroring writeTo.
	 */
	public void readFrom(JceInputStream _is) {
		this.targetType = _is.read(this.targetType, 0, false);
		this.status = _is.read(this.status, 1, false);
		this.content = _is.readString(2, false);
		this.ext = _is.readString(3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.targetType, "targetType");
		_ds.display(this.status, "status");
		_ds.display(this.content, "content");
		_ds.display(this.ext, "ext");
	}
}
