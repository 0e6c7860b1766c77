/*
 * Unwraps an envelope: only the value under result is turned back into JSON text and mapped by
 * Gson to returnType.
 */
package app.net.parse;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 专门用于解析返回数据中result字段的转换器
 * 如 result: {} | [] | false | ...
 */
public final class ResultConverter<T> implements ResponseParser<T> {

    public final Type returnType;

    public ResultConverter(Type returnType) {
        this.returnType = returnType;
    }

    @Override
    public T parse(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // get throws JSONException when result is absent; {"result":[1,2]} yields the text [1,2].
        String result = jsonObject.get("result").toString();
        return new Gson().fromJson(result, returnType);
    }
}
