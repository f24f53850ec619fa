/*
 * Six plain string fields reached through QueryResult.result; each stays null until assigned.
 */
package cn.velneria.children.vo.response;

public class ResultInfo {

    public String province;
    public String city;
    public String areacode;
    public String zip;
    public String company;
    public String card;

}
