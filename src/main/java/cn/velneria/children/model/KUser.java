/*
 * Serializable user record. The login reply's result is parsed into it, and LoginActivity saves
 * its token and id as the session.
 */
package cn.velneria.children.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户
 */
public class KUser implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * LoginActivity saves this with putInt, so a login reply is expected to include it.
	 */
	private Integer id;

	private String name;

	private String nichen;

	private String phone;

	private String img;

	private Integer sex;

	/**
	 * Parsed with the shared yyyy-MM-dd HH:mm:ss format when read through JsonResponse.
	 */
	private Date birthday;

	private String token;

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

	public String getNichen() {
		return nichen;
	}

	public void setNichen(String nichen) {
		this.nichen = nichen;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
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

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
