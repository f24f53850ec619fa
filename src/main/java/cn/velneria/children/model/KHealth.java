/*
 * Serializable data object for one health record, tied to a child by childid. All values are
 * boxed, so an absent measurement is null rather than 0.
 */
package cn.velneria.children.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 健康信息
 */
public class KHealth implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;

	private Integer childid;

	/**
	 * Stored as a Date; any text format is applied by the code that parses or shows it.
	 */
	private Date shijan;

	/**
	 * height, weight, dabian, xiaobian and heshui are whole numbers; no units are recorded here.
	 */
	private Integer height;

	private Integer weight;

	private Integer dabian;

	private Integer xiaobian;

	private Integer heshui;

	private String sbqk;

	/**
	 * sbqk and remarks are free text.
	 */
	private String remarks;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getChildid() {
		return childid;
	}

	public void setChildid(Integer childid) {
		this.childid = childid;
	}

	public Date getShijan() {
		return shijan;
	}

	public void setShijan(Date shijan) {
		this.shijan = shijan;
	}

	public Integer getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public Integer getWeight() {
		return weight;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	public Integer getDabian() {
		return dabian;
	}

	public void setDabian(Integer dabian) {
		this.dabian = dabian;
	}

	public Integer getXiaobian() {
		return xiaobian;
	}

	public void setXiaobian(Integer xiaobian) {
		this.xiaobian = xiaobian;
	}

	public Integer getHeshui() {
		return heshui;
	}

	public void setHeshui(Integer heshui) {
		this.heshui = heshui;
	}

	public String getSbqk() {
		return sbqk;
	}

	public void setSbqk(String sbqk) {
		this.sbqk = sbqk;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
