package cn.velneria.children.net;

/**
 * 响应码
 * 
 */
public class ResponseCode {
	/**
	 * 成功请求
	 */
	public static final int SUCCESS = 0;
	/**
	 * 网络错误
	 */
	public static final int ERROR_NETWORK = -1;

	/**
	 * 网络不可用
	 */
	public static final int ERROR_NETWORK_NOT_AVAILABLE = -2;
	/**
	 * 解析错误
	 */
	public static final int ERROR_PARSE = -3;

}
