/*
 * Declares no members; SessionModel implements it without gaining any methods.
 */
package app.message.contract;

public interface SessionApi {
}
