/*
 * A request with a phone number and a key that starts preset on every new instance.
 */
package cn.velneria.children.vo.request;

import cn.velneria.children.base.BaseRequest;

public class QueryParameter extends BaseRequest {
    public String phone;
    public String key = "YOUR_API_KEY";
}
