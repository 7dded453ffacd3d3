/*
 * Splits one track point string on '|' and hands each segment, by its position, to a parser:
 * location, engine, text, behavior, extend data, then vehicle state. Each of the first five
 * segments is parsed only when at least one more part follows it. The sixth is parsed whenever it
 * exists. For example, L|E|T gives location and engine data but no text data. A part that is not
 * parsed leaves its field null.
 */
package realtime.parse;

import android.text.TextUtils;

import com.pelnotro.vcars.realtime.entity.RealTimeLocationBean;

/**
 * 简介：描述一个轨迹点，用于轨迹读取，根据不同的分隔符解析相关数据类
 */

public class TrackPoint {
    /**
     * 位置数据
     */
    public RealTimeLocationBean location;

    /**
     * 发动机数据
     */
    public EngineData engineData;

    /**
     * 文本信息
     */
    public TextData textData;

    /**
     * 扩展数据
     */
    public ExtendData extendData;

    /**
     * 车身状态数据
     */
    public VehicleState vehicleState;

    public TrackPoint(String trackPoint) {
        if (!TextUtils.isEmpty(trackPoint)) {
            // split drops trailing empty segments, which lowers the count that the checks below
            // rely on.
            String[] trackPoints = trackPoint.split("\\|");
            if (trackPoints.length > 1) {
                // 轨迹实时上报数据位置信息
                location = new RealTimeLocationBean(trackPoints[0]);
            }
            if (trackPoints.length > 2) {
                // 轨迹实时上报数据发动机信息
                engineData = new EngineData(trackPoints[1]);
            }
            if (trackPoints.length > 3) {
                // 轨迹实时上报数据文本信息
                textData = new TextData(trackPoints[2]);
            }
            if (trackPoints.length > 4) {
                // 轨迹实时上报数据行为信息
                new BehaviorData(trackPoints[3]);
            }
            if (trackPoints.length > 5) {
                // 轨迹实时上报数据扩展信息
                extendData = new ExtendData(trackPoints[4]);
            }
            // 轨迹实时上报数据车身状态信息
            if (trackPoints.length >= 6) {
                vehicleState = new VehicleState(trackPoints[5]);
            }
        }
    }

}
