/*
 * Runs the splash-screen startup: it chooses between the clause prompt, the login screen and a
 * session sync, and during sync may download a newer vehicle library. syncSession merges the
 * vehicle version, advert and session requests. Adverts are pushed to the view, a newer remote
 * library version starts a download through the vehicle provider, and errors fall back to a
 * locally stored session or to login. The fields call, loading and visible are shared between the
 * merged subscriber, the download listener and onVisibilityChanged, and together decide which of
 * them signals onActive once startup work is done.
 */
package main.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.upload.SpUtils;

import c.l.a.e.download.DownloadTask;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.api.common.response.AdPicListResponse;
import com.pelnotro.vcars.api.common.response.VehicleVersionResponse;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import log.KLog;

import main.contract.SplashPresenterContract;
import main.contract.SplashView;
import main.model.AdPicModel;

import okhttp3.Call;

import retrofit2.HttpException;

import util.ToastUtils;

/**
 * description:启动页
 */
public class SplashPresenter extends BasePresenter<AdPicModel, SplashView> implements SplashPresenterContract {

    public static final String TAG = "c";
    public IVehicleBrandSeriesModelProvider vehicleProvider;
    /**
     * Non-null once a vehicle library download has started; onComplete and onVisibilityChanged
     * read it to tell whether a download was begun.
     */
    public Call call;

    public SplashPresenter(Context context) {
        super(context);
        // The vehicle provider is looked up through ARouter by path, and its brand-series cache is
        // cleared on every construction before any sync runs.
        vehicleProvider = (IVehicleBrandSeriesModelProvider) ARouter.getInstance().build("/vehicle/main").navigation();
        vehicleProvider.clearBrandSeriesCache();
    }

    @Override
    public AdPicModel createModel() {
        return new AdPicModel(context);
    }

    public void syncSession() {
        String session = (String) SpUtils.getSpValue(context, "app_session", "");
        // is_show_clause defaults to true when unset, so the clause prompt shows on a first start.
        boolean show = (boolean) SpUtils.getSpValue(context, "is_show_clause", true);
        view.setClauseVisible(show);
        // While the clause prompt is showing, nothing else happens in this call.
        if (show) return;
        // With no stored session there is nothing to sync, so the user goes straight to login.
        if (TextUtils.isEmpty(session)) {
            if (view != null) {
                view.navigateToLogin();
            }
        } else {
            // merge subscribes to all three requests at once, so responses arrive in any order and
            // one failure ends the whole stream through onError. The AppSession item matches
            // neither onNext branch; its effect is the preference and session-manager update done
            // in AdPicModel.
            Observable.merge(model.getVehicleVersion(), model.getAdPics(), model.getUserSession())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object response) {
                            //广告
                            if (response instanceof AdPicListResponse) {
                                if (view != null) {
                                    AdPicListResponse res = (AdPicListResponse) response;
                                    // Adverts are forwarded only for a zero errcode; other advert
                                    // responses are dropped silently.
                                    if (res.getNtspheader().errcode == 0) {
                                        view.onAdvertsLoaded(res.getAds());
                                    }
                                }

                            }
                            //车型
                            if (response instanceof VehicleVersionResponse) {
                                VehicleVersionResponse versionResponse = (VehicleVersionResponse) response;
                                if (versionResponse.getNtspheader().errcode == 0) {
                                    if (vehicleProvider == null) {
                                        ToastUtils.show("无法获得本地车型库版本.....");
                                        // return leaves only this onNext call; the other merged
                                        // responses keep arriving.
                                        return;
                                    }
                                    try {
                                        // Versions are compared as floats, with the local one
                                        // taken from getSelectedSeriesName(). For example, remote
                                        // "2.1" against local "2.0" gives 2.1 > 2.0 and starts a
                                        // download; an equal or lower remote version does nothing.
                                        float remote = Float.parseFloat(versionResponse.version);
                                        float loc = Float.parseFloat(vehicleProvider.getSelectedSeriesName());

                                        if (remote > loc) {
                                           view.showUpdateProgress("0%");
                                           // Storing call marks a download as started, which stops
                                           // onComplete from calling onActive; the progress
                                           // listener and onVisibilityChanged then take over that
                                           // signal.
                                           call = vehicleProvider.requestBrandSeries(versionResponse.url,progressListener);
                                            view.onInactive();
                                        }
                                    } catch (NumberFormatException e) {
                                        // A non-numeric version on either side skips the update
                                        // and is only logged.
                                        KLog.verbose("======================= 车型库数据不为数值 无法进行版本判断 response.version: "+versionResponse.version+" | loc.version: "+vehicleProvider.getSelectedSeriesName());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An HTTP 401 sends the user to login without trying the stored
                            // session.
                            if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                KLog.verbose(TAG, "session sync exception 401");
                                if (view != null) {
                                    view.navigateToLogin();
                                }
                                return;
                            }
                            // For any other error the stored JSON session is restored into
                            // SessionManager and the user enters main. A parse failure is only
                            // printed and still leads to main.
                            String session = (String) SpUtils.getSpValue(context, "app_session", "");
                            if (!TextUtils.isEmpty(session)) {
                                try {
                                    SessionManager.getInstance().setSession(new Gson().fromJson(session, AppSession.class));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                if (view != null) {
                                    view.navigateToMain();
                                }
                            } else if (view != null) {
                                view.navigateToLogin();
                            }

                        }

                        @Override
                        public void onComplete() {
                             // onActive fires here only when no download was started; otherwise
                             // the download listener or onVisibilityChanged calls it.
                             if(view!=null&&call==null){
                                 view.onActive();
                             }
                        }
                    });
        }
    }

    /**
     * Set false when the download starts and true when it finishes or fails, so true means the
     * download has ended.
     */
    public boolean loading=false;

    /**
     * Receives vehicle library download events started from syncSession and mirrors them to the
     * view as percentage text and a final success flag.
     */
    public DownloadTask.DownloadListener progressListener= new DownloadTask.DownloadListener() {
        @Override
        public void onStart() {
            loading=false;
        }

        @Override
        public void onProgress(int percent) {
            if (view != null) {
                view.showUpdateProgress(percent + "%");
            }
        }

        @Override
        public void onFinish() {
            loading=true;
            if (view != null) {
                view.showUpdateResult(true);
                // If the view is not visible when the download ends, onActive fires at once;
                // otherwise it waits for onVisibilityChanged(false).
                if(!visible){
                    view.onActive();
                }
            }
        }

        @Override
        public void onError(Exception e) {
            loading=true;
            if (view != null) {
                view.showUpdateResult(false);
                if(!visible){
                    view.onActive();
                }
            }
        }
    };

    /**
     * Last visibility reported through onVisibilityChanged; false until the first report.
     */
    public boolean visible=false;

    /**
     * Calls onActive when the view reports becoming invisible after a started download has ended.
     * For example, a download finishing while visible is true gives no onActive; a later
     * onVisibilityChanged(false) with call set and loading true then fires it. The flag is stored
     * after the check, so the previous value plays no part.
     */
    public void onVisibilityChanged(boolean visible) {
        if(!visible&&call!=null&&loading){
            if(view!=null){
                view.onActive();
            }
        }
        this.visible=visible;
    }
}
