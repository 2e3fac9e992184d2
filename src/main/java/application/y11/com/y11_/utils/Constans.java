/*
 * Holds the fixed URLs the web shell uses: the home page it loads first, the logo image attached
 * to shares, and the search page.
 */
package application.y11.com.y11_.utils;

/**
 * 公共变量
 * */
public class Constans {
	
	/**
	 * 首页地址
	 * */
	public static final String Y11_HOME = "http://m.shop.example/";
	
	/**
	分享图标地址
	*/
	public static final String Y11_LOGO = "http://img.shop.example:8000//1/logo_144_144.png";
	
	public static final String Y11_SEARCH="http://m.shop.example/m/search.jsp";
}
