/*
 * Turns a raw string success into a JsonResponse through JsonResponse.getResponse, then hands it
 * to the BaseResponse overload that subclasses implement. Failures still go to the inherited
 * onFailure.
 */
package cn.velneria.children.net;

import cn.velneria.children.base.BaseResponse;
import cn.velneria.children.base.JsonResponse;

public abstract class JsonTransactionListener extends StringTransactionListener {
    @Override
    public void onSuccess(String response) {
        JsonResponse jsonResponse = JsonResponse.getResponse(response);
        onSuccess(jsonResponse);
    }

    public abstract void onSuccess(BaseResponse jsonResponse);
}
