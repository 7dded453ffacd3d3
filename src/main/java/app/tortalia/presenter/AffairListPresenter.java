/*
 * Loads a paged list of affair items for one car and pushes each page to the view. Callers set
 * carId and useCarType before loading; refresh and reload both clear the nextId cursor and load
 * from the start, while loadAffairList(false) continues from the cursor left by the previous
 * response. The firstPage flag decides whether loading is shown with the init loading view or
 * ended with the refresh and load-more finish calls, and it turns false only after a load
 * completes.
 */
package app.tortalia.presenter;

import android.content.Context;

import app.mvp.BaseListPresenter;
import app.vehicle.model.AffairListModel;
import app.affair.view.AffairModel;
import app.affair.view.AffairResultView;

import com.pelnotro.vcars.api.tortalia.entity.AffairListItem;
import com.pelnotro.vcars.api.tortalia.request.GetAffairListRequest;
import com.pelnotro.vcars.api.tortalia.response.GetAffairListResponse;
import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.api.http.ResponseThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AffairListPresenter extends BaseListPresenter<AffairListModel, AffairResultView<AffairListItem>, AffairListItem> implements AffairModel {


    public String carId;
    public int useCarType;
    /**
     * Paging cursor sent with each request and replaced by every response; null is set before a
     * load from the start.
     */
    public	String	nextId;
    /**
     * Stays true until a load completes, so a failed first load leaves it set and the next attempt
     * again uses the init loading view.
     */
    public boolean firstPage = true;

    public AffairListPresenter(Context context) {
        super(context);
    }
    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void refresh(){
        //默认从第一页开始
        nextId = null;
        loadAffairList(true);
    }

    public void reload(){
        //默认从第一页开始
        nextId = null;
        loadAffairList(true);
    }

    @Override
    public AffairListModel createModel() {
        return new AffairListModel(context);
    }

    public void loadAffairList(final boolean isRefresh){

        // The request reads carId, nextId and useCarType at call time, so the setters must run
        // first.
        model.fetchAffairList(new GetAffairListRequest(carId,nextId,useCarType))
                .subscribe(new Observer<GetAffairListResponse>() {
                    @Override
                    public void onNext(GetAffairListResponse response) {
                        // The cursor advances before the view check, so it moves on even when no
                        // view is attached.
                        nextId = response.getNextid();
                        if(view == null){
                            return;
                        }
                        if(isRefresh){
                            if(response.getAffairlist() != null&&response.getAffairlist().size() >0){
                                view.setData(response.getAffairlist());
                            }else {

                                // An empty or null first page shows the no-car view, passing true
                                // only for UseCarType.PUBLIC; an empty later refresh shows the
                                // no-data view offset by 150.
                                if(firstPage) {
                                    if(useCarType == UseCarType.PUBLIC.id) {
                                        view.showNoCar(true);
                                    } else {
                                        view.showNoCar(false);
                                    }
                                }else{
                                    view.showNoDataViewOffset(150);
                                }
                            }
                        }else{
                            view.appendData(response.getAffairlist());
                        }
                    }

                    @Override
                    public void onComplete() {

                        if(view == null){
                            return;
                        }

                        if(firstPage){
                            firstPage = false;
                            view.hideInitLoadView();
                        }else{
                            if(isRefresh){
                                view.finishRefresh();
                            }else{
                                view.finishLoadMore();
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                        if(view == null){
                            return;
                        }

                        if(firstPage){
                            view.hideInitLoadView();
                            // Only a ResponseThrowable shows the network error view; other errors
                            // just hide the loading view.
                            if(e instanceof ResponseThrowable){
                                view.showNetWorkErrView();
                            }
                        }else{
                            if(isRefresh){
                                view.finishRefresh();
                            }else{
                                view.finishLoadMore();
                            }
                        }



                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                        // Later loads skip the init loading view and rely on finishRefresh or
                        // finishLoadMore in the other callbacks.
                        if(firstPage){
                                view.showInitLoadView();
                        }
                    }
                });
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setUseCarType(int useCarType) {
        this.useCarType = useCarType;
    }
}
