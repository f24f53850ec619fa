/*
 * Serializable record of one like, holding the gwid and userid ids plus a KUser object.
 */
package cn.velneria.children.model;

import java.io.Serializable;

/**
 * 成长点赞
 */
public class KZan implements Serializable {

	/**
	 * Fixed version id for serialization.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;

	private Integer gwid;

	private Integer userid;

	/**
	 * The accessors getkUser and setkUser follow the field name kUser as written.
	 */
	private KUser kUser;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getGwid() {
		return gwid;
	}

	public void setGwid(Integer gwid) {
		this.gwid = gwid;
	}

	public Integer getUserid() {
		return userid;
	}

	public void setUserid(Integer userid) {
		this.userid = userid;
	}

	public KUser getkUser() {
		return kUser;
	}

	public void setkUser(KUser kUser) {
		this.kUser = kUser;
	}
}
