/*
 * Group-id list message carried over the JCE tag format. writeTo puts the list under tag 0 only
 * when it is non-null, and readFrom reads tag 0 back as optional. Equality compares only the list,
 * while hashCode prints a stack trace and returns 0 for every instance.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WSRegisterGroupReq extends JceStruct implements Cloneable {

	/**
	 * Shared prototype holding one empty string. It is built lazily on the first readFrom and then
	 * reused by every instance, so the reader knows the list's element type.
	 */
	static ArrayList<String> cache_vGroupId;

    /**
	 * 需要加入的group id列表
	 */
	public ArrayList<String> vGroupId = null;

	public WSRegisterGroupReq() {
		// The field is still null at this point, so the no-argument constructor leaves vGroupId
		// null.
		setVGroupId(vGroupId);
	}

	public WSRegisterGroupReq(ArrayList<String> list) {
		setVGroupId(list);
	}

	public ArrayList<String> getVGroupId() {
		return vGroupId;
	}

	public void setVGroupId(ArrayList<String> vGroupId) {
		this.vGroupId = vGroupId;
	}


    /**
     * {@inheritDoc}
     * @param on object
     */
	@Override
    public boolean equals(Object on) {
		if (this == on) {
			return true;
		}
		if (null == on || this.getClass() != on.getClass()) {
			return false;
		}
		WSRegisterGroupReq other = (WSRegisterGroupReq) on;

		return JceUtil.equals(vGroupId, other.vGroupId);

	}

    /**
     * 未定义key，打印异常并返回0
     * @return 0
     */
	 @Override
    public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;

	}

    /**
     * 克隆对象
     * @return object
     */
	@Override
    public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			// 不会发生
		}
		return o;
	}


    /**
     * 输出到输出流
     * @param jj
     */
	@Override
    public void writeTo(JceOutputStream jj) {
		// When the list is null nothing is written, so tag 0 is simply absent from the stream.
		if (null != vGroupId) {
			jj.write(vGroupId, 0);
		}
	}


    /**
     * 从输入流读
     * @param jj
     */
	@Override
    public void readFrom(JceInputStream jj) {
        if (null == cache_vGroupId) {
            cache_vGroupId = new ArrayList<>();
            cache_vGroupId.add("");
        }
        // The false flag marks tag 0 as not required when reading.
        setVGroupId((ArrayList<String>) jj.read(cache_vGroupId, 0, false));
    }

    /**
     * 显示
     * @param sb
     * @param level
     */
	@Override
    public void display(StringBuilder sb, int level) {
		JceDisplayer jd = new JceDisplayer(sb, level);

		jd.display(vGroupId, "vGroupId");
	}


	public String className() {
		return "HUYA.WSRegisterGroupReq";
	}
	public String fullClassName() {
		return "com.duowan.HUYA.WSRegisterGroupReq";
	}

}
