/*
 * Backs the fence drawing and editing screen: it adds a new fence, updates an existing one, or
 * loads a fence for editing, each through FenceEditModel. Add and update wrap the given
 * FenceDetailInfo in a request and show a transparent loading view while it runs. When the header
 * reports success, they post an EventMessage and finish the activity; otherwise the screen stays
 * open once loading is hidden. Loading a fence turns its stored geometry into a list of LatLng
 * points for the view, built from a polygon string for rectangle fences or from a center and
 * radius for circle fences.
 */
package app.fence.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.BasePresenter;

import c.l.a.g.fence.contract.FenceDrawContract;
import c.l.a.g.fence.contract.FencePolygonView;
import c.l.a.g.fence.model.FenceEditModel;
import c.l.a.g.fence.shape.FenceShape;

import util.GeoUtils;

import com.amap.api.maps.model.LatLng;
import com.pelnotro.vcars.api.fence.entity.FenceDetailInfo;
import com.pelnotro.vcars.api.fence.request.FenceAddRequest;
import com.pelnotro.vcars.api.fence.request.FenceInfoRequest;
import com.pelnotro.vcars.api.fence.request.FenceUpdateRequest;
import com.pelnotro.vcars.api.fence.request.FenceUpdateResponse;
import com.pelnotro.vcars.api.fence.response.FenceAddResponse;
import com.pelnotro.vcars.api.fence.response.FenceInfoResponse;

import org.greenrobot.eventbus.EventBus;
import com.pelnotro.vcars.compat.lib.event.EventMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

/**
 * 围栏绘制及编辑
 */
public class FenceEditPresenter extends BasePresenter<FenceEditModel, FencePolygonView> implements FenceDrawContract {

    public FenceEditPresenter(Context context) {
        super(context);
    }

    @Override
    public FenceEditModel createModel() {
        return new FenceEditModel(context);
    }

    public void addFence(FenceDetailInfo fenceDetailInfo) {
        model.addFence(new FenceAddRequest(fenceDetailInfo))
                .subscribe(new Observer<FenceAddResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(FenceAddResponse fenceAddResponse) {
                        // Success needs both errcode 0 and a non-empty pid. Otherwise nothing is
                        // posted and the screen stays open.
                        if (fenceAddResponse.getNtspheader().errcode == 0 && !TextUtils.isEmpty(fenceAddResponse.getPid())) {
                            EventBus.getDefault().post(new EventMessage(28672));
                            view.finishActivity();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete each hide the loading view, since an Rx stream
                        // ends with exactly one of them.
                        view.hideTransLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        view.hideTransLoadingView();
                    }
                });
    }

    public void updateFence(FenceDetailInfo fenceDetailInfo) {
        model.updateFence(new FenceUpdateRequest(fenceDetailInfo))
                .subscribe(new Observer<FenceUpdateResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(FenceUpdateResponse updateResponse) {
                        // Unlike add, update counts errcode 0 alone as success.
                        if (updateResponse.getNtspheader().errcode == 0) {
                            EventBus.getDefault().post(new EventMessage(28673));
                            view.finishActivity();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        view.hideTransLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        view.hideTransLoadingView();
                    }
                });
    }

    public void loadFenceInfo(String fenceId) {
        model.getFenceInfo(new FenceInfoRequest(fenceId))
                .subscribe(new Observer<FenceInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(FenceInfoResponse infoResponse) {
                        // A null fenceinfo is ignored, so nothing is drawn and only the loading
                        // view is hidden on completion.
                        FenceDetailInfo detailInfo = infoResponse.getFenceinfo();
                        if (detailInfo != null) {
                            String geomcolInfo = detailInfo.getGeomcolinfo();
                            List<LatLng> fencePoints = null;
                            // The fence type arrives as a string, so each FenceShape type number
                            // is turned into a string before comparing. Any other type leaves
                            // fencePoints null, and that null is still passed to showFencePoints.
                            if (String.valueOf(FenceShape.RECT.type).equals(detailInfo.getFencetype())) {
                                fencePoints = GeoUtils.parsePolygon(geomcolInfo);
                            } else if (String.valueOf(FenceShape.CRICLE.type).equals(detailInfo.getFencetype())) {
                                // A circle is stored as a center string and a radius, which
                                // GeoUtils.buildCircle turns into a point list.
                                LatLng center = GeoUtils.parseLatLng(detailInfo.getCenter());
                                // String.valueOf followed by Double.valueOf parses the radius
                                // whatever its declared type: 500 becomes "500" and then 500.0.
                                // Text that is not a number makes Double.valueOf throw
                                // NumberFormatException.
                                Double radius = Double.valueOf(String.valueOf(detailInfo.getRadius()));
                                fencePoints = GeoUtils.buildCircle(center, radius);
                            }
                            view.showFencePoints(detailInfo.getFencetype(), fencePoints);
                            //更新界面的围栏名称
                            view.showFenceName(detailInfo.getPname());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any load failure shows the network error view, whatever the cause.
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {
                        view.hideInitLoadView();
                    }
                });
    }
}
