/*
 * Parses a comma-separated vehicle status segment into integer state fields and combines the four
 * door states into one code. The constructor reads the segment only when it has exactly 21 fields.
 * Some positions are stored in fields and others are only checked for integer form. getDoorState
 * then works from the stored door values, and any field that is not parsed stays 0.
 */
package realtime.parse;

import android.text.TextUtils;

import log.KLog;

/**
 * 简介：车身状态数据
 */

public class VehicleState {

    /**
     * 车锁状态
     */
    public int lockState;

    /**
     * 手刹状态
     */
    public int handBrake;

    /**
     * 驾驶座安全带
     */
    public int seatBeltState;

    /**
     * 左前门状态
     */
    public int leftDoor;

    /**
     * 右前门状态
     */
    public int rightDoor;

    /**
     * 左后门状态
     */
    public int leftRearDoor;

    /**
     * 右后门状态
     */
    public int rightRearDoor;

    /**
     * 空调状态
     */
    public int airConditioner;

    /**
     * 天窗状态
     */
    public int sunroof;

    /**
     * 预留
     */
    public int reserved;

    public VehicleState(String vehicleState) {
        if (!TextUtils.isEmpty(vehicleState)) {
            String[] vehicleStates = vehicleState.split(",");
            // split drops trailing empty fields, so a segment whose last values are empty has
            // fewer than 21 parts and is ignored completely.
            if (vehicleStates.length == 21) {
                try {
                    // Indexes 0 to 2 map to lockState, handBrake and seatBeltState. A value that
                    // is not an integer is logged and leaves the field at 0.
                    lockState = Integer.parseInt(vehicleStates[0]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 车锁状态 解析类型不匹配");
                }
                try {
                    handBrake = Integer.parseInt(vehicleStates[1]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 手刹状态 解析类型不匹配");
                }
                try {
                    seatBeltState = Integer.parseInt(vehicleStates[2]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 驾驶座安全带状态 解析类型不匹配");
                }
                try {
                    // Indexes 3 to 6 are checked for integer form and logged on failure, but not
                    // stored.
                    Integer.parseInt(vehicleStates[3]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 近光灯状态 解析类型不匹配");
                }
                try {
                    Integer.parseInt(vehicleStates[4]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 远光灯状态 解析类型不匹配");
                }
                try {
                    Integer.parseInt(vehicleStates[5]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 双闪状态 解析类型不匹配");
                }
                try {
                    Integer.parseInt(vehicleStates[6]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 雾灯状态 解析类型不匹配");
                }
                try {
                    // Indexes 7 to 10 hold the four door states that getDoorState combines.
                    leftDoor = Integer.parseInt(vehicleStates[7]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 左前门状态 解析类型不匹配");
                }
                try {
                    rightDoor = Integer.parseInt(vehicleStates[8]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 右前门状态 解析类型不匹配");
                }
                try {
                    leftRearDoor = Integer.parseInt(vehicleStates[9]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 左后门状态 解析类型不匹配");
                }
                try {
                    rightRearDoor = Integer.parseInt(vehicleStates[10]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 右后门状态 解析类型不匹配");
                }
                try {
                    // Indexes 11 to 15 are only checked, not stored.
                    Integer.parseInt(vehicleStates[11]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 左前窗状态 解析类型不匹配");
                }
                try {
                    Integer.parseInt(vehicleStates[12]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 右前窗状态 解析类型不匹配");
                }
                try {
                    Integer.parseInt(vehicleStates[13]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 左后窗状态 解析类型不匹配");
                }
                try {
                    Integer.parseInt(vehicleStates[14]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 右后窗状态 解析类型不匹配");
                }
                try {
                    Integer.parseInt(vehicleStates[15]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 右后窗状态 解析类型不匹配");
                }
                try {
                    // Index 16 is stored as sunroof; indexes 17 and 18 are only checked.
                    sunroof = Integer.parseInt(vehicleStates[16]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 天窗状态 解析类型不匹配");
                }
                try {
                    Integer.parseInt(vehicleStates[17]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 引擎盖状态 解析类型不匹配");
                }
                try {
                    Integer.parseInt(vehicleStates[18]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 油箱盖状态 解析类型不匹配");
                }
                try {
                    // Index 19 is stored as airConditioner; index 20 is never read.
                    airConditioner = Integer.parseInt(vehicleStates[19]);
                } catch (NumberFormatException e) {
                    KLog.error("realTime", "车身状态数据(RealTimeVehicleStateDataBean) 空调状态 解析类型不匹配");
                }
            }
        }
    }

    /**
     * 获取车门状态值
     *
     * @return 车门状态值
     */
    public int getDoorState() {
        // Builds a digit string from the doors whose state is exactly 1, in a fixed order: left
        // front 1, right front 2, left rear 3, right rear 4.
        StringBuilder doors = new StringBuilder();
        if (leftDoor == 1) {
            doors.append(1);
        }
        if (rightDoor == 1) {
            doors.append(2);
        }
        if (leftRearDoor == 1) {
            doors.append(3);
        }
        if (rightRearDoor == 1) {
            doors.append(4);
        }
        int doorState = 0;
        if (TextUtils.isEmpty(doors.toString())) {
            // No door equals 1: the result is 0 when the four values sum to 0 and 2 otherwise. For
            // example, leftDoor 2 with the other doors 0 gives 2.
            doorState = leftDoor + rightDoor + leftRearDoor + rightRearDoor == 0 ? 0 : 2;
        } else {
            // At least one door equals 1: the digit string is returned negated, so left front and
            // right rear give 14 and then -14. There are at most four digits, so the parse cannot
            // overflow.
            doorState = -Integer.parseInt(doors.toString());
        }
        return doorState;
    }
}
