/*
 * Builds request URLs by joining HOST, PROJECT_NAME and a caller's path.
 */
package cn.velneria.children.net;

public class URLs {

	public static final String PROJECT_NAME = "mobile/";
	public static final String HOST = "http://apis.juhe.cn/";
	public static final String API = "";
	public static final String TEST_API = "get";

	public static final String USER_SIGNIN = "xxx";
	public static final String USER_SIGNUP = "xxx";
	public static final String OAUTH_SIGNIN = "xxx";

	/**
	 * getURL(TEST_API) gives HOST+"mobile/get". uri is appended as given, so a leading "/" would
	 * double the slash.
	 */
	public static String getURL(String uri) {
		return HOST + PROJECT_NAME + uri;
	}


}
