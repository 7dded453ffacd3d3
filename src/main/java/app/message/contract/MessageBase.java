/*
 * Declares no members; implementers such as MessageModel gain no methods.
 */
package app.message.contract;

public interface MessageBase {
}
