/*
 * Declares no members; AlarmRecordModel implements it purely as a type.
 */
package c.l.a.g.fence.contract;

public interface AlarmRecordContract {
}
