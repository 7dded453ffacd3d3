package app.fence.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelnotro.vcars.api.fence.entity.AlarmRecord;
import com.pelnotro.vcars.api.fence.request.AlarmRecordRequest;
import com.pelnotro.vcars.api.fence.response.AlarmRecordResponse;

import c.l.a.g.fence.contract.AlarmListView;
import app.fence.contract.BaseListView;
import c.l.a.g.fence.model.AlarmRecordModel;

import app.common.mvp.BaseListPresenter;

import h.a.a.c_2;
import app.common.event.message.EventMessage;

import d.a.c0.b_2;
import d.a.v;

import java.util.List;

/**
 * 越界报警记录
 */
public class AlarmRecordPresenter extends BaseListPresenter<AlarmRecordModel, BaseListView<AlarmRecord>, AlarmRecord> implements AlarmListView{

    public String nextid;
    public String cardid;
    public boolean isFirst = true;

    public AlarmRecordPresenter(Context context) {
        super(context);
    }

    /**
     * An empty or null nextid means there is no further page, so only the load-more indicator is
     * closed and no request is sent.
     */
    public void loadMore() {
        if (TextUtils.isEmpty(nextid)) {
            mvpView.hideLoadMore();
        } else {
            requestAlarmRecords(cardid, nextid, false,false);
        }
    }

    /**
     * Clearing nextid makes the request start from the first page. Passing true for refreshFirst
     * means an empty first page shows the loading view instead of an empty list.
     */
    public void refresh() {
        nextid = null;
        requestAlarmRecords(cardid, nextid, true,true);
    }

    @Override
    public AlarmRecordModel createModel() {
        return new AlarmRecordModel(context);
    }

    /**
     * The card id is stored so later loadMore and refresh calls reuse it. isFirst is overwritten
     * on every call, so a loadMore always clears it.
     */
    public void requestAlarmRecords(String deviceCardID, String nextId, final boolean refresh,final boolean refreshFirst) {
        isFirst = refreshFirst;
        cardid = deviceCardID;
        model.getAlarmRecord(new AlarmRecordRequest(deviceCardID, nextId)).subscribe(new v<AlarmRecordResponse>() {
            @Override
            public void onSubscribe(b_2 disposable) {
                if (mvpView == null) {
                    return;
                }
                mvpView.onRetry();
            }

            @Override
            public void onNext(AlarmRecordResponse alarmRecordResponse) {
                if (mvpView == null) {
                    return;
                }

                List<AlarmRecord> data = null;
                // nextid and data are taken only from a response whose header errcode is 0.
                // Otherwise data stays null and nextid keeps its previous value.
                if ((alarmRecordResponse!=null) && (alarmRecordResponse.getNtspheader()!=null)
                        && alarmRecordResponse.getNtspheader().errcode == 0) {
                    nextid = alarmRecordResponse.getNextid();
                    data = alarmRecordResponse.getData();
                }
                if (refresh) {
                    // Data reaches the view unless this is a first refresh with no records.
                    // isFirst drops to false after the first non-empty refresh.
                    if(!isFirst || (data!=null && data.size()!=0)){
                        mvpView.onDataLoaded(data);
                        mvpView.hideRefresh();
                        c_2.d().a(new EventMessage(28676));
                        isFirst = false;
                    }else{
                        mvpView.hideRefresh();
                        mvpView.setLoadMoreEnabled(false);
                        mvpView.showLoading();
                    }
                }else{
                    mvpView.appendData(data);
                    mvpView.hideLoadMore();
                    isFirst = false;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if(mvpView==null){
                    return;
                }
                if (refresh) {
                    mvpView.hideRefresh();
                    // Only a first refresh shows the loading view, so only then is it hidden on
                    // error.
                    if(isFirst){
                        mvpView.hideLoading();
                    }
                } else {
                    mvpView.hideLoadMore();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
