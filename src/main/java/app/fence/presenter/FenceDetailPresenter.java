/*
 * Loads one fence by id through the model and draws it on the map view. The subscription drives
 * the view's loading indicator, and the fence type in the response picks whether a polygon or a
 * circle with its center is drawn. The fence name is then shown. createModel supplies a new
 * FenceInfoModel for the base presenter.
 */
package app.fence.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import util.GeoUtils;
import c.l.a.g.fence.contract.FenceListContract;
import c.l.a.g.fence.contract.FenceMapView;
import c.l.a.g.fence.model.FenceInfoModel;
import c.l.a.g.fence.shape.FenceShape;

import com.amap.api.maps.model.LatLng;
import com.pelnotro.vcars.api.fence.entity.FenceDetailInfo;
import com.pelnotro.vcars.api.fence.request.FenceInfoRequest;
import com.pelnotro.vcars.api.fence.response.FenceInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 功能：电子围栏地图查看页面 业务层
 */
public class FenceDetailPresenter extends BasePresenter<FenceInfoModel, FenceMapView>
        implements FenceListContract {

    public FenceDetailPresenter(Context context) {
        super(context);
    }

    public void loadFenceDetail(String fenceId) {
        // Each call sends a fresh request for the given id; nothing is cached between calls.
        model.getFenceInfo(new FenceInfoRequest(fenceId))
                .subscribe(new Observer<FenceInfoResponse>() {


                    @Override
                    public void onNext(FenceInfoResponse fenceInfoResponse) {
                        // A null fence info leaves the map untouched, and onComplete still hides
                        // the loader.
                        FenceDetailInfo fenceDetailInfo = fenceInfoResponse.getFenceinfo();
                        if (fenceDetailInfo != null) {

                            String geomcolinfo = fenceDetailInfo.getGeomcolinfo();
                            // The type arrives as a string, so it must equal the decimal text of
                            // the enum's numeric type exactly. A type that matches neither branch
                            // draws no shape but still shows the name.
                            if (String.valueOf(FenceShape.RECT.type).equals(fenceDetailInfo.getFencetype())) {
                                List<LatLng> latLngPoints = GeoUtils.parsePolygon(geomcolinfo);
                                view.showPolygon(latLngPoints);// 绘制地图遮罩
                            } else if (String.valueOf(FenceShape.CRICLE.type).equals(fenceDetailInfo.getFencetype())) {
                                LatLng centerPos = GeoUtils.parseLatLng(fenceDetailInfo.getCenter());
                                float radius = fenceDetailInfo.getRadius();
                                // Going through the float's string avoids widening noise: 0.1f
                                // widened directly gives 0.10000000149011612, while
                                // Double.valueOf("0.1") gives 0.1.
                                List<LatLng> latLngPoints = GeoUtils.buildCircle(centerPos,
                                        Double.valueOf(String.valueOf(radius)));
                                view.showFenceCenter(centerPos,radius, latLngPoints);
                            }
                            view.showFenceName(fenceDetailInfo.getPname());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls onComplete only after success, so the error path must hide
                        // the loader itself before showing the error view.
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {
                        view.hideInitLoadView();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loader appears as soon as the subscription starts, before any
                        // response arrives.
                        view.showInitLoadView();
                    }
                });
    }

    @Override
    public FenceInfoModel createModel() {
        return new FenceInfoModel(context);
    }
}
