/*
 * Serializable data object for a child record. Its fields are boxed so any unset value is null,
 * and it has no logic beyond getters and setters.
 */
package cn.velneria.children.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 宝宝
 */
public class KChild implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after field changes that Java serialization
	 * treats as compatible.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;

	private String name;

	private Integer sex;

	/**
	 * Stored as a Date, so parsing and display formats are applied elsewhere.
	 */
	private Date birthday;

	private String bloodType;

	private String img;

	/**
	 * The invitation screen shows this value.
	 */
	private String invitationcode;

	private String groupNumber;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getBloodType() {
		return bloodType;
	}

	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getInvitationcode() {
		return invitationcode;
	}

	public void setInvitationcode(String invitationcode) {
		this.invitationcode = invitationcode;
	}

	public String getGroupNumber() {
		return groupNumber;
	}

	public void setGroupNumber(String groupNumber) {
		this.groupNumber = groupNumber;
	}
}
