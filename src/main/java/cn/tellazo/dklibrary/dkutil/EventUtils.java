package cn.tellazo.dklibrary.dkutil;

import cn.tellazo.dklibrary.api.home.HomeService;
import cn.tellazo.dklibrary.dknet.okhttp.qiniu.BaseApi;
import cn.tellazo.dklibrary.pojo.EventInfo;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * Reports app events (entering the background, login, time in the app) to the server.
 */
public class EventUtils {

    /**
     * Posts {"event_code": eventCode, "data": data} as JSON in the form field "data" of
     * user/eventLog, in the background. The result is not awaited and failures are only logged.
     */
    public static void retrunEventData(String eventCode, EventInfo.Data data) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event_code", eventCode);
        event.put("data", data);
        BaseApi.getRetrofitInstance()
                .create(HomeService.class)
                .countAyncEvent(new Gson().toJson(event))
                .subscribeOn(Schedulers.io())
                .subscribe(body -> {
                }, throwable -> Logger.e("eventLog " + eventCode + ": " + throwable.getMessage()));
    }
}
