/*
 * Loads every fence for the map and deletes fences, each through AllFencesModel and each wrapped
 * in the view's transparent loading view. The whole AllfencesResponse is handed to the view as it
 * is. A delete result is a Boolean that decides which toast is shown, and on success the view is
 * told through onFencesRequestFailed.
 */
package app.fence.presenter;

import android.content.Context;

import app.mvp.BasePresenter;

import util.ToastUtils;

import c.l.a.g.fence.contract.AllFencesView;
import c.l.a.g.fence.contract.FenceMapContract;
import c.l.a.g.fence.model.AllFencesModel;

import com.pelnotro.vcars.api.fence.request.AllfencesRequest;
import com.pelnotro.vcars.api.fence.request.FenceDelRequest;
import com.pelnotro.vcars.api.fence.response.AllfencesResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class FenceListPresenter extends BasePresenter<AllFencesModel, AllFencesView> implements FenceMapContract{
    public FenceListPresenter(Context context) {
        super(context);
    }

    @Override
    public AllFencesModel createModel() {
        return new AllFencesModel(context);
    }

    public void loadFences(){
        // AllfencesRequest takes no arguments, so each call asks for the full fence set.
        model.getAllFences(new AllfencesRequest())
                .subscribe(new Observer<AllfencesResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (view != null) {
                            view.showTransLoadingView();
                        }
                    }

                    @Override
                    public void onNext(AllfencesResponse allfencesResponse) {
                        // The response goes to the view without any check here; the view decides
                        // what to draw from it.
                        view.showAllFences(allfencesResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideTransLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideTransLoadingView();
                        }
                    }
                });
    }

    public void deleteFence(String fenceid) {
        model.deleteFence(new FenceDelRequest(fenceid)).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(Boolean isSuccess) {
                // True shows a success toast and calls onFencesRequestFailed on the view. False
                // only shows a failure toast and leaves the view as it is.
                if (isSuccess) {
                    ToastUtils.show("删除成功");
                    view.onFencesRequestFailed();
                } else {
                    ToastUtils.show("删除失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error only hides the loading view and shows no toast, unlike a false result.
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }
}
