/*
 * Declares no members; FenceVehiclesModel implements it only to carry the type.
 */
package c.l.a.g.fence.contract;

public interface FenceVehiclesApi {
}
