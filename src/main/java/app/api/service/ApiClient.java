/*
 * Builds one shared Retrofit setup for the app's backend and hands out typed service proxies from
 * it. The constructor builds an OkHttp client with a request/response logging interceptor and an
 * optional custom SSL socket factory. It then binds that client to a base URL read from a system
 * property, Gson JSON conversion and RxJava2 Observables. getInstance creates the object lazily,
 * once per process, and every get…Api method calls create on that same Retrofit.
 */
package app.api.service;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import javax.net.ssl.SSLContext;

import app.upload.SslConfig;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public Context context;

    /**
     * Set once in the constructor. Retrofit rejects a base URL whose path does not end in '/', so
     * a value passed through the system property must keep its trailing slash.
     * RxJava2CallAdapterFactory.create() runs each request on the subscribing thread, so callers
     * need subscribeOn to keep network work off the main thread.
     */
    public Retrofit retrofit;

    // 单例实例
    @SuppressLint("StaticFieldLeak")
    public static volatile ApiClient instance = null;

    public ApiClient() {
        HttpLoggingInterceptor loggerInterceptor = new HttpLoggingInterceptor();
        loggerInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // loggable(false) switches this interceptor's log output off, so the level, tags and
        // priority set below only show up once that flag is true.
        LoggingInterceptor.Builder loggerInter = new LoggingInterceptor.Builder();
        loggerInter.loggable(false);
        loggerInter.setLevel(Level.BODY);
        // 4 is Android's Log.INFO priority.
        loggerInter.log(4);
        loggerInter.request("Request");
        loggerInter.response("Response");
        // This header goes on every outgoing request, whatever loggable is set to.
        loggerInter.addHeader("version", "1.0");
        client.addInterceptor(loggerInter.build());
        // When createSslContext returns null, the client keeps OkHttp's default socket factory.
        SSLContext sslContext = SslConfig.createSslContext();
        if (sslContext != null)
            client.sslSocketFactory(sslContext.getSocketFactory());
        client.hostnameVerifier(SslConfig.hostnameVerifier);

        // The system property vcars.backend points the app at the backend stand-in (README).
        retrofit = new Retrofit.Builder()
                .client(client.build())
                .baseUrl(System.getProperty("vcars.backend", "https://carservice.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * @return 获取 ApiClient 单例对象
     */
    public static ApiClient getInstance() {
        // The unlocked check skips synchronization once the client exists. The second check inside
        // the lock stops two racing threads from each building a client, and volatile makes the
        // finished object visible to other threads.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }


    /**
     * 设置 Context
     *
     * @param application Application
     */
    public void setContext(Application application) {
        // Storing the Application rather than an Activity means the static singleton holds a
        // context that lives as long as the process.
        this.context = application;

    }

    /**
     * 获取 EnterpriseApi(企业管理)
     */
    public EnterpriseApi getEnterpriseApi(){
        // Each call returns a new proxy, but every proxy shares this object's OkHttp client,
        // converters and base URL.
        return retrofit.create(EnterpriseApi.class);
    }
    /**
     * 获取 FenceApi(电子围栏)
     */
    public FenceApi getFenceApi(){
        return retrofit.create(FenceApi.class);
    }

    /**
     * 获取 DiagnosisApi(诊断报告)
     */
    public DiagnosisApi getDiagnosisApi(){
        return retrofit.create(DiagnosisApi.class);
    }

    /**
     * 获取 MessageApi(消息)
     */
    public MessageApi getMessageApi(){
        return retrofit.create(MessageApi.class);
    }

    /**
     * 获取 OrganizationApi(组织人员)
     */
    public OrganizationApi getOrganizationApi(){
        return retrofit.create(OrganizationApi.class);
    }

    /**
     * 获取 TripApi(行程)
     */
    public TripApi getTripApi(){
        return retrofit.create(TripApi.class);
    }

    /**
     * 获取 VehicleApi
     */
    public VehicleApi getVehicleApi(){
        return retrofit.create(VehicleApi.class);
    }

    /**
     * 获取 UserApi
     */
    public UserApi getUserApi(){
        return retrofit.create(UserApi.class);
    }

    /**
     * 获取 VehicleManageApi
     */
    public VehicleManageApi getVehicleManageApi(){
        return retrofit.create(VehicleManageApi.class);
    }

    /**
     * 获取 CommonApi(公共接口)
     */
    public CommonApi getCommonApi(){
        return retrofit.create(CommonApi.class);
    }

}
