/*
 * A response with two integer status codes, a reason text and a nested ResultInfo.
 */
package cn.velneria.children.vo.response;

public class QueryResult {

    public int resultcode;
    public String reason;
    public ResultInfo result;
    public int error_code;

}
