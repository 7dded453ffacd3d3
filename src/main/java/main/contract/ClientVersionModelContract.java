/*
 * Empty marker interface that ClientVersionModel implements, declaring no methods.
 */
package main.contract;

public interface ClientVersionModelContract {
}
