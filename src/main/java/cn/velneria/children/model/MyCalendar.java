/*
 * One calendar cell; CalendarAdapter uses type, from 0 to 3, as an index into its background
 * colours.
 */
package cn.velneria.children.model;

/**
 * 日历中的一格：type 决定样式，text 为显示的日期
 */
public class MyCalendar {

	private Integer type;

	private String text;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
