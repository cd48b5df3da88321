package cn.tellazo.dklibrary.dknet.okhttp.qiniu;

import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dknet.gsonconvert.IntegerDefault0Adapter;
import cn.tellazo.dklibrary.dknet.okhttp.interceptor.TokenInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit instance of all the service factories: OkHttp with TokenInterceptor, Gson
 * with the lenient integer adapter, and RxJava Observables.
 * <p>
 * The API address is BaseUrlApi.getBaseHttpApiUrl() unless the system property "api.base.url"
 * names another one (e.g. a local backend). It is read on every call, and the instance is rebuilt
 * when it changes.
 */
public class BaseApi {

    private static final String BASE_URL_PROPERTY = "api.base.url";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static synchronized Retrofit getRetrofitInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, BaseUrlApi.getBaseHttpApiUrl());
        // The service paths are relative ("banner/index"), so the base must end with a slash.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .build();
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter())
                    .registerTypeAdapter(int.class, new IntegerDefault0Adapter())
                    .create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
