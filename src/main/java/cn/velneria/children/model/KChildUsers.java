/*
 * Serializable link between a child and a user. It holds both ids and, optionally, the loaded
 * KChild and KUser objects.
 */
package cn.velneria.children.model;

import java.io.Serializable;

/**
 * 宝宝和用户关系
 *
 */
public class KChildUsers implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	private Integer childId;

	private Integer usersId;

	/**
	 * All ids here are boxed Integers, so any of them is null when unset.
	 */
	private Integer nexus;

	/**
	 * The setters set kchild and childId independently, and kuser and usersId the same way, so
	 * nothing keeps an object matched to its id.
	 */
	private KChild kchild;
	
	private KUser kuser;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getChildId() {
		return childId;
	}

	public void setChildId(Integer childId) {
		this.childId = childId;
	}

	public Integer getUsersId() {
		return usersId;
	}

	public void setUsersId(Integer usersId) {
		this.usersId = usersId;
	}

	public Integer getNexus() {
		return nexus;
	}

	public void setNexus(Integer nexus) {
		this.nexus = nexus;
	}

	public KChild getKchild() {
		return kchild;
	}

	public void setKchild(KChild kchild) {
		this.kchild = kchild;
	}

	public KUser getKuser() {
		return kuser;
	}

	public void setKuser(KUser kuser) {
		this.kuser = kuser;
	}

}
