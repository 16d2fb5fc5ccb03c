/*
 * Request struct for an upload path. Fill resourceType and type with the setters; writeTo then
 * puts them under tags 0 and 1. Both default to 0 and are always written.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Which upload path to ask for: the resource type and the upload type.
 */
public class OssRequest extends JceStruct {

	public int resourceType = 0;
	public int type = 0;

	public void setResourceType(int resourceType) {
		this.resourceType = resourceType;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The tag order must match readFrom: 0 for resourceType and 1 for type.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.resourceType, 0);
		_os.write(this.type, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.resourceType = _is.read(this.resourceType, 0, false);
		this.type = _is.read(this.type, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.resourceType, "resourceType");
		_ds.display(this.type, "type");
	}
}
