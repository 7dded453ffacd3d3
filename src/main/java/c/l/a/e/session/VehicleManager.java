/*
 * Keeps the currently selected vehicle as a process-wide singleton. SessionManager.clearSession
 * resets it to null on logout.
 */
package c.l.a.e.session;

import com.pelnotro.vcars.api.common.entity.VehicleInfo;

public class VehicleManager {

    public static VehicleManager instance;
    public VehicleInfo vehicle;

    public static VehicleManager getInstance() {
        if (instance == null) {
            synchronized (VehicleManager.class) {
                if (instance == null) {
                    instance = new VehicleManager();
                }
            }
        }
        return instance;
    }

    public void setVehicle(VehicleInfo vehicle) {
        this.vehicle = vehicle;
    }

    public String getVehicleId() {
        // Returns an empty string, not null, when no vehicle is set.
        return vehicle != null ? vehicle.getVehicleid() : "";
    }

    public VehicleInfo getVehicle() {
        return vehicle;
    }

}
