/*
 * Field names must match the reply's keys exactly; only status and the formatted address are kept.
 */
package cn.velneria.children.model;

/**
 * 百度地图逆地理编码结果
 */
public class BaiduMap {

	private int status;

	private Result result;

	public int getStatus() {
		return status;
	}

	public Result getResult() {
		return result;
	}

	public static class Result {

		private String formatted_address;

		public String getFormatted_address() {
			return formatted_address;
		}
	}
}
