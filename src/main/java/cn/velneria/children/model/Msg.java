/*
 * Plain item for one row of a message list. Unlike the K models it is not Serializable, so it
 * cannot be put into an Intent as it is.
 */
package cn.velneria.children.model;

import java.util.Date;

/**
 * 消息列表中的一条
 */
public class Msg {

	private String title;

	private String content;

	/**
	 * img is an Integer, unlike the string img of the user and child models.
	 */
	private Integer img;

	private Date date;

	private Integer unreadNumber;

	private Integer type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getImg() {
		return img;
	}

	public void setImg(Integer img) {
		this.img = img;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Integer getUnreadNumber() {
		return unreadNumber;
	}

	public void setUnreadNumber(Integer unreadNumber) {
		this.unreadNumber = unreadNumber;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
