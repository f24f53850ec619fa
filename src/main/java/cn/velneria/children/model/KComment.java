/*
 * Serializable data object for one comment, linked by the gwid and userid ids and also carrying a
 * full KUser object.
 */
package cn.velneria.children.model;

import java.io.Serializable;

/**
 * 成长评论
 */
public class KComment implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	private Integer gwid;

	private Integer userid;

	private String neirong;

	/**
	 * The accessors are named getkUser and setkUser to match the field kUser, so renaming them can
	 * change the property name that bean-style tools see.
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

	public String getNeirong() {
		return neirong;
	}

	public void setNeirong(String neirong) {
		this.neirong = neirong;
	}

	public KUser getkUser() {
		return kUser;
	}

	public void setkUser(KUser kUser) {
		this.kUser = kUser;
	}
}
