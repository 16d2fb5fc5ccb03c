/*
 * Carries temporary OSS upload credentials and the upload target through the JCE codec. These are
 * the key id, secret, token, expiry, endpoint, bucket, CDN host and path, under string tags 0 to 7
 * in field order. Callers read the values through the getters.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The OSS upload credentials getUploadPath answers with (an STS role).
 */
public class AssumeRole extends JceStruct {

	/**
	 * All eight fields start as empty strings rather than null, so a fresh object writes every
	 * tag.
	 */
	public String accessKeyId = "";
	public String accessKeySecret = "";
	public String securityToken = "";
	public String expiration = "";
	public String endpoint = "";
	public String bucket = "";
	public String cdnHost = "";
	public String path = "";

	public String getAccessKeyId() {
		return accessKeyId;
	}

	public String getAccessKeySecret() {
		return accessKeySecret;
	}

	public String getSecurityToken() {
		return securityToken;
	}

	public String getExpiration() {
		return expiration;
	}

	public String getEndpoint() {
		return endpoint;
	}

	public String getBucket() {
		return bucket;
	}

	public String getCdnHost() {
		return cdnHost;
	}

	public String getPath() {
		return path;
	}

	/**
	 * A null field is left out of the stream, so the reader sees its tag as absent. The tag
	 * numbers must match those in readFrom.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.accessKeyId) {
			_os.write(this.accessKeyId, 0);
		}
		if (null != this.accessKeySecret) {
			_os.write(this.accessKeySecret, 1);
		}
		if (null != this.securityToken) {
			_os.write(this.securityToken, 2);
		}
		if (null != this.expiration) {
			_os.write(this.expiration, 3);
		}
		if (null != this.endpoint) {
			_os.write(this.endpoint, 4);
		}
		if (null != this.bucket) {
			_os.write(this.bucket, 5);
		}
		if (null != this.cdnHost) {
			_os.write(this.cdnHost, 6);
		}
		if (null != this.path) {
			_os.write(this.path, 7);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Every tag is read as optional, and every field is assigned even when its tag is missing,
		// so any earlier value is replaced.
		this.accessKeyId = _is.readString(0, false);
		this.accessKeySecret = _is.readString(1, false);
		this.securityToken = _is.readString(2, false);
		this.expiration = _is.readString(3, false);
		this.endpoint = _is.readString(4, false);
		this.bucket = _is.readString(5, false);
		this.cdnHost = _is.readString(6, false);
		this.path = _is.readString(7, false);
	}

	/**
	 * Appends each field with its name at the given nesting level, including accessKeySecret and
	 * securityToken exactly as held.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.accessKeyId, "accessKeyId");
		_ds.display(this.accessKeySecret, "accessKeySecret");
		_ds.display(this.securityToken, "securityToken");
		_ds.display(this.expiration, "expiration");
		_ds.display(this.endpoint, "endpoint");
		_ds.display(this.bucket, "bucket");
		_ds.display(this.cdnHost, "cdnHost");
		_ds.display(this.path, "path");
	}
}
