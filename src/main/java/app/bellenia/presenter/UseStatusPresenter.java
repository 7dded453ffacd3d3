/*
 * Pages through the per-vehicle use status list for one company on one day and feeds the results
 * to a list view. The selected day is held as a yyyyMMdd string in currentDate, and nextId is the
 * paging cursor that the server returns with each page. Navigation methods move the day and clear
 * the cursor, refresh reloads from the first page, and loadMore asks for the page after the
 * cursor. Each loaded status has its pipe-separated slot strings turned into sorted integer lists
 * before the view sees it. Every load depends on the session's enterprise id, and without one the
 * view is switched to an empty state.
 */
package app.bellenia.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.listener.PageListener;
import app.listener.ReturnStepListener;
import app.mvp.BaseListPresenter;
import c.l.a.e.session.SessionManager;
import util.DateFormatter;
import log.KLog;

import com.pelnotro.vcars.api.bellenia.entity.VehicleUseStatus;
import com.pelnotro.vcars.api.bellenia.request.GetUseStatusListRequest;
import com.pelnotro.vcars.api.bellenia.response.GetUseStatusListResponse;
import com.pelnotro.vcars.api.common.entity.AppSession;

import io.reactivex.SingleObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

public class UseStatusPresenter extends BaseListPresenter<app.bellenia.api.UseStatusPresenter, PageListener<VehicleUseStatus>, VehicleUseStatus> implements ReturnStepListener
{
	public static final String TAG = "f";

	public String currentDate;
	/**
	 * Holds the server's cursor for the next page; null or empty means there are no further pages
	 * to request.
	 */
	public String nextId;

	/**
	 * Stays true until a load succeeds, so a full network error view is shown only when nothing
	 * has been loaded yet.
	 */
	public boolean firstLoad = true;

	public UseStatusPresenter(Context context)
	{
		super(context);
		currentDate = DateFormatter.format(new Date(), DateFormatter.DateFormat.yyyyMMdd);
	}

	public void nextDay()
	{
		currentDate = DateFormatter.addDays(currentDate, 1);
		// Clearing the cursor makes the next load start at the first page of the new day rather
		// than carry on from the old one.
		nextId = null;
	}

	public void previousDay()
	{
		currentDate = DateFormatter.addDays(currentDate, -1);
		nextId = null;
	}

	public void loadMore()
	{
		// With no cursor there is nothing more to fetch, so the load-more indicator is simply
		// stopped.
		if( TextUtils.isEmpty(nextId) )
		{
			view.finishLoadMore();
			return;
		}

		loadStatus(false);
	}

	public void refresh()
	{
		nextId = null;
		loadStatus(true);
	}

