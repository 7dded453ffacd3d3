/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package c.l.a.g.fence.contract;

public interface FenceSelectContract {
}
