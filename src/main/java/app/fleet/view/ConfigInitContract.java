package app.fleet.view;

/**
 * Model side of the activation-code check.
 */
public interface ConfigInitContract {
}
