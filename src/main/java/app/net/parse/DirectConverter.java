/*
 * Maps the whole response JSON to returnType with a new Gson per parse; for example, a
 * List<String> type turns ["a"] into a one-element list.
 */
package app.net.parse;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * @describe 直接将整个json数据解析为目标类型的解析器
 */
public final class DirectConverter<T> implements ResponseParser<T> {

    public final Type returnType;

    public DirectConverter(Type returnType) {
        this.returnType = returnType;
    }

    @Override
    public T parse(String json) {
        return new Gson().fromJson(json, returnType);
    }
}
