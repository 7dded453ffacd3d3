/*
 * Empty marker interface that LoginModel implements, declaring no methods.
 */
package main.contract;

public interface LoginModelContract {
}
