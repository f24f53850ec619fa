/*
 * Builds every server endpoint as a static string when the class loads. The base comes from the
 * system property "children.path_url", with a default, and the geocoder URL comes from
 * "children.map_host". AddPATH prefixes the base onto relative paths. The derived fields are
 * computed once, so assigning PATH_URL later does not change LOGIN_URL or the other URLs.
 */
package cn.velneria.children.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiUrls {

	/**
	 * The base must end with "/", because group paths such as "api/login/" are appended without a
	 * separator.
	 */
	public static String PATH_URL = System.getProperty("children.path_url", "http://192.168.10.88:8080/");

	/**登录相关*/
	public static String LOGIN_URL = PATH_URL+"api/login/";
	/**
	 * Each group prefix ends with "/", so LOGIN_URL+"reg" gives PATH_URL+"api/login/reg".
	 */
	public static String REG_URL = LOGIN_URL+"reg";
	public static String CODE_URL = LOGIN_URL+"code";
	public static String QQAUTH_URL = LOGIN_URL+"qqauth";
	public static String WEIXINAUTH_URL = LOGIN_URL+"weixinauth";
	public static String REG_XG_URL = LOGIN_URL+"regXgToken";

	/** 宝宝相关*/
	public static String BABY_URL = PATH_URL+"api/baby/";
	public static String BABY_SAVE_URL = BABY_URL+"save";
	public static String BABY_CODERESET_URL = BABY_URL+"resetInvitationcode";
	public static String BABY_BINDING_URL = BABY_URL+"savecs";
	public static String BABY_UPDATE_URL = BABY_URL+"update";

	/** 健康管理 */
	public static String JKGL_URL = PATH_URL+"api/jkgl/";
	public static String JKGL_JKXX_ONTIME_URL = JKGL_URL+"jkxxOnTime";
	public static String JKGL_SELTYPE_URL = JKGL_URL+"seltype";
	public static String JKGL_SAVE_HEALTH_URL = JKGL_URL+"saveHealth";

	/** 发布*/
	public static String GROWING_URL = PATH_URL+"api/growing/";
	public static String GROWING_SAVE_URL = GROWING_URL+"saveGrowing";
	public static String GROWING_SELECT_URL= GROWING_URL+"select";
	public static String GROWING_SAVEZAN_URL= GROWING_URL+"savezan";
	public static String GROWING_SAVECOMM_URL= GROWING_URL+"savecomm";

	/** 用户相关*/
	public static String USER_URL = PATH_URL+"api/user/";
	public static String USER_UPDATE_URL = USER_URL+"updateuser";

	/** 百度地图相关**/
	public static String BAIDU_MAP_URL = System.getProperty("children.map_host", "http://api.map.baidu.com") + "/geocoder/v2/?ak=YOUR_BAIDU_MAP_AK&output=json&pois=1";
	/**
	 * 拼接path路径
	 */
	public static String AddPATH(String url){
		//定义匹配对象
		Pattern pattern = Pattern.compile("https?://(([a-zA-z0-9]|-){1,}\\.){1,}[a-zA-z0-9]{1,}-*");
		//定义正则表达式匹配
		Matcher matcher = pattern.matcher(url);
		if(!matcher.find()){
			url = PATH_URL + url;
		}
		return url;
	}

}
