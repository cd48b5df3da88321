/*
 * ARouter serialization service at /service/json that converts between JSON and objects with Gson,
 * building a new Gson for each call; parseObject takes a reflection Type so generic types can be
 * parsed.
 */
package cn.tellazo.dklibrary;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path="/service/json")
public class ArouteSerializationService implements SerializationService {
    @Override
    public <T> T json2Object(String s, Class<T> aClass) {
        return new Gson().fromJson(s,aClass);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return new Gson().fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object o) {
        return new Gson().toJson(o);
    }

    @Override
    public void init(Context context) {

    }
}
