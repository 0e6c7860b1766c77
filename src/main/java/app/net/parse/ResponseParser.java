package app.net.parse;

import org.json.JSONException;

/**
 * @describe 响应解析
 */
public interface ResponseParser<T> {

    /**
     * 解析结果
     */
    T parse(String result)throws JSONException;

}
