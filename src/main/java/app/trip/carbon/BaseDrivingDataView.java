/*
 * Base class for trip views that pair a chart with figures. Subclasses implement loadData and
 * createView. The helpers here split a formatted string resource into three styled runs, and send
 * a failed load to the host activity's error page with a retry that calls loadData again.
 */
package app.trip.carbon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.net.ApiCallback;
import app.trip.statistics.TripItemHolder;
import util.DensityUtil;

import com.pelnotro.vcars.trip.DataAnalyzeActivity;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.view.DrivingDataLineChart;

/**
 * 用于体现图表和数据相关的view基类。
 */
public abstract class BaseDrivingDataView extends TripItemHolder {
    protected DrivingDataLineChart lineChart;

    public BaseDrivingDataView(Context context){
        super(context);
    }

    /**
     * 格式化后的文本按空格分成三段设置到textview，中间一段为蓝色大字。
     * @param originalTxtId 原始格式
     * @param replace 被替换的值
     * @param id 控件id
     */
    public  void setFormattedTextById(int originalTxtId,String replace,int id,int specialColor){
        setFormattedText(originalTxtId,replace, (TextView) rootView.findViewById(id),specialColor);
    }

    public void showNetworkError(){
        // dataLoaded comes from the superclass and is set by subclasses on success. Once any data
        // has been shown, a later failure leaves it on screen rather than replacing it with the
        // error page.
        if(dataLoaded){
            //已有数据时不显示失败页面。
            return;
        }

        ((DataAnalyzeActivity)context).onNetworkError(new ApiCallback.RetryAction() {
            @Override
            public void retry() {
                loadData();
            }
        });
    }

    public abstract void loadData();

    @Override
    public View createView(LayoutInflater inflater) {
        return null;
    }

    /**
     * 设置带有格式的文本。
     * @param originalTxtId 原始格式
     * @param replace 被替换的值
     * @param textView 实际显示文本的控件。
     */
    public void setFormattedText(int originalTxtId,String replace, TextView textView,int specialColor){
        // The added trailing space lets a resource with only one space still split into three
        // parts. For example, "Saved %s" with "12" becomes "Saved 12 ", giving "Saved", "12" and
        // an empty third run. The formatted text needs at least one space, and a space inside
        // replace shifts the split.
        String originTxt = context.getResources().getString(originalTxtId) + ' ';
        String exportTxt = String.format(originTxt,replace);
        int firsSpace = exportTxt.indexOf(" ");
        int secondSpace = exportTxt.indexOf(" ",firsSpace + 1);
        StyledTextBuilder builder = new StyledTextBuilder();
        // The two separating spaces are dropped from the shown text. Sizes go through sp2px
        // because StyledTextBuilder applies them as pixels.
        builder.appendSegment(exportTxt.substring(0,firsSpace), DensityUtil.sp2px(13), context.getResources().getColor(R.color.txt_color_black))
                .appendSegment(exportTxt.substring(firsSpace + 1,secondSpace),DensityUtil.sp2px(15),context.getResources().getColor(R.color.main_blue))
                .appendSegment(exportTxt.substring(secondSpace + 1),DensityUtil.sp2px(13),context.getResources().getColor(R.color.txt_color_black))
                .applyToTextView(textView);
    }
}
