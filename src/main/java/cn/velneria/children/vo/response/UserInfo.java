/*
 * Public user profile fields; level and age are strings too, and all default to null.
 */
package cn.velneria.children.vo.response;

public class UserInfo {
    public String userName;
    public String nickName;
    public String avatar;
    public String level;
    public String age;
}