	public final void loadStatus(final boolean isRefresh)
	{
		AppSession session = SessionManager.getInstance().getSession();
		String companyId = "";

		if(session!=null){
			companyId= session.enterpriseid;
		}
		// Without an enterprise id no request is sent, and the list is emptied and the
		// create-company prompt shown instead.
		if(TextUtils.isEmpty(companyId)){
			view.showCreateCompanyDialog();
			view.finishRefresh();
			view.onItems(null, currentDate);
			view.showNoDataView();
			return;
		}

		model.getUseStatusList(new GetUseStatusListRequest(currentDate, companyId, nextId)).map(new Function<GetUseStatusListResponse, List<VehicleUseStatus>>()
		{
			@Override
			public List<VehicleUseStatus> apply(GetUseStatusListResponse response) throws Exception
			{
				// Stores the cursor as a side effect of mapping, so a later loadMore continues
				// from this page; a null status list makes fromIterable fail and sends the chain
				// to onError.
				nextId = response.nextid;
				return response.statuslist;
			}
		}).flatMap(new Function<List<VehicleUseStatus>, ObservableSource<VehicleUseStatus>>()
		{
			@Override
			public ObservableSource<VehicleUseStatus> apply(List<VehicleUseStatus> statuses) throws Exception
			{
				return Observable.fromIterable(statuses);
			}
		}).map(new Function<VehicleUseStatus, VehicleUseStatus>()
		{
			@Override
			public VehicleUseStatus apply(VehicleUseStatus status) throws Exception
			{
				parsePositions(status);
				return status;
			}
		}).toList().subscribe(new SingleObserver<List<VehicleUseStatus>>()
		{
			@Override
			public void onSubscribe(Disposable d)
			{
				KLog.verbose(TAG,"onSubscribe start...");
				if(view==null) {
					return;
				}
				view.hideNoDataView();
			}

			@Override
			public void onSuccess(List<VehicleUseStatus> statuses)
			{
				KLog.verbose(TAG,"onSuccess start...");
				if(view==null) {
					return;
				}
				firstLoad = false;
				// A refresh replaces the list or shows the empty view, while load more appends
				// even an empty page.
				if( isRefresh )
				{
					if( statuses != null && statuses.size() > 0 )
					{
						view.onItems(statuses, currentDate);
					}
					else
					{
						view.showNoDataView();
					}
					view.finishRefresh();
				}
				else
				{
					view.appendData(statuses);
					view.finishLoadMore();
				}

				if(isRefresh) {
					String today = DateFormatter.format(new Date(), DateFormatter.DateFormat.MMdd);
					// Both dates are compared as MMdd only, so a yyyyMMdd day whose month and day
					// match today's gets the "今天" suffix, and onLoadingChanged receives false only
					// for that day.
					String date = DateFormatter.convert(currentDate, DateFormatter.DateFormat.yyyyMMdd, DateFormatter.DateFormat.MMdd);
					String title = date;
					if (today.equals(date)) {
						title = date + "今天";
					}

					view.onTitle(title);
					view.onLoadingChanged(!today.equals(date));
					view.onEnabledChanged(true);
				}
			}

			@Override
			public void onError(Throwable e)
			{
				if(view==null) {
					return;
				}

				if( isRefresh )
				{
					view.onVisibleChanged(true);
					view.onEnabledChanged(true);
					view.finishRefresh();
					if ( firstLoad ) {
						view.showNetWorkErrView();
					}
				}
				else
				{
					view.finishLoadMore();
				}

			}
		});
	}

	/**
	 * Each string is parsed with Integer.valueOf, so an empty or non-numeric item throws
	 * NumberFormatException; for example ["3","1","2"] becomes [1, 2, 3].
	 */
	public final List<Integer> parseSortedIds(List<String> ids)
	{
		List<Integer> list = Observable.fromIterable(ids).map(new Function<String, Integer>()
		{
			@Override
			public Integer apply(String s) throws Exception
			{
				return Integer.valueOf(s);
			}
		}).toList().blockingGet();
		Collections.sort(list);
		return list;
	}

	// 将以“|”分隔的 usetime / cannotappoint 解析为排序后的序号列表
	private VehicleUseStatus parsePositions(VehicleUseStatus status) throws Exception
	{
		String positions = status.usetime;
		if( !TextUtils.isEmpty(positions) )
		{
			// The pipe is escaped because split takes a regex; for example "5|2|9" becomes [2, 5,
			// 9], and an empty field leaves useposition unchanged.
			String[] arr = positions.split("\\|");
			if( arr != null && arr.length > 0 )
			{
				status.useposition = parseSortedIds(Arrays.asList(arr));
			}
		}

		positions = status.cannotappoint;
		if( !TextUtils.isEmpty(positions) )
		{
			String[] arr = positions.split("\\|");
			if( arr != null && arr.length > 0 )
			{
				// A parse failure here goes up through the map step into loadStatus's onError.
				status.nouseposition = parseSortedIds(Arrays.asList(arr));
			}
		}

		return status;
	}

	@Override
	public app.bellenia.api.UseStatusPresenter createModel()
	{
		return new app.bellenia.api.UseStatusPresenter(context);
	}
}
