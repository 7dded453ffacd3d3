/*
 * Loads pages of alarm records for one device card through AlarmRecordModel, paging with the
 * nextid cursor from each response. refresh() and loadMore() both go through requestAlarmRecords,
 * which stores the card ID and the isFirst flag so that later calls reuse them. While isFirst is
 * true, an empty first page leaves the view on its loading screen with load more disabled. Once
 * records have been shown, refreshes replace the list and post an EventMessage to the EventBus.
 */
package app.fence.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelnotro.vcars.api.fence.entity.AlarmRecord;
import com.pelnotro.vcars.api.fence.request.AlarmRecordRequest;
import com.pelnotro.vcars.api.fence.response.AlarmRecordResponse;

import c.l.a.g.fence.contract.AlarmListView;
import c.l.a.g.fence.contract.BaseListView;
import c.l.a.g.fence.model.AlarmRecordModel;

import app.mvp.BaseListPresenter;

import org.greenrobot.eventbus.EventBus;
import com.pelnotro.vcars.compat.lib.event.EventMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

/**
 * 越界报警记录
 */
public class AlarmRecordPresenter extends BaseListPresenter<AlarmRecordModel, BaseListView<AlarmRecord>, AlarmRecord> implements AlarmListView{

    /**
     * Paging cursor. It is set only from responses whose header errcode is 0, so any other
     * response leaves it unchanged.
     */
    public String nextid;
    /**
     * Card ID from the last requestAlarmRecords call, reused by refresh() and loadMore(). It stays
     * null until that call is made.
     */
    public String cardid;
    public boolean isFirst = true;

    public AlarmRecordPresenter(Context context) {
        super(context);
    }

    public void loadMore() {
        if (TextUtils.isEmpty(nextid)) {
            view.finishLoadMore();
        } else {
            // Passing false for refreshFirst clears isFirst before the request, since appending
            // means records are already in view.
            requestAlarmRecords(cardid, nextid, false,false);
        }
    }

    /**
     * Clearing nextid makes the request start from the first page. Passing isFirst for refreshFirst
     * means an empty first page shows the loading view only while no records have been shown yet.
     */
    public void refresh() {
        nextid = null;
        requestAlarmRecords(cardid, nextid, true,isFirst);
    }

    @Override
    public AlarmRecordModel createModel() {
        return new AlarmRecordModel(context);
    }

    public void requestAlarmRecords(String deviceCardID, String nextId, final boolean refresh,final boolean refreshFirst) {
        // Both values are stored before the request so that refresh() and loadMore() can repeat it
        // for the same card.
        isFirst = refreshFirst;
        cardid = deviceCardID;
        model.getAlarmRecord(new AlarmRecordRequest(deviceCardID, nextId)).subscribe(new Observer<AlarmRecordResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if (view == null) {
                    return;
                }
                view.onRetry();
            }

            @Override
            public void onNext(AlarmRecordResponse alarmRecordResponse) {
                if (view == null) {
                    return;
                }

                List<AlarmRecord> data = null;
                // The cursor and rows are taken only when the response and its header exist and
                // errcode is 0. Otherwise data stays null, which the first-load check below treats
                // as empty.
                if ((alarmRecordResponse!=null) && (alarmRecordResponse.getNtspheader()!=null)
                        && alarmRecordResponse.getNtspheader().errcode == 0) {
                    nextid = alarmRecordResponse.getNextid();
                    data = alarmRecordResponse.getData();
                }
                if (refresh) {
                    // Example: a first refresh with isFirst true and zero rows goes to the else
                    // branch, showing loading with load more turned off. The same empty result
                    // after records were shown goes to setData and posts the event.
                    if(!isFirst || (data!=null && data.size()!=0)){
                        view.setData(data);
                        view.finishRefresh();
                        EventBus.getDefault().post(new EventMessage(28676));
                        isFirst = false;
                    }else{
                        view.finishRefresh();
                        view.setLoadMoreEnabled(false);
                        view.showLoading();
                    }
                }else{
                    view.appendData(data);
                    view.finishLoadMore();
                    isFirst = false;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if(view==null){
                    return;
                }
                if (refresh) {
                    view.finishRefresh();
                    // The loading view is only put up while isFirst is true, so it is hidden only
                    // then.
                    if(isFirst){
                        view.hideLoading();
                    }
                } else {
                    view.finishLoadMore();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
