/*
 * Shows the latest full diagnosis: an overall state, the fault codes, one row per health indicator
 * and a numbered list of abnormal items. fetchResult drives it all and runs on create, on
 * pull-to-refresh and on a tap of the network-error view. Its callback stops the spinner, toggles
 * the error and empty views, and rebuilds the containers. Indicator rows that have history open
 * ConditionDetailActivity through IndexClickListener. The fault row opens FaultListActivity, and
 * the right title button opens HistoryChartActivity.
 */
package com.pelnotro.vcars.health;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.yanzhenjie.nohttp.rest.Response;
import util.NetworkUtil;
import app.net.ApiCallback;
import app.media.helper.NumberFormatUtils;

import api.HealthApi;

import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.health.entity.FullWOCIndex;
import com.pelnotro.vcars.compat.lib.health.response.FullWOCLatestRequest;
import com.pelnotro.vcars.compat.lib.view.CustomeSwipeRefreshLayout;
import com.pelnotro.vcars.compat.lib.view.NetworkErrorView;

/**
 * 诊断结果
 */
public class DiagnoseResultActivity extends BaseNewActivity implements
    CustomeSwipeRefreshLayout.OnPullRefreshListener, View.OnClickListener {

  public ImageView stateIcon;
  public TextView descText;
  public TextView subDescText;
  public TextView timeText;
  public TextView faultCountText;
  public LinearLayout faultContainer;
  public LinearLayout suggestContainer;

  public CustomeSwipeRefreshLayout refreshLayout;
  public NetworkErrorView resultNetworkErrorView;
  public View emptyView;
  public LinearLayout faultLayout;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_diagnose_result);

    // 诊断结果
    LinearLayout diagnosisLayout = (LinearLayout) findViewById(R.id.ll_diagnosis_result);
    suggestContainer = (LinearLayout) findViewById(R.id.ll_diagnosis_suggest);
    faultLayout = (LinearLayout) findViewById(R.id.ll_fault_layout);
    faultContainer = (LinearLayout) findViewById(R.id.tl_diagnosis_fault);
    stateIcon = (ImageView) findViewById(R.id.iv_healh_state);
    descText = (TextView) findViewById(R.id.tv_healh_desc);
    subDescText = (TextView) findViewById(R.id.tv_healh_subdesc);
    timeText = (TextView) findViewById(R.id.tv_healh_time);
    faultCountText = (TextView) findViewById(R.id.tv_fault);
    resultNetworkErrorView = (NetworkErrorView) findViewById(R.id.ib_null_network);
    refreshLayout = (CustomeSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
    // This activity is both the pull listener and the click listener for the fault row and the
    // error view, so onClick sorts taps by view id.
    refreshLayout.setOnPullRefreshListener(this);
    faultLayout.setOnClickListener(this);
    resultNetworkErrorView.setOnClickListener(this);
    emptyView = findViewById(R.id.ll_data_empty);
    rightButton.setText("历史图表");
    rightButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivity(new Intent(DiagnoseResultActivity.this,
            HistoryChartActivity.class));
      }
    });
    fetchResult();
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.ib_null_network) {
      // Without a network the tap does nothing and the error view stays up.
      if (NetworkUtil.isNetworkAvailable()) {
        resultNetworkErrorView.setVisibility(View.GONE);
        fetchResult();
      }
    } else if (id == R.id.ll_fault_layout) {
      startActivity(new Intent(DiagnoseResultActivity.this, FaultListActivity.class));
    }
  }

  @Override public void onRefresh() {
    fetchResult();
  }

  public final void fetchResult() {
    // The second callback argument is this activity only while timeText is still empty, which
    // lasts until a response with an indicator set writes the data time. Later refreshes pass
    // null.
    HealthApi.getFullWocLatest(new ApiCallback<FullWOCLatestRequest>(this,
        TextUtils.isEmpty(timeText.getText().toString()) ? this : null) {
      @Override public void retry(int requestCode) {
        fetchResult();
      }

      // Failures stop the spinner, but the error view appears only when the device has no network.
      // A failure while the network is up leaves the current content as it is.
      @Override
      public void onFailed(int requestCode, Response<FullWOCLatestRequest> wrap) {
        super.onFailed(requestCode, wrap);
        if (refreshLayout != null) {
          refreshLayout.setRefreshing(false);
        }
        if (!NetworkUtil.isNetworkAvailable()) {
          resultNetworkErrorView.setVisibility(View.VISIBLE);
        }
      }

      @Override public void onSuccess(int requestCode, FullWOCLatestRequest data) {
        resultNetworkErrorView.setVisibility(View.GONE);
        if (refreshLayout != null) {
          refreshLayout.setRefreshing(false);
        }
        // A response without data shows the empty view and returns; the header, faults and lists
        // keep whatever an earlier response put there.
        if (data.data == null) {
          emptyView.setVisibility(View.VISIBLE);
          return;
        } else {
          // This is the base class's networkErrorView, not resultNetworkErrorView, so it is
          // null-checked separately.
          if (networkErrorView != null && networkErrorView.isShown()) {
            networkErrorView.setVisibility(View.GONE);
          }
          emptyView.setVisibility(View.GONE);
        }
        // The first line of the description goes to descText and the second to subDescText, so
        // "Good\nNo issues\nextra" shows "Good" and "No issues" and drops the rest. A single-line
        // text fills descText and clears subDescText, and an empty description leaves both
        // unchanged.
        if (!TextUtils.isEmpty(data.resultdes)) {
          String[] split = data.resultdes.split("\\n");
          if (split.length >= 2) {
            descText.setText(split[0]);
            subDescText.setText(split[1]);
          } else {
            descText.setText(data.resultdes);
            subDescText.setText("");
          }
        }

        // Codes are joined with a trailing space: {"P0101","P0300"} gives "P0101 P0300 " in yellow
        // with the abnormal icon. With no codes the view shows "0个" in the title colour with the
        // normal icon.
        String faultStr = "";
        if (data.data.faultcodes != null && data.data.faultcodes.length > 0) {
          for (String fault : data.data.faultcodes) {
            faultStr += fault + " ";
          }
          stateIcon.setImageResource(R.mipmap.diagnose_pic_abnormal);
        } else {
          stateIcon.setImageResource(R.mipmap.diagnose_pic_normal);
        }
        faultCountText.setText((TextUtils.isEmpty(faultStr)) ? "0个" : faultStr);
        faultCountText.setTextColor(getResources().
            getColor((TextUtils.isEmpty(faultStr)) ? R.color.txt_color_title
                : R.color.progressbar_yellow_start_fg));
        if (data.data.indexset != null) {
          // Rows are rebuilt from scratch on each response, so a refresh never duplicates them.
          // Without an indicator set, the old rows, time and suggestions all stay.
          faultContainer.removeAllViews();
          for (FullWOCIndex bean : data.data.indexset) {
            View view = LayoutInflater.from(DiagnoseResultActivity.this)
                .inflate(R.layout.item_diagnose_result, null);
            // 指标名称
            TextView optionText = (TextView) view.findViewById(R.id.txt_idr_option);
            optionText.setText(bean.name, TextView.BufferType.SPANNABLE);

            // 指标状态
            TextView stateText = (TextView) view.findViewById(R.id.txt_idr_state);

            // 参考值
            LinearLayout referenceLayout = (LinearLayout) view.findViewById(R.id.reference);

            // 箭头
            ImageView ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);

            // 当前值
            TextView curValueText = (TextView) view.findViewById(R.id.txt_idr_cur_value);
            // The value is turned into a string first so that trailing zeros can be trimmed.
            curValueText.setText(NumberFormatUtils.trimTrailingZeros(bean.value + ""));

            // Status 0 shows 正常; 1 shows 偏低 in red, and any other non-zero code shows 偏高 in red.
            if (bean.statuscode != 0) {
              stateText.setTextColor(Color.RED);
              stateText.setText(bean.statuscode == 1 ? "偏低" : "偏高");
            } else {
              stateText.setText("正常");
            }

            if (!TextUtils.isEmpty(bean.reference)) {
              referenceLayout.setVisibility(View.VISIBLE);
            } else {
              referenceLayout.setVisibility(View.GONE);
            }

            // 参考值
            TextView referenceText = (TextView) view.findViewById(R.id.txt_idr_reference_value);
            referenceText.setText(NumberFormatUtils.trimTrailingZeros(bean.reference));

            // Only indicators flagged with history get a click listener and a visible arrow. The
            // arrow is INVISIBLE rather than GONE, so it still takes up its space in the row.
            if (bean.havehistory == 1) {
              // 添加点击事件
              view.setOnClickListener(new IndexClickListener(bean));
              ivArrow.setVisibility(View.VISIBLE);
            } else {
              // 不添加点击事件
              ivArrow.setVisibility(View.INVISIBLE);
            }
            faultContainer.addView(view);
            // A gray divider one pixel high follows every row, including the last.
            View lineView = new View(DiagnoseResultActivity.this);
            lineView.setBackgroundResource(R.color.base_gray3);
            TableLayout.LayoutParams lp =
                new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 1);
            faultContainer.addView(lineView, lp);
          }
          timeText.setText("数据时间 : " + data.data.dtcheck);
          // Abnormal items are numbered from 1, so the third one shows as "3、" followed by its
          // text. With none, the suggestion section is hidden.
          if (data.exceptionitems != null && data.exceptionitems.length > 0) {
            suggestContainer.removeAllViews();
            suggestContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.exceptionitems.length; i++) {
              String description = data.exceptionitems[i];
              View view = LayoutInflater.from(DiagnoseResultActivity.this)
                  .inflate(R.layout.item_diagnosis_fault, null);
              TextView descText = (TextView) view.findViewById(R.id.tv_suggest_desc);
              descText.setText((i + 1) + "、" + description);
              suggestContainer.addView(view);
            }
          } else {
            suggestContainer.setVisibility(View.GONE);
          }
        }
      }
    }, this);
  }

  /**
   * Holds one indicator so that a tap opens ConditionDetailActivity with that indicator's key
   * under "key", the extra the detail screen reads.
   */
  public class IndexClickListener implements View.OnClickListener {

    public final FullWOCIndex index;

    public IndexClickListener(FullWOCIndex index) {
      this.index = index;
    }

    @Override public void onClick(View v) {
      if (index != null) {
        Intent intent = new Intent(DiagnoseResultActivity.this, ConditionDetailActivity.class);
        intent.putExtra("key", index.key);
        startActivity(intent);
      }
    }
  }
}
