/*
 * A field-less JCE struct for an open-screen ad; serialising, parsing and displaying it do
 * nothing.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * An open-screen ad.
 */
public class OpenAds extends JceStruct {

	public void writeTo(JceOutputStream _os) {
	}

	public void readFrom(JceInputStream _is) {
	}

	public void display(StringBuilder _os, int _level) {
	}
}
