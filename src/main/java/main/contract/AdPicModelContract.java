/*
 * Empty marker interface that AdPicModel implements, declaring no methods.
 */
package main.contract;

public interface AdPicModelContract {
}
